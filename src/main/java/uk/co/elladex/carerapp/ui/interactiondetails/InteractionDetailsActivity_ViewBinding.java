/*
 * Connects InteractionDetailsActivity's view fields to views found by id in the source view, and
 * clears them again. The constructor first lets ParentActivity_ViewBinding bind its own part, then
 * looks up each field. findRequiredViewAsType fails at once if a view is missing or has another
 * type, so the layout must contain every id used here. unbind may run only once: it drops the
 * target, nulls each field set here, then lets the parent unbind.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryView;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class InteractionDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
   /**
    * Held only until unbind; a null value afterwards marks the bindings as cleared.
    */
   private InteractionDetailsActivity target;

   public InteractionDetailsActivity_ViewBinding(InteractionDetailsActivity target, View source) {
      super(target, source);
      this.target = target;
      target.category = Utils.findRequiredViewAsType(source, 2131362062, "field 'category'", CategoryView.class);
      target.serviceName = Utils.findRequiredViewAsType(source, 2131363105, "field 'serviceName'", TextView.class);
      target.subTitleView = Utils.findRequiredViewAsType(source, 2131363194, "field 'subTitleView'", TextView.class);
      target.referenceNumberView = Utils.findRequiredViewAsType(source, 2131362975, "field 'referenceNumberView'", TextView.class);
      target.interactionTime = Utils.findRequiredViewAsType(source, 2131362525, "field 'interactionTime'", TextView.class);
      target.parentView = Utils.findRequiredViewAsType(source, 2131362878, "field 'parentView'", LinearLayout.class);
      target.parameterViews = Utils.findRequiredViewAsType(source, 2131362871, "field 'parameterViews'", LinearLayout.class);
      target.computedParameterViews = Utils.findRequiredViewAsType(source, 2131362139, "field 'computedParameterViews'", ComputedParametersView.class);
      // The field is typed as the InteractionDetailsView interface, so the view at this id must
      // implement it.
      target.interactionExtrasView = Utils.findRequiredViewAsType(source, 2131362523, "field 'interactionExtrasView'", InteractionDetailsView.class);
      target.contextHistoryView = Utils.findRequiredViewAsType(source, 2131362160, "field 'contextHistoryView'", ContextHistoryView.class);
      target.prefillView = Utils.findRequiredViewAsType(source, 2131362931, "field 'prefillView'", PrefillInteractionView.class);
      target.signatureWarning = Utils.findRequiredViewAsType(source, 2131363131, "field 'signatureWarning'", MyTextView.class);
      // Looked up as a plain View without a type check; hideLoading later casts its layout params
      // to RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
      target.listDividerLayout = Utils.findRequiredView(source, 2131362645, "field 'listDividerLayout'");
      target.interactionContextDescription = Utils.findRequiredViewAsType(source, 2131362522, "field 'interactionContextDescription'", TextView.class);
      target.interactionContextLayout = Utils.findRequiredViewAsType(source, 2131362521, "field 'interactionContextLayout'", LinearLayout.class);
      target.incorrectCareTypeBannerTV = Utils.findRequiredViewAsType(source, 2131362496, "field 'incorrectCareTypeBannerTV'", TextView.class);
   }

   @Override
   public void unbind() {
      InteractionDetailsActivity target = this.target;
      // A second unbind throws instead of clearing the fields again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.category = null;
         target.serviceName = null;
         target.subTitleView = null;
         target.referenceNumberView = null;
         target.interactionTime = null;
         target.parentView = null;
         target.parameterViews = null;
         target.computedParameterViews = null;
         target.interactionExtrasView = null;
         target.contextHistoryView = null;
         target.prefillView = null;
         target.signatureWarning = null;
         target.listDividerLayout = null;
         target.interactionContextDescription = null;
         target.interactionContextLayout = null;
         target.incorrectCareTypeBannerTV = null;
         // Parent bindings are released after this class's own fields.
         super.unbind();
      }
   }
}
