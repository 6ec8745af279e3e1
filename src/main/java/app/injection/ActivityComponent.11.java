package app.injection;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Provider;

import app.session.di.AppDependencies;
import app.session.di.RequestHeaders;
import de.greenrobot.event.EventBus;
import features.FeatureFlags;
import gallery.GalleryPresenter;
import handover.HandoverSecondaryPresenter;
import instructionfiles.InstructionFilesPresenter;
import app.analytics.InteractionListener;
import app.passwordchange.ChangePasswordPresenter;
import progress.ProgressIndicator;
import repository.TimelineRepository;
import services.ServiceFactory;
import app.util.Session;
import app.interactions.InteractionsLiveData;
import app.session.UserSession;
import widgets.LoadingDialog;
import widgets.ProgressOverlay;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.bodymap.ArchiveConditionDialog;
import uk.co.elladex.carerapp.ui.bodymap.ArchiveConditionDialogFactory;
import uk.co.elladex.carerapp.ui.bodymap.ArchivedConditionPresenter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapColorPresenter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditPresenterImpl;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapListAdapter;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapListPresenterImpl;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivityInjector;
import uk.co.elladex.carerapp.ui.gallery.GalleryActivity;
import uk.co.elladex.carerapp.ui.gallery.GalleryActivityInjector;
import uk.co.elladex.carerapp.ui.gallery.GalleryAdapter;
import uk.co.elladex.carerapp.ui.handover.HandoverActivity;
import uk.co.elladex.carerapp.ui.handover.HandoverActivityInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivityInjector;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesActivityInjector;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListActivity;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListAdapter;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionNeedsFilesListAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivityInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionFooter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionPresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.SkinInstancePresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerPresenter;
import uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerHelper;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPicturePresenter;
import uk.co.elladex.carerapp.ui.pin.PinPresenter;
import uk.co.elladex.carerapp.ui.timeline.TimelineActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivityInjector;

import utils.FileSyncHelper;
import utils.ImageUtils;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SyncService;
import app.forms.ViewUtils;

public abstract class ActivityComponent {

    /**
     * Raw Provider fields hold the object graph for one activity scope. Every get() result is cast
     * to the type the target expects, so a provider wired to the wrong type fails with a
     * ClassCastException at injection time, not at compile time.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        /**
         * These providers are untyped. Which type each one yields is fixed only by the cast at its
         * use site, not by the field name. Check the cast before reusing a provider elsewhere.
         */
        private Provider authServiceProvider;
        private Provider interactionDetailsPresenterProvider;
        private Provider instructionFilesProvider;
        private Provider interactionDetailsModelProvider;
        private Provider instanceViewerProvider;
        private Provider bodyMapPresenterProvider;
        private Provider bodyMapInteractorProvider;
        private Provider bodyMapModelProvider;
        private Provider interactionFooterProvider;
        private Provider alarmServiceProvider;
        private Provider bodyMapHelperProvider;
        private Provider galleryPresenterProvider;
        private Provider deepLinkProvider;
        private Provider clientProfileContactProvider;
        private Provider clientProfileDataProvider;
        private Provider clientProfileActionsProvider;
        private Provider activityProvider;
        private Provider dataStore;
        private Provider businessProvider;
        private Provider contextProvider2;
        private Provider clientDashboardProvider;
        private Provider authProvider;
        private Provider sessionProvider;
        /**
         * This reference to this instance carries no extra state. Calls through it and through
         * this behave the same.
         */
        private final ActivityComponentImpl self = this;
        /**
         * App-wide providers are reached through this reference. Their lifetime is whatever the
         * app component gives them, not this activity scope.
         */
        private final AppInjectorComponent appComponent;
        /**
         * This supplies activity-level objects such as the navigator, screen tracker and queries.
         * It is called again for each use, so two consumers get the same instance only if its
         * methods return one.
         */
        private final JobComponentImpl activityModule;

        /**
         * Each call builds a new picker presenter with its own new PersonPickerHelper. The helper
         * and the presenter each call personQuery() separately.
         */
        private ParameterPersonPickerPresenter createPersonPickerPresenter() {
            return new ParameterPersonPickerPresenter(this.activityModule.personQuery(), this.activityModule.contactQuery(), this.activityModule.personFilter(), createPersonPickerHelper());
        }

        /**
         * Builds the dialog through its factory with the activity Context, the job queue, the
         * progress indicator and network checks. A new dialog is made for each caller, and none is
         * shared.
         */
        private ArchiveConditionDialog createArchiveConditionDialog() {
            return ArchiveConditionDialogFactory.create((Context) this.contextProvider2.get(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.networkUtilsProvider.get());
        }

        /**
         * Members are injected in two groups. The ParentActivityInjector members go first, then
         * the subclass-specific presenter. The same base sequence is repeated in every inject
         * method, so a base member added in one place must be added to all of them.
         */
        private EmergencyInformationActivity injectEmergencyInformationActivity(EmergencyInformationActivity emergencyInformationActivity) {
            ParentActivityInjector.injectInteractionListener(emergencyInformationActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(emergencyInformationActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(emergencyInformationActivity, (EventBus) this.appComponent.eventBusProvider.get());
            // ViewUtils and Scheduler are built fresh for each activity, not taken from a
            // provider. Two activities never share these instances.
            ParentActivityInjector.injectViewUtils(emergencyInformationActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(emergencyInformationActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(emergencyInformationActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(emergencyInformationActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(emergencyInformationActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(emergencyInformationActivity, new Scheduler());
            ParentActivityInjector.injectSession(emergencyInformationActivity, (Session) this.appComponent.sessionProvider.get());
            // createBasePresenter() runs once per injection, so each activity gets its own base
            // presenter.
            ParentActivityInjector.injectBasePresenter(emergencyInformationActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(emergencyInformationActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(emergencyInformationActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(emergencyInformationActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(emergencyInformationActivity, (ServiceFactory) this.sessionProvider.get());
            // The presenter is injected last. By the time it is set, every base member the
            // activity may read in its setup is already present.
            EmergencyInformationActivityInjector.injectPresenter(emergencyInformationActivity, createEmergencyInformationPresenter());
            return emergencyInformationActivity;
        }

        /**
         * ImageUtils is constructed directly, so each picture presenter has its own instance.
         */
        private ParameterPicturePresenter createPicturePresenter() {
            return new ParameterPicturePresenter(new ImageUtils());
        }

        /**
         * The adapter gets its own new Scheduler. Its Scheduler is never the same instance as the
         * one held by the presenter that uses it.
         */
        private BodyMapListAdapter createBodyMapPresenterHelper() {
            return new BodyMapListAdapter((Context) this.contextProvider2.get(), new Scheduler(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get());
        }

        /**
         * This follows the same base sequence as the other inject methods, then sets the gallery
         * presenter and adapter. Both come from providers and are not built here.
         */
        private GalleryActivity injectGalleryActivity2(GalleryActivity galleryActivity) {
            ParentActivityInjector.injectInteractionListener(galleryActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(galleryActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(galleryActivity, (EventBus) this.appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(galleryActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(galleryActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(galleryActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(galleryActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(galleryActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(galleryActivity, new Scheduler());
            ParentActivityInjector.injectSession(galleryActivity, (Session) this.appComponent.sessionProvider.get());
            ParentActivityInjector.injectBasePresenter(galleryActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(galleryActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(galleryActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(galleryActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(galleryActivity, (ServiceFactory) this.sessionProvider.get());
            GalleryActivityInjector.injectPresenter(galleryActivity, (GalleryPresenter) this.galleryPresenterProvider.get());
            // The adapter is cast from deepLinkProvider. That provider must yield a GalleryAdapter
            // or this line throws.
            GalleryActivityInjector.injectAdapter(galleryActivity, (GalleryAdapter) this.deepLinkProvider.get());
            return galleryActivity;
        }

        /**
         * The skin presenter reads body locations and formats values through app-wide providers.
         * Its skin condition repository comes from the activity module.
         */
        private SkinInstancePresenterImpl createSkinPresenter() {
            return new SkinInstancePresenterImpl((BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (ParameterValueFormatter) this.appComponent.parameterValueFormatterProvider.get(), this.activityModule.skinConditionRepository(), (InteractionListener) this.appComponent.interactionListenerProvider.get());
        }

        /**
         * The list presenter receives a newly built list adapter from
         * createBodyMapPresenterHelper(), so the adapter is never shared between presenters. Its
         * Scheduler is also new and separate from the adapter's.
         */
        private BodyMapListPresenterImpl createBodyMapController() {
            return new BodyMapListPresenterImpl((InteractionListener) this.appComponent.interactionListenerProvider.get(), createBodyMapPresenterHelper(), this.activityModule.activityNavigator(), (JobManager) this.appComponent.jobManagerProvider.get(), (NetworkUtils) this.appComponent.networkUtilsProvider.get(), new Scheduler(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * Two presenters are set here. The primary one is built for each injection. The secondary
         * one comes from authServiceProvider, so whether it is shared depends on that provider.
         */
        private HandoverActivity injectHandoverActivity(HandoverActivity handoverActivity) {
            ParentActivityInjector.injectInteractionListener(handoverActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(handoverActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(handoverActivity, (EventBus) this.appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(handoverActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(handoverActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(handoverActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(handoverActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(handoverActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(handoverActivity, new Scheduler());
            ParentActivityInjector.injectSession(handoverActivity, (Session) this.appComponent.sessionProvider.get());
            ParentActivityInjector.injectBasePresenter(handoverActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(handoverActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(handoverActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(handoverActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(handoverActivity, (ServiceFactory) this.sessionProvider.get());
            HandoverActivityInjector.injectPresenter(handoverActivity, createHandoverPresenter());
            // This cast requires authServiceProvider to yield a HandoverSecondaryPresenter.
            HandoverActivityInjector.injectSecondaryPresenter(handoverActivity, (HandoverSecondaryPresenter) this.authServiceProvider.get());
            return handoverActivity;
        }

        private PersonPickerHelper createPersonPickerHelper() {
            return new PersonPickerHelper(this.activityModule.personQuery());
        }

        /**
         * A new archive dialog is created for each presenter through
         * createArchiveConditionDialog(). Each presenter owns its own dialog.
         */
        private ArchivedConditionPresenter createBodyMapInteractor() {
            return new ArchivedConditionPresenter((InteractionListener) this.appComponent.interactionListenerProvider.get(), createArchiveConditionDialog(), (Session) this.appComponent.sessionProvider.get(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * After the base members, the timeline-level members are injected: UserSession and
         * FeatureFlags. The instance-viewer members follow them. FeatureFlags is set twice on this
         * activity, once per injector, from the same provider.
         */
        private InstanceTimelineActivity injectInstanceTimelineActivity(InstanceTimelineActivity instanceTimelineActivity) {
            ParentActivityInjector.injectInteractionListener(instanceTimelineActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(instanceTimelineActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(instanceTimelineActivity, (EventBus) this.appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(instanceTimelineActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(instanceTimelineActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(instanceTimelineActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(instanceTimelineActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(instanceTimelineActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(instanceTimelineActivity, new Scheduler());
            ParentActivityInjector.injectSession(instanceTimelineActivity, (Session) this.appComponent.sessionProvider.get());
            ParentActivityInjector.injectBasePresenter(instanceTimelineActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(instanceTimelineActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(instanceTimelineActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(instanceTimelineActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(instanceTimelineActivity, (ServiceFactory) this.sessionProvider.get());
            TimelineActivityInjector.injectUserSession(instanceTimelineActivity, (UserSession) this.appComponent.userSessionProvider.get());
            TimelineActivityInjector.injectFeatureFlags(instanceTimelineActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            // Three collaborators are built fresh for this activity: the instance presenter, the
            // viewer adapter and the live data. The timeline adapter is taken from the activity
            // module instead.
            InstanceTimelineActivityInjector.injectInstancePresenter(instanceTimelineActivity, createInstancePresenter());
            InstanceTimelineActivityInjector.injectInstanceViewerAdapter(instanceTimelineActivity, createInstanceViewerAdapter());
            // The live data object is passed as the interactions source. It has its own new
            // Scheduler and reads the timeline repository from the activity module's provider.
            InstanceTimelineActivityInjector.injectInteractionsLiveData(instanceTimelineActivity, createInstanceViewerPresenter());
            InstanceTimelineActivityInjector.injectTimelineAdapter(instanceTimelineActivity, this.activityModule.timelineAdapter());
            return instanceTimelineActivity;
        }

        /**
         * The PIN presenter queues work through the JobManager and navigates through the activity
         * navigator. It is built for each caller.
         */
        private PinPresenter createPinPresenter() {
            return new PinPresenter((JobManager) this.appComponent.jobManagerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (FeatureFlags) this.appComponent.featureFlagsProvider.get(), this.activityModule.activityNavigator());
        }

        /**
         * The edit presenter combines event bus, job queue, progress indicator and network checks.
         * All of them except the navigator come from the app-wide providers or dataStore.
         */
        private BodyMapEditPresenterImpl createBodyMapModel() {
            return new BodyMapEditPresenterImpl((InteractionListener) this.appComponent.interactionListenerProvider.get(), this.activityModule.activityNavigator(), (EventBus) this.appComponent.eventBusProvider.get(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.networkUtilsProvider.get(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get(), (SkinConditionQuery) this.appComponent.skinConditionQueryProvider.get());
        }

        /**
         * The instruction-files presenter and both adapters come from providers, not from factory
         * methods. A provider that returns the wrong type fails at these casts.
         */
        private InstructionFilesListActivity injectInstructionFilesListActivity(InstructionFilesListActivity instructionFilesListActivity) {
            ParentActivityInjector.injectInteractionListener(instructionFilesListActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(instructionFilesListActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(instructionFilesListActivity, (EventBus) this.appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(instructionFilesListActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(instructionFilesListActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(instructionFilesListActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(instructionFilesListActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(instructionFilesListActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(instructionFilesListActivity, new Scheduler());
            ParentActivityInjector.injectSession(instructionFilesListActivity, (Session) this.appComponent.sessionProvider.get());
            ParentActivityInjector.injectBasePresenter(instructionFilesListActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(instructionFilesListActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(instructionFilesListActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(instructionFilesListActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(instructionFilesListActivity, (ServiceFactory) this.sessionProvider.get());
            InstructionFilesActivityInjector.injectPresenter(instructionFilesListActivity, (InstructionFilesPresenter) this.clientProfileContactProvider.get());
            // Request headers come from the app component. They are injected alongside the
            // presenter so the activity can attach them to its file requests.
            InstructionFilesActivityInjector.injectRequestHeaders(instructionFilesListActivity, (RequestHeaders) this.appComponent.requestHeadersProvider.get());
            InstructionFilesActivityInjector.injectFilesAdapter(instructionFilesListActivity, (InstructionFilesListAdapter) this.clientProfileDataProvider.get());
            InstructionFilesActivityInjector.injectNeedsFilesAdapter(instructionFilesListActivity, (InstructionNeedsFilesListAdapter) this.clientProfileActionsProvider.get());
            return instructionFilesListActivity;
        }

        /**
         * A new InteractionsLiveData is made on each call with its own Scheduler. Callers do not
         * share observed state through it.
         */
        private InteractionsLiveData createInstanceViewerPresenter() {
            return new InteractionsLiveData((InteractionListener) this.appComponent.interactionListenerProvider.get(), (Session) this.appComponent.sessionProvider.get(), this.activityModule.interactionsQuery(), (TimelineRepository) this.activityModule.timelineRepositoryProvider.get(), (AppDependencies) this.appComponent.appDependenciesProvider.get(), new Scheduler());
        }

        /**
         * The colour presenter receives a renderer built by createBodyMapRenderer() for each call.
         */
        private BodyMapColorPresenter createBodyMapNavigator() {
            return new BodyMapColorPresenter((InteractionListener) this.appComponent.interactionListenerProvider.get(), createBodyMapRenderer(), (BodyLocationIndex) this.appComponent.bodyLocationIndexProvider.get());
        }

        /**
         * The details activity gets three provider-backed presenters. Its form adapter and header
         * are built for each injection. FeatureFlags is injected twice here too: once as a base
         * member and once for the details screen.
         */
        private InteractionDetailsActivity injectInteractionDetailsActivity(InteractionDetailsActivity interactionDetailsActivity) {
            ParentActivityInjector.injectInteractionListener(interactionDetailsActivity, (InteractionListener) this.appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectActivityNavigator(interactionDetailsActivity, this.activityModule.activityNavigator());
            ParentActivityInjector.injectEventBus(interactionDetailsActivity, (EventBus) this.appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(interactionDetailsActivity, new ViewUtils());
            ParentActivityInjector.injectNfcTagHandler(interactionDetailsActivity, (NfcTagHandler) this.businessProvider.get());
            ParentActivityInjector.injectProgressOverlay(interactionDetailsActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            ParentActivityInjector.injectScreenTracker(interactionDetailsActivity, this.activityModule.screenTracker());
            ParentActivityInjector.injectLoadingDialog(interactionDetailsActivity, (LoadingDialog) this.authProvider.get());
            ParentActivityInjector.injectScheduler(interactionDetailsActivity, new Scheduler());
            ParentActivityInjector.injectSession(interactionDetailsActivity, (Session) this.appComponent.sessionProvider.get());
            ParentActivityInjector.injectBasePresenter(interactionDetailsActivity, createBasePresenter());
            ParentActivityInjector.injectFeatureFlags(interactionDetailsActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(interactionDetailsActivity, (SessionManager) this.appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(interactionDetailsActivity, (SyncService) this.appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectServiceFactory(interactionDetailsActivity, (ServiceFactory) this.sessionProvider.get());
            InteractionDetailsActivityInjector.injectPresenter(interactionDetailsActivity, (InteractionDetailsPresenter) this.interactionDetailsPresenterProvider.get());
            InteractionDetailsActivityInjector.injectFooter(interactionDetailsActivity, (InteractionFooter) this.interactionFooterProvider.get());
            InteractionDetailsActivityInjector.injectInteractionPresenter(interactionDetailsActivity, (InteractionPresenterImpl) this.interactionDetailsModelProvider.get());
            // The form adapter and header are created here, so every details activity has its own.
            InteractionDetailsActivityInjector.injectFormAdapter(interactionDetailsActivity, createInteractionFormAdapter());
            InteractionDetailsActivityInjector.injectHeader(interactionDetailsActivity, createInteractionHeader());
            InteractionDetailsActivityInjector.injectServiceCategoryResolver(interactionDetailsActivity, (ServiceCategoryResolver) this.appComponent.serviceCategoryResolverProvider.get());
            InteractionDetailsActivityInjector.injectFeatureFlags(interactionDetailsActivity, (FeatureFlags) this.appComponent.featureFlagsProvider.get());
            return interactionDetailsActivity;
        }

        /**
         * The file sync helper gets a new downloader from createFileDownloader() and its own
         * Scheduler. Its progress indicator comes from dataStore, which is the same provider used
         * by the archive dialog and the edit presenter.
         */
        private FileSyncHelper createInstructionFilesPresenter() {
            return new FileSyncHelper(this.activityModule.fileRepository(), createFileDownloader(), (JobManager) this.appComponent.jobManagerProvider.get(), (ProgressIndicator) this.dataStore.get(), (NetworkUtils) this.appComponent.networkUtilsProvider.get(), new Scheduler(), (Session) this.appComponent.sessionProvider.get(), (OrganisationTerms) this.appComponent.organisationTermsProvider.get());
        }

        /**
         * Each call constructs a new ChangePasswordPresenter with its own Scheduler. The other
         * collaborators are taken from providers.
         */
        private ChangePasswordPresenter createBodyMapHelper() {
            return new ChangePasswordPresenter((JobManager) this.appComponent.jobManagerProvider.get(), (Session) this.appComponent.sessionProvider.get(), (ProgressIndicator) this.dataStore.get(), (UserSession) this.appComponent.userSessionProvider.get(), new Scheduler());
        }
    }
}
