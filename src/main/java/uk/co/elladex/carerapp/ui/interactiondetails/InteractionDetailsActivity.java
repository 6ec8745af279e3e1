/*
 * Shows one care interaction as a form and carries out the presenter's requests on its views.
 * onCreate loads the interaction from the launching intent and gives it a fresh random session id.
 * Only if the load succeeds does it hand the interaction, in this order, to the presenter, the
 * computed parameter views, the footer, the prefill picker, the toolbar and the service header.
 * The presenter then calls back through the screen methods to add parameter views, set texts and
 * toggle sections, while child screens report back through onActivityResult, where the request
 * code picks the presenter call. The editMode flag and signatureOrigin are shared by the
 * confirmation dialog callbacks, the footer and setSignatureOrigin.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import javax.inject.Inject;

import app.config2.FeatureFlags;

import app.text.TooltipBuilder;

import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryView;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorIntent;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.ContextDescriptionBuilder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

/**
 * Acts as the presenter's screen, as the listener for the change confirmation dialog and as the
 * receiver of signature origin changes.
 */
public class InteractionDetailsActivity extends ParentActivity implements InteractionDetailsScreen, ConfirmationListener, SignatureOriginListener {
   @Inject
   ServiceCategoryResolver categoryResolver;
   @Inject
   InteractionPresenterImpl interactionPresenterImpl;
   @Inject
   FeatureFlags featureFlags;
   @Inject
   DeleteChangesDialog deleteChangesDialog;
   @Inject
   InteractionDetailsPresenter presenter;
   @Inject
   InteractionFooter footer;
   @Inject
   ChangeConfirmationDialog changeConfirmationDialog;
   /**
    * Made once per onCreate from a random UUID and passed to the presenter, the prefill view and
    * the context history, so they all share one session for this screen instance.
    */
   private String sessionId;
   private Interaction interaction;
   /**
    * Set to true by onConfirm or setLoading(true) and to false by onDiscard or setLoading(false);
    * while it is true, setSignatureOrigin records the origin without opening the confirmation
    * dialog.
    */
   private boolean editMode = false;
   /**
    * Tells onConfirm and onDiscard whether the pending change came from a parameter or from the
    * note; it starts as PARAMETER.
    */
   private ErseSignatureOriginType signatureOrigin = ErseSignatureOriginType.PARAMETER;
   @BindView(2131362975)
   TextView referenceNumberView;
   @BindView(2131363105)
   TextView serviceName;
   @BindView(2131363194)
   TextView subTitleView;
   @BindView(2131362496)
   TextView incorrectCareTypeBannerTV;
   @BindView(2131362139)
   ComputedParametersView computedParameterViews;
   @BindView(2131362521)
   LinearLayout interactionContextLayout;
   @BindView(2131362525)
   TextView interactionTime;
   @BindView(2131362522)
   TextView interactionContextDescription;
   @BindView(2131363131)
   MyTextView signatureWarning;
   @BindView(2131362062)
   CategoryView category;
   @BindView(2131362160)
   ContextHistoryView contextHistoryView;
   @BindView(2131362645)
   View listDividerLayout;
   @BindView(2131362878)
   LinearLayout parentView;
   @BindView(2131362871)
   LinearLayout parameterViews;
   @BindView(2131362931)
   PrefillInteractionView prefillView;
   @BindView(2131362523)
   InteractionDetailsView interactionExtrasView;

   /**
    * Editable forms show the presenter's title and read-only ones show the interaction's client;
    * needs interaction set, so it runs only from onCreate after a successful load.
    */
   private void setupToolbar() {
      this.toolbar.setSupportActionBar(this);
      if (this.presenter.isEditable()) {
         this.toolbar.setTitle(this.presenter.getTitle());
      } else {
         this.toolbar.setClient(this.interaction.getClient());
      }

   }

   private void setupFooter() {
      // The footer is bound before its root view is added to parentView, and it receives the edit
      // mode as it stands at this moment.
      this.footer.bind(this.parentView, this, this.interaction, this.presenter, this, this.isInEditMode());
      this.parentView.addView(this.footer.getRootView());
      // Footer and signatures are only prepared while the carer's session is active. Otherwise the footer view is
      // added but left unprepared.
      if (this.interactionPresenterImpl.isSyncEnabled()) {
         // The loaded interaction and its enabled state reach the presenter before any signature
         // is restored from it.
         this.presenter.updateInteraction(this.interaction, this.isInteractionEnabled());
         this.restoreSignatures();
      }

   }

   private void loadParameters() {
      this.presenter.updateClientVisibility();
   }

   private void setupServiceName() {
      this.category.setImageUrl(this.categoryResolver.getCategoryForInteraction(this.interaction));
      this.serviceName.setOnClickListener(view -> {
         this.onServiceNameClicked(view);
      });
      this.serviceName.setText(this.interaction.getServiceName());
   }

   private void setupPrefill() {
      // Boolean.TRUE.equals treats a null prefill setting as off, so the prefill list appears only
      // for non-editable forms whose specification asks for it.
      if (Boolean.TRUE.equals(this.interaction.getServiceSpecification().isPrefill()) && !this.presenter.isEditable()) {
         this.prefillView.bind(this.interaction, this.sessionId, (selected, prefilled) -> {
            this.onPrefillSelected(selected, prefilled);
         });
      }

   }

   private void restoreSignatures() {
      // Only a form holding a stored signature has signatures to restore.
      if (this.presenter.hasSignatureValue()) {
         for (ParameterValue parameterValue : this.interaction.getParameterValues().getValues()) {
            // A value is restored only if its type is "signature", the SKIP_SIGNATURE_RESTORE flag
            // is off and the coerced signature holds a file; the type test comes first so the cast
            // to CoercedSignatureValue only ever sees signature values.
            if (parameterValue.getType().equals("signature") && !this.featureFlags.isEnabled(FeatureFlags.SKIP_SIGNATURE_RESTORE) && ((CoercedSignatureValue)parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class)).getBase64File() != null) {
               this.presenter.restoreSignature(parameterValue);
            }
         }
      }

   }

   /**
    * Flips the selected state of the service name on each tap.
    */
   private void onServiceNameClicked(View view) {
      if(this.serviceName.isSelected()) {
         this.serviceName.setSelected(false);
      } else {
         this.serviceName.setSelected(true);
      }

   }

   /**
    * The presenter applies or removes the prefilled notes according to selected, then the footer
    * shows the interaction's public note (null as empty text) and is marked changed.
    */
   private void onPrefillSelected(boolean selected, Interaction prefilled) {
      this.presenter.applyNotes(selected, prefilled);
      this.footer.showNote(Strings.nullToEmpty(this.interaction.getNotePublic()));
      this.footer.getPresenter().markChanged();
   }

   @Override
   protected int getLayoutResId() {
      return 2131558560;
   }

   /**
    * Any instance type other than "skin", or no instance at all, gives the general screen name.
    */
   @Override
   public String getScreenName() {
      NourishInstance nourishInstance = this.interaction.getNourishInstance();
      if (nourishInstance != null && nourishInstance.getInstanceType().equals("skin")) {
         return "skin_specific_instance_screen";
      }
      return "specific_interaction_screen";
   }

   /**
    * Parameter views that are not visible are still added, as GONE, so the container gets one
    * child per call in the order the presenter sends them.
    */
   @Override
   public void addParameterView(ParameterView parameterView) {
      if (!parameterView.isVisible()) {
         parameterView.setVisibility(View.GONE);
      }

      this.parameterViews.addView(parameterView);
   }

   @Override
   public void finishActivity() {
      this.contextHistoryView.setVisibility(View.GONE);
   }

   @Override
   public void hideLoading() {
      // Places the list divider below the signature warning
      ((RelativeLayout.LayoutParams)this.listDividerLayout.getLayoutParams()).addRule(3, 2131363131);
      this.signatureWarning.setVisibility(View.VISIBLE);
   }

   @Override
   public void hideSection() {
      this.interactionContextLayout.setVisibility(View.GONE);
   }

   @Override
   public void resetForm() {
      this.footer.getPresenter().reset();
   }

   /**
    * Hides both the subtitle and the reference number; showWarning and setSubtitle turn them back
    * on.
    */
   @Override
   public void showDiscardDialog() {
      this.subTitleView.setVisibility(View.GONE);
      this.referenceNumberView.setVisibility(View.GONE);
   }

   /**
    * The message replaces the interaction time text; for data point interactions the field is also
    * disabled and recoloured from a fixed colour resource.
    */
   @Override
   public void showError(String str) {
      this.interactionTime.setText(str);
      if (this.interaction.isDatapointInteraction()) {
         this.interactionTime.setEnabled(false);
         this.interactionTime.setTextColor(this.getResources().getColor(2131100575));
      }

   }

   @Override
   public void showGroupedParameters(GroupedParametersView groupedParametersView) {
      this.parameterViews.addView(groupedParametersView);
   }

   @Override
   public void showInteractions(ArrayList arrayList) {
      this.footer.openServiceLogs(arrayList);
   }

   @Override
   public void showInvalidFields() {
      this.contextHistoryView.loadInteraction(this.interaction, this.sessionId);
   }

   /**
    * Keeps the local flag and the footer's edit mode in step; isInEditMode and setSignatureOrigin
    * read this flag.
    */
   @Override
   public void setLoading(boolean editing) {
      this.editMode = editing;
      this.footer.setEditMode(editing);
   }

   public boolean isInteractionEnabled() {
      return this.interactionPresenterImpl.isEnabled();
   }

   /**
    * While the footer has no root view, updates are dropped, not kept for later.
    */
   public void updateFooterItems(Collection collection) {
      if (this.footer.getRootView() != null) {
         this.footer.updateActions(collection);
      }
   }

   public void updateFooterCount(int count) {
      if (this.footer.getRootView() != null) {
         this.footer.setCount(count);
      }
   }

   /**
    * Request code 3 brings the updated interaction back to onActivityResult.
    */
   @Override
   public void openUpdateInteractionTime() {
      Intent intent = new Intent(this, UpdateInteractionTimeActivity.class);
      intent.putExtra("interaction", this.interaction);
      this.startActivityForResult(intent, 3);
   }

   /**
    * The parameter id is stored on this activity's own intent before the action starts, so the
    * file and picture results (codes 21 and 23) can read it back.
    */
   @Override
   public void startParameterAction(int parameterId) {
      this.getIntent().putExtra("parameter_id", parameterId);
      this.presenter.startParameterAction();
   }

   /**
    * The footer and the extras view see every result first. After that, at most one branch of the
    * chain runs, chosen by request code and, for some branches, by RESULT_OK (-1), and super is
    * called last. Codes 21 and 23 read the parameter id from this activity's intent and the others
    * from the returned data, with 0 when it is absent.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      this.footer.handleActivityResult(requestCode, resultCode, data);
      this.interactionExtrasView.setServiceStyle(requestCode, resultCode);
      if (requestCode == 21) {
         this.presenter.onFileResult(resultCode, this.getIntent().getIntExtra("parameter_id", 0), data);
      } else if (requestCode == 23) {
         this.presenter.onPictureResult(resultCode, this.getIntent().getIntExtra("parameter_id", 0), data);
      } else if (resultCode == -1 && requestCode == 3) {
         // For an accepted time update, the start and finish times are copied from the returned
         // interaction, footer changes are reset and signatures are restored.
         Interaction updated = (Interaction)data.getSerializableExtra("interaction");
         this.presenter.setTimes(updated.getStartAt(), updated.getFinishAt());
         this.footer.getPresenter().reset();
         if (this.presenter.hasSignatureValue() != null) {
            this.restoreSignatures();
         }
      } else if (requestCode == 10 && data != null) {
         int parameterId = data.getIntExtra("parameter_id", 0);
         ArrayList<String> choices = data.getStringArrayListExtra("data_set_choices");
         this.presenter.setMultiValues(parameterId, choices);
      } else if (requestCode == 11 && data != null) {
         ParameterPersonPickerSelectorIntent pickerIntent = new ParameterPersonPickerSelectorIntent(data);
         this.presenter.setPersonPickerValues(pickerIntent.getParameterId(), pickerIntent.getPersonChoices());
      } else if (resultCode == -1 && requestCode == 15) {
         this.presenter.onSigningResult(resultCode, data.getIntExtra("parameter_id", 0), data);
      } else if (resultCode == -1 && requestCode == 12 && !this.presenter.hasSignatureValue()) {
         this.presenter.onSignatureResult(resultCode, data.getIntExtra("parameter_id", 0), data, false);
      } else if (requestCode == 13) {
         if (data != null) {
            ArrayList<String> choices = data.getStringArrayListExtra("data_set_choices");
            int parameterId = data.getIntExtra("parameter_id", 0);
            // An empty choice list clears the skin location by passing null; otherwise only the
            // first choice is used, so ["arm", "leg"] sets "arm".
            if (choices.size() > 0) {
               this.presenter.setSkinLocation(choices.get(0), parameterId);
            } else {
               this.presenter.setSkinLocation(null, parameterId);
            }
         }
      } else if (requestCode == 14 && data != null) {
         ArrayList<String> choices = data.getStringArrayListExtra("data_set_choices");
         int parameterId = data.getIntExtra("parameter_id", 0);
         // Same rule as for skin location: the first choice, or null when the list is empty.
         if (choices.size() > 0) {
            this.presenter.setSkinReference(choices.get(0), parameterId);
         } else {
            this.presenter.setSkinReference(null, parameterId);
         }
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * With no changes in the presenter or the footer, presenter jobs are cancelled and the screen
    * closes with RESULT_CANCELED (0); otherwise the discard dialog decides, with the presenter as
    * its target.
    */
   public void onBackPressed() {
      if (!this.presenter.hasChanges() && !this.footer.getPresenter().hasChanges()) {
         this.setResult(0);
         this.presenter.cancelJobs();
         this.finish();
      } else {
         this.deleteChangesDialog.displayFor(this.presenter);
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection must come before any use of the presenter, footer or dialogs below.
      this.getNavigator().injectInteractionDetails(this);
      this.sessionId = UUID.randomUUID().toString();
      InteractionDetailsIntent detailsIntent = new InteractionDetailsIntent(this.getIntent());
      // A group of interactions (closed together) loads the group with the toolbar spinner on,
      // then still goes through the local load of the first one below.
      if (detailsIntent.hasInteractionIds()) {
         this.toolbar.showLoading();
         this.presenter.openBulkClose(this, detailsIntent.getInteractionIds());
      }

      // A bulk close also falls through to this load; if it returns null, none of the setup steps
      // below run.
      Interaction loaded = this.presenter.loadInteraction(detailsIntent);
      this.interaction = loaded;
      if (loaded != null) {
         if (loaded.getClient() != null) {
            // Passes the client's preferred or first name to ParameterUtils ahead of the presenter
            // and parameter views; this is skipped when the interaction has no client.
            ParameterUtils.setFirstName(this.interaction.getClient().getPreferredOrFirstName());
         }

         this.presenter.inView(this, this.sessionId, this.interaction);
         this.computedParameterViews.showInteraction(this.presenter, this.interaction);
         // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
         this.intentFlags.add(603979776);
         this.setupFooter();
         this.setupPrefill();
         this.setupToolbar();
         this.setupServiceName();
         // The client-type banner is checked last, after the footer and the other setup steps.
         this.loadParameters();
      }

   }

   protected void onDestroy() {
      // The presenter's helper is released before the activity itself is torn down.
      this.presenter.destroyHelper();
      super.onDestroy();
   }

   protected void onPause() {
      super.onPause();
      this.presenter.hideProgress();
   }

   protected void onResume() {
      super.onResume();
      // Signatures are restored only when the form holds a stored signature.
      if (this.presenter.hasSignatureValue() == null) {
         return;
      }

      // The early return above keeps this unboxing from meeting a null result.
      if (this.presenter.hasSignatureValue()) {
         this.restoreSignatures();
      }

   }

   /**
    * Tapping the time control starts an NFC scan through the presenter.
    */
   public void onUpdateInteractionTimeClicked(View view) {
      this.presenter.onNfcScan(view);
   }

   /**
    * Called from the change confirmation dialog: the pending change is committed and the form
    * enters edit mode with save turned off. A note change also redisplays the interaction's public
    * note.
    */
   @Override
   public void onConfirm() {
      this.presenter.commitPendingChange();
      this.editMode = true;
      this.footer.setSaveEnabled(false);
      this.footer.setEditMode(true);
      if (this.signatureOrigin == ErseSignatureOriginType.NOTE) {
         this.footer.showNote(this.interaction.getNotePublic());
      }

   }

   /**
    * Called from the dialog on discard: the form leaves edit mode, then whichever source the
    * change came from is reverted, either the parameter's pending change or the footer note.
    */
   @Override
   public void onDiscard() {
      this.editMode = false;
      this.footer.setEditMode(false);
      switch (this.signatureOrigin) {
         case PARAMETER:
            this.presenter.undoPendingChange();
            break;
         case NOTE:
            this.footer.restoreNote();
      }

   }

   /**
    * Stores the origin and then goes through setSignatureOrigin, which may ask the user to
    * confirm.
    */
   @Override
   public void onSignatureOriginChanged(ErseSignatureOriginType erseSignatureOriginType) {
      this.signatureOrigin = erseSignatureOriginType;
      this.setSignatureOrigin(erseSignatureOriginType);
   }

   @Override
   public void setSaveEnabled(boolean enabled) {
      // A form holding a signature keeps save enabled even when the caller asks to disable it.
      this.footer.setSaveEnabled(enabled || this.presenter.hasSignatureValue());
   }

   /**
    * Outside edit mode, each origin change opens the confirmation dialog with this activity as
    * listener, and the answer arrives in onConfirm or onDiscard; in edit mode the origin is only
    * recorded.
    */
   @Override
   public void setSignatureOrigin(ErseSignatureOriginType origin) {
      this.signatureOrigin = origin;
      if (!this.editMode) {
         this.changeConfirmationDialog.display(this.interaction.getServiceName(), this);
      }

   }

   @Override
   public void setSubtitle(String referenceNumber) {
      this.referenceNumberView.setVisibility(View.VISIBLE);
      this.referenceNumberView.setText(referenceNumber);
   }

   /**
    * Works like startParameterAction, but starts the presenter's secondary action.
    */
   @Override
   public void setMessageResource(int parameterId) {
      this.getIntent().putExtra("parameter_id", parameterId);
      this.presenter.startSecondaryParameterAction();
   }

   /**
    * The argument is a View visibility constant and is applied to the incorrect care type banner.
    */
   @Override
   public void setTitleResource(int visibility) {
      this.incorrectCareTypeBannerTV.setVisibility(visibility);
   }

   /**
    * Gives the extras view this activity as its host, together with the interaction; the extras
    * view needs this before it can start any screen.
    */
   @Override
   public void showSaving() {
      this.interactionExtrasView.showDocument(this, this.interaction);
   }

   /**
    * The HTML is parsed into a spannable before the description builder receives it, and the
    * tooltip is shown on the description view with the builder's callback.
    */
   @Override
   public void showTitledMessage(String html, int color) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(Html.fromHtml(html));
      ContextDescriptionBuilder descriptionBuilder = new ContextDescriptionBuilder(this.getContext(), this.interactionContextDescription, null, builder, color);
      this.interactionContextDescription.setText(builder);
      TooltipBuilder.from(this.interactionContextDescription).lines(color).show(this.interactionContextDescription, descriptionBuilder.createCallback());
   }

   @Override
   public void showWarning(String warnningResourceString) {
      this.subTitleView.setVisibility(View.VISIBLE);
      this.subTitleView.setText(warnningResourceString);
   }

   @Override
   public void showErrorResource(int message) {
      // A toast, since refreshAfterError may close the screen right after.
      this.showToastFromResource(message);
   }

   @Override
   public void showResourceMessage(int message) {
      this.showSnackbar(message);
   }

   @Override
   public void refreshAfterError() {
      // Setup stopped on an invalid data point, so the form cannot be filled in: leave the screen.
      this.closeScreen();
   }

   @Override
   public boolean isInEditMode() {
      return this.editMode;
   }
}
