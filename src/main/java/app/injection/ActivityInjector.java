/*
 * Declares the injection entry points for the app's activity screens: fifty-three void methods,
 * each taking one concrete activity class, plus one factory method. Each entry point has its own
 * name rather than sharing an overloaded inject, so a caller names the method for its screen and
 * the compiler checks the argument against that method's parameter type. The interface holds no
 * state and fixes no call order among its members. The only value it hands back is the ViewHandler
 * from createFactory.
 */
package app.injection;

import app.di.CustomViewModule;

import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapArchivedActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapDetailsActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapSelectorActivity;
import uk.co.elladex.carerapp.ui.camera.CameraActivity;
import uk.co.elladex.carerapp.ui.cancelinteraction.CancelInteractionActivity;
import uk.co.elladex.carerapp.ui.changepassword.ChangePasswordActivity;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivity;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivity;
import uk.co.elladex.carerapp.ui.editprofile.EditProfileActivity;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;
import uk.co.elladex.carerapp.ui.gallery.GalleryActivity;
import uk.co.elladex.carerapp.ui.handover.HandoverActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerActivity;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity;
import uk.co.elladex.carerapp.ui.logs.ServiceLogsActivity;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivity;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivity;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivity;
import uk.co.elladex.carerapp.ui.pin.PinActivity;
import uk.co.elladex.carerapp.ui.resident.ResidentActivity;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.rota.RotaActivity;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;
import uk.co.elladex.carerapp.ui.servicesview.ServicesViewActivity;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageSendActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcClientListActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivity;
import uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivity;
import uk.co.elladex.carerapp.ui.welcome.WelcomeActivity;

/**
 * Methods are listed in alphabetical order of the name after inject, except injectSolbeVan and
 * injectMeltaVan. Keeping a new entry in that order makes a missing or duplicated screen easy to
 * spot. Renaming a method breaks every call site that names it, because nothing else links a
 * screen to its method.
 */
public interface ActivityInjector {
    /**
     * Each parameter is a concrete activity class. An instance of that class or of a subclass
     * compiles here, but a reference typed only as a supertype such as ParentActivity does not.
     */
    void injectAlarmClose(AlarmCloseActivity alarmCloseActivity);

    void injectAlarmList(AlarmListActivity alarmListActivity);

    void injectAssignCarer(AssignCarerActivity assignCarerActivity);

    void injectBodyMapArchived(BodyMapArchivedActivity bodyMapArchivedActivity);

    void injectBodyMapDetails(BodyMapDetailsActivity bodyMapDetailsActivity);

    void injectBodyMapEdit(BodyMapEditActivity bodyMapEditActivity);

    void injectBodyMapSelector(BodyMapSelectorActivity bodyMapSelectorActivity);

    void injectCamera(CameraActivity cameraActivity);

    void injectCancelInteraction(CancelInteractionActivity cancelInteractionActivity);

    void injectChangePassword(ChangePasswordActivity changePasswordActivity);

    /**
     * This entry sits between the Change and Client entries instead of under S. The order means
     * nothing to the compiler, so moving it changes no behaviour.
     */
    void injectSolbeVan(SolbeVanActivity solbeVanActivity);

    void injectClientDashboard(ClientDashboardActivity clientDashboardActivity);

    void injectClientProfile(ClientProfileActivity clientProfileActivity);

    /**
     * Two signature screens, each from its own package, get one method apiece. A caller must use
     * the method whose parameter matches its class, and adding another variant means adding
     * another method here.
     */
    void injectCreateSignature(CreateSignatureActivity createSignatureActivity);

    void injectCreateSignatureFlagOn(CreateSignatureFlagOnActivity createSignatureFlagOnActivity);

    void injectDeepLink(DeepLinkActivity deepLinkActivity);

    void injectEditProfile(EditProfileActivity editProfileActivity);

    void injectEmergencyInformation(EmergencyInformationActivity emergencyInformationActivity);

    void injectGallery(GalleryActivity galleryActivity);

    void injectHandover(HandoverActivity handoverActivity);

    void injectInstanceTimeline(InstanceTimelineActivity instanceTimelineActivity);

    void injectInstructionFilesList(InstructionFilesListActivity instructionFilesListActivity);

    void injectInteractionDetails(InteractionDetailsActivity interactionDetailsActivity);

    void injectInteractionList(InteractionListActivity interactionListActivity);

    void injectLogout(LogoutActivity logoutActivity);

    void injectMessageDetails(MessageDetailsActivity messageDetailsActivity);

    void injectMessageSend(MessageSendActivity messageSendActivity);

    void injectMessagesLists(MessagesListsActivity messagesListsActivity);

    void injectMultiSelector(MultiSelectorActivity multiSelectorActivity);

    void injectNeedSummaryDetails(NeedSummaryDetailsActivity needSummaryDetailsActivity);

    void injectNeedsSummaryList(NeedsSummaryListActivity needsSummaryListActivity);

    void injectNfcClientList(NfcClientListActivity nfcClientListActivity);

    void injectNfcProvidedServiceList(NfcProvidedServiceListActivity nfcProvidedServiceListActivity);

    void injectParameterPersonPicker(ParameterPersonPickerSelectorActivity parameterPersonPickerSelectorActivity);

    /**
     * ParentActivity has its own entry like any other screen listed here. This interface does not
     * route the other activities through it.
     */
    void injectParent(ParentActivity parentActivity);

    void injectPin(PinActivity pinActivity);

    /**
     * This entry is out of alphabetical order, placed after Pin rather than near the M entries.
     * Its position has no effect on how calls resolve.
     */
    void injectMeltaVan(MeltaVanActivity meltaVanActivity);

    void injectResident(ResidentActivity residentActivity);

    void injectResidentsAlarmsList(ResidentsAlarmsListActivity residentsAlarmsListActivity);

    void injectResidentsList(ResidentsListActivity residentsListActivity);

    void injectRota(RotaActivity rotaActivity);

    void injectServiceLogs(ServiceLogsActivity serviceLogsActivity);

    void injectServicesList(ServicesListActivity servicesListActivity);

    void injectServicesView(ServicesViewActivity servicesViewActivity);

    /**
     * ServicesViewTimelineActivity and ServicesViewActivity come from different packages and are
     * two separate parameter types. Because of that they need the two separate methods above and
     * here.
     */
    void injectServicesViewTimeline(ServicesViewTimelineActivity servicesViewTimelineActivity);

    void injectShowFile(ShowFileActivity showFileActivity);

    void injectSignIn(SignInActivity signInActivity);

    void injectSkinInstanceViewer(SkinInstanceViewerActivity skinInstanceViewerActivity);

    void injectSnoozeInteraction(SnoozeInteractionActivity snoozeInteractionActivity);

    void injectSplash(SplashActivity splashActivity);

    void injectTimelineOverview(TimelineOverviewActivity timelineOverviewActivity);

    void injectUpdateInteractionTime(UpdateInteractionTimeActivity updateInteractionTimeActivity);

    void injectWelcome(WelcomeActivity welcomeActivity);

    /**
     * This is the only member with a return value and the only one that takes a module rather than
     * a screen. It accepts a CustomViewModule and returns a ViewHandler.
     */
    ViewHandler createFactory(CustomViewModule customViewModule);
}
