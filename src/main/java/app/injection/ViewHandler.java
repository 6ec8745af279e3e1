/*
 * Declares a contract with one void handle method per UI class: custom views, parameter input
 * views, view holders, target screens, toolbar views, the MyEditText widget, and the ViewBinder
 * and ViewModel types from app.nourish.ui. An implementation receives the concrete instance and
 * returns nothing, so its effect can only land on that object or on the implementation's own
 * state. Each method is named for its class and none overloads another, so every new view type
 * needs its own entry here and in each implementation. Unlike JobHandler in the same package, it
 * has no factory methods.
 */
package app.injection;

import app.nourish.ui.ViewBinder;
import app.nourish.ui.ViewModel;

import uk.co.elladex.carerapp.ui.bodymap.BodyMapImageView;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeader;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryView;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionViewHolder;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberViewHolder;
import uk.co.elladex.carerapp.ui.handover.HandoverInteractionView;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineInteractionViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueInstanceTimelineViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderFiltersViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageView;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersView;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionExtrasView;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder;
import uk.co.elladex.carerapp.ui.need.NeedInfoView;
import uk.co.elladex.carerapp.ui.need.NeedRisksView;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineView;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeView;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeView;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolder;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesView;
import uk.co.elladex.carerapp.ui.targets.fluid.FluidTarget;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTarget;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeader;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.CounterView;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.custom.Toolbar;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationView;
import uk.co.elladex.carerapp.ui.view.custom.VersionInfoView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterCheckBoxView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesArrayView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

/**
 * Methods follow no grouping, and related views such as the skin-instance header pieces are
 * scattered, so search by class name when changing one.
 */
public interface ViewHandler {
    void handleInstanceTimelineInteractionViewHolder(InstanceTimelineInteractionViewHolder object);

    /**
     * The date-time, date and duration parameter views each have their own handler and package;
     * none of them is handled through another.
     */
    void handleParameterDateTimeView(ParameterDateTimeView object);

    void handleNeedInfoView(NeedInfoView object);

    /**
     * ParameterSignatureView and ParameterSignatureFlagOnView come from different packages and
     * have separate handlers; handling one does not cover the other, so a change meant for both
     * has to be made in both.
     */
    void handleParameterSignatureView(ParameterSignatureView object);

    void handleEmergencyInformationSectionViewHolder(EmergencyInformationSectionViewHolder object);

    void handleParameterMultipleChoicesView(ParameterMultipleChoicesView object);

    void handleSkinInstanceHeaderFiltersViewHolder(SkinInstanceHeaderFiltersViewHolder object);

    void handleMyEditText(MyEditText object);

    void handleParameterPictureView(ParameterPictureView object);

    void handleParameterSignatureFlagOnView(ParameterSignatureFlagOnView object);

    void handleRescheduleTarget(RescheduleTarget object);

    void handleParameterMultiView(ParameterMultiView object);

    /**
     * ViewBinder comes from app.nourish.ui rather than the carerapp ui packages, as does
     * ViewModel, handled further down.
     */
    void handleViewBinder(ViewBinder object);

    void handleNewInteractionViewHolder(NewInteractionViewHolder object);

    /**
     * RecentInteractionsView and ComingInteractionsView match JobHandler's
     * handleGetLocalRecentInteractionsJob and handleGetLocalComingInteractionsJob by name only;
     * nothing here ties a view to its job.
     */
    void handleRecentInteractionsView(RecentInteractionsView object);

    void handleFluidTarget(FluidTarget object);

    /**
     * InteractionViewHolder and NewInteractionViewHolder are separate view-holder types from the
     * same package, each with its own entry.
     */
    void handleInteractionViewHolder(InteractionViewHolder object);

    void handleMedicationTimelineView(MedicationTimelineView object);

    void handleParameterCheckBoxView(ParameterCheckBoxView object);

    void handleParameterPersonPickerView(ParameterPersonPickerView object);

    void handleParameterPupilSizeView(ParameterPupilSizeView object);

    void handlePrefillInteractionView(PrefillInteractionView object);

    void handleContextHistoryView(ContextHistoryView object);

    void handleNeedRisksView(NeedRisksView object);

    void handleParameterMultipleChoicesArrayView(ParameterMultipleChoicesArrayView object);

    void handleTimelineHeader(TimelineHeader object);

    void handleRoundedImageWithBorder(RoundedImageWithBorder object);

    void handleSkinInstanceHeaderTopViewHolder(SkinInstanceHeaderTopViewHolder object);

    void handleTelephoneNumberViewHolder(TelephoneNumberViewHolder object);

    void handleViewModel(ViewModel object);

    void handleParameterDurationView(ParameterDurationView object);

    void handleComingInteractionsView(ComingInteractionsView object);

    void handleParameterValueInstanceTimelineViewHolder(ParameterValueInstanceTimelineViewHolder object);

    void handleParameterDateView(ParameterDateView object);

    void handleParameterTextView(ParameterTextView object);

    void handleParameterValuesView(ParameterValuesView object);

    void handleSkinInstanceImageView(SkinInstanceImageView object);

    void handleParameterFileView(ParameterFileView object);

    void handleGroupedParametersView(GroupedParametersView object);

    void handleParameterMedicationView(ParameterMedicationView object);

    void handleImageViewHolder(ImageViewHolder object);

    void handleParameterSkinInstanceView(ParameterSkinInstanceView object);

    /**
     * BadgeView is written with its full package name although it is also imported; both refer to
     * the same class, so the handler signature is unaffected.
     */
    void handleBadgeView(uk.co.elladex.carerapp.ui.view.custom.BadgeView object);

    void handleParameterMultipleChoicesInlineView(ParameterMultipleChoicesInlineView object);

    void handleClientProfileHeader(ClientProfileHeader object);

    /**
     * Separate from JobHandler's handleCountPendingResources, which takes the job rather than this
     * slide-menu view.
     */
    void handleCountPendingResourcesView(CountPendingResourcesView object);

    /**
     * ToolbarNotificationView and Toolbar, near the end, are separate types with separate
     * handlers.
     */
    void handleToolbarNotificationView(ToolbarNotificationView object);

    /**
     * Takes a MultiSearchView although the method name ends in Handler; it does not follow the
     * handle-plus-class pattern of the others, so search by parameter type to find it.
     */
    void handleMultiSearchHandler(MultiSearchView object);

    void handleVersionInfoView(VersionInfoView object);

    void handleHandoverInteractionView(HandoverInteractionView object);

    void handleComputedParametersView(ComputedParametersView object);

    void handleResidentSectionDropdownView(ResidentSectionDropdownView object);

    void handleParameterRoundView(ParameterRoundView object);

    void handleToolbar(Toolbar object);

    void handleBodyMapImageView(BodyMapImageView object);

    void handleInteractionExtrasView(InteractionExtrasView object);

    void handleCounterView(CounterView object);

    /**
     * ResidentSectionSelectorView and its dropdown, handled above, are distinct classes with one
     * entry each.
     */
    void handleResidentSectionSelectorView(ResidentSectionSelectorView object);
}
