/*
 * A section below the interaction that offers body map, care plan summary and supporting documents
 * entries and opens the matching screens. It injects its dependencies and then binds its views.
 * Taps go to the injected actions object, which calls back through the InteractionDetailsView
 * methods to show or hide entries and to open screens. showDocument must run first, because it
 * stores the ActivityHost that the open and count methods use and attaches the actions to this
 * view and the interaction. The documents picker returns under this view's own request code, and
 * setServiceStyle refreshes the actions when that result is OK.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import base.ActivityHost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

import app.util.ResultCodes;

import app.needs.InteractionTimeScreen;

import app.instructions.ArrayPickerScreen;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerIntent;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsIntent;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class InteractionExtrasView extends ConstraintBaseView implements InteractionDetailsView {
   @Inject
   InteractionDetailsActions actions;
   @Inject
   InteractionDetailsPresenter presenter;
   @Inject
   DeleteChangesDialog deleteChangesDialog;
   @BindView(2131362009)
   View bodyMap;
   @BindView(2131362047)
   View carePlan;
   @BindView(2131362240)
   View documents;
   @BindView(2131363212)
   TextView documentsText;
   @BindView(2131362050)
   MyTextView careplanSummaryTitle;
   /**
    * Set by showDocument and null until then; every method that opens a screen through it depends
    * on that call.
    */
   private ActivityHost activityHost;
   // Request code for the supporting documents picker
   private int requestCode = 234;

   public InteractionExtrasView(Context context) {
      this(context, (AttributeSet)null);
   }

   public InteractionExtrasView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Injection runs before ButterKnife.bind, so the actions object exists before any click can be
    * delivered.
    */
   public InteractionExtrasView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.getViewComponent().handleInteractionExtrasView(this);
      ButterKnife.bind(this);
   }

   @OnClick({2131362009})
   public void onBodyMapClicked(View view) {
      this.actions.onSkinInstanceClicked();
   }

   @OnClick({2131362047})
   public void onCarePlanClicked(View view) {
      this.actions.onCarePlanSummaryClicked();
   }

   @OnClick({2131362240})
   public void onDocumentsClicked(View view) {
      this.actions.onSupportingDocumentsClicked();
   }

   @Override
   protected int getLayoutRes() {
      return 2131558561;
   }

   @Override
   public void hideSection() {
      this.setVisibility(View.GONE);
   }

   @Override
   public void openNeedSummary(Need need, Interaction interaction, String reference) {
      Context context = this.activityHost.getContext();
      NeedSummaryDetailsIntent intent = new NeedSummaryDetailsIntent(context, interaction, need, reference);
      this.activityHost.startActivity(intent);
   }

   @Override
   public void openNeedsList(Interaction interaction) {
      Context context = this.activityHost.getContext();
      InteractionTimeScreen screen = new InteractionTimeScreen(context, interaction);
      this.activityHost.startActivity(screen);
   }

   /**
    * The host's result is set to 0 (RESULT_CANCELED) before the skin viewer opens; the viewer is
    * built with this view's own context, not the host's.
    */
   @Override
   public void openSkinInstance(int instanceId, boolean editable) {
      this.activityHost.setResult(0);
      Context context = this.getContext();
      SkinInstanceViewerIntent intent = new SkinInstanceViewerIntent(context, instanceId, editable);
      this.activityHost.startActivity(intent);
   }

   @Override
   public void setCareplanSummaryTitle(String carePlanTextResourse) {
      this.careplanSummaryTitle.setText(carePlanTextResourse);
   }

   /**
    * The flag shows or hides the body map entry.
    */
   @Override
   public void setCarePlanEnabled(boolean visible) {
      this.bodyMap.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * The flag shows or hides the care plan entry.
    */
   @Override
   public void setLoading(boolean visible) {
      this.carePlan.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * The hosting activity passes every result through here; only an OK result for this view's
    * documents request code refreshes the actions.
    */
   @Override
   public void setServiceStyle(int activityRequestCode, int resultCode) {
      if (activityRequestCode == this.requestCode && resultCode == ResultCodes.OK) {
         this.actions.refresh();
      }

   }

   @Override
   public void setSupportingDocumentsCount(boolean visible, String count) {
      this.documents.setVisibility(visible ? View.VISIBLE : View.GONE);
      // The label and the count are joined with no separator, so the label text is followed
      // directly by, say, "3"; needs showDocument to have set the host.
      this.documentsText.setText(this.activityHost.getContext().getString(2131953095) + count);
   }

   @Override
   public void showDocument(ActivityHost host, Interaction interaction) {
      this.activityHost = host;
      this.actions.attach(this, interaction);
   }

   @Override
   public void showSection() {
      this.setVisibility(View.VISIBLE);
   }

   /**
    * Does not open the viewer directly; the discard dialog handles it with the presenter, the
    * instance id and the editable flag.
    */
   @Override
   public void showSkinInstance(int instanceId, boolean editable) {
      this.deleteChangesDialog.displayForSkinInstance(this.presenter, instanceId, editable);
   }

   @Override
   public void showSupportingDocuments(Interaction interaction, ArrayList list) {
      ArrayPickerScreen screen = new ArrayPickerScreen(this.getContext(), interaction, list);
      // Started through the host with this view's request code, so the result can reach
      // setServiceStyle.
      this.activityHost.startActivityForResult(screen, this.requestCode);
   }
}
