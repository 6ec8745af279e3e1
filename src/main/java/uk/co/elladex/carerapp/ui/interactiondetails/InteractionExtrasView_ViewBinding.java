/*
 * Binds InteractionExtrasView's fields by id and wires its three clickable entries to their click
 * methods, then undoes both on unbind. Each clickable view is also kept in its own field, so
 * unbind can remove its listener after the target's fields are cleared. A second unbind throws.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class InteractionExtrasView_ViewBinding extends ConstraintBaseView_ViewBinding {
   private InteractionExtrasView target;
   private View carePlanView;
   private View bodyMapView;
   private View documentsView;

   /**
    * target is final so the anonymous listeners can call back into it; each click goes through a
    * DebouncingOnClickListener, which debounces rapid repeat clicks.
    */
   public InteractionExtrasView_ViewBinding(final InteractionExtrasView target, View source) {
      super(target, source);
      this.target = target;
      View view = Utils.findRequiredView(source, 2131362047, "field 'carePlan' and method 'onCarePlanClicked'");
      target.carePlan = view;
      this.carePlanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onCarePlanClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131362009, "field 'bodyMap' and method 'onBodyMapClicked'");
      target.bodyMap = view;
      this.bodyMapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onBodyMapClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131362240, "field 'documents' and method 'onDocumentsClicked'");
      target.documents = view;
      this.documentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onDocumentsClicked(clicked);
         }
      });
      target.documentsText = Utils.findRequiredViewAsType(source, 2131363212, "field 'documentsText'", TextView.class);
      target.careplanSummaryTitle = Utils.findRequiredViewAsType(source, 2131362050, "field 'careplanSummaryTitle'", MyTextView.class);
   }

   @Override
   public void unbind() {
      InteractionExtrasView target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.carePlan = null;
         target.bodyMap = null;
         target.documents = null;
         target.documentsText = null;
         target.careplanSummaryTitle = null;
         // Listeners are removed so these views no longer call back into the unbound target.
         this.carePlanView.setOnClickListener(null);
         this.carePlanView = null;
         this.bodyMapView.setOnClickListener(null);
         this.bodyMapView = null;
         this.documentsView.setOnClickListener(null);
         this.documentsView = null;
         super.unbind();
      }
   }
}
