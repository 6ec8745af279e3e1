package app.injection;

import adapters.ClientServicesAdapter;
import app.analytics.InteractionListener;
import binding.BaseBindingFragmentInjector;
import common.ActivityHelper;
import app.forms.NetworkUtils;
import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SyncService;
import app.forms.ViewUtils;
import config.ComponentBuilder;
import app.di.ContextFactory;
import app.di.CurrentUserProvider;
import app.di.FragmentContext;
import app.di.MessageJobModule;
import app.di.NetworkModule;
import events.EventDispatcher;
import factories.ServiceFactory;
import flags.FeatureFlags;
import profile.EditProfilePresenter;
import app.services.ClientServicesFragment;
import services.ClientServicesFragmentInjector;
import app.services.ClientServicesPresenter;
import app.session.UserSession;
import ui.SnackbarMaker;
import app.util.FileUploadCache;
import app.util.Session;
import widgets.LoadingDialog;
import widgets.ProgressOverlay;

import android.app.Activity;
import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractions;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivity;
import uk.co.elladex.carerapp.ui.solbevan.SolbeVanActivityInjector;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivityInjector;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivity;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivityInjector;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivity;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivityInjector;
import uk.co.elladex.carerapp.ui.editprofile.EditProfileActivity;
import uk.co.elladex.carerapp.ui.editprofile.EditProfileActivityInjector;
import uk.co.elladex.carerapp.ui.parameters.ParameterRegistry;
import uk.co.elladex.carerapp.ui.parameters.date.DatePickerPresenter;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeParameterPresenter;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationParameterPresenter;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivityInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.SignatureController;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.BaseActivityInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextView;
import uk.co.elladex.carerapp.ui.view.parameterviews.SingleParameterView;

// Dependency graph: nested components build the injectable objects and inject activities and fragments.
public abstract class ActivityComponent {

    /**
     * Job-scoped part of the graph. It holds the app component for shared singletons and the
     * network module used to build its own providers. It also acts as the parent for the activity
     * and fragment injectors below, which call its create methods.
     */
    private static final class JobComponentImpl implements JobHandler {
        private Provider interactionsProvider;
        private final AppComponentImpl component;
        private final NetworkModule module;

        /**
         * Entry point for the job: it fills the given job's dependencies in place and returns
         * nothing. The caller keeps ownership of the job object.
         */
        @Override
        public void handleGetRemoteLastNInteractions(GetRemoteLastNInteractions getRemoteLastNInteractions) {
            injectRemoteLastNJob(getRemoteLastNInteractions);
        }

        private JobComponentImpl(AppComponentImpl component, NetworkModule module, ComponentBuilder cb) {
            this.component = component;
            this.module = module;
            // The four initialisers run in the constructor, so all provider fields are populated
            // before any handle call can reach injectRemoteLastNJob. Keep them in this order when
            // adding bindings, because a later group may read fields set by an earlier one.
            initializeProvidersA(module, cb);
            initializeCollectionProviders(module, cb);
            initializeServiceProviders(module, cb);
            initializeSecondaryProviders(module, cb);
        }
    }

    /**
     * Fragment-level injector for ClientServicesFragment. Shared objects come from the app
     * component, the message repository comes from the parent job component, and the Context comes
     * from its own scoped provider.
     */
    private static final class JobServiceInjector implements FragmentComponent {
        private Provider context;
        private final JobServiceInjector self = this;
        private final AppComponentImpl component;
        private final JobComponentImpl parent;

        /**
         * Builds a new presenter on each call. Singletons are read from the app component's
         * providers, while the Scheduler is created fresh every time and is never shared between
         * fragments.
         */
        private ClientServicesPresenter createJobHelper() {
            return new ClientServicesPresenter((InteractionListener) this.component.interactionListenerProvider.get(), this.parent.createMessageRepository(), (JobManager) this.component.jobManagerProvider.get(), (NetworkUtils) this.component.networkUtilsProvider.get(),
                    (NourishInstanceCollection) this.component.nourishInstanceCollectionProvider.get(), new Scheduler(), (Session) this.component.sessionProvider.get());
        }

        private void initContext(FragmentContext fragmentContext, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            // DoubleCheck wraps the factory so the Context is created on the first get() and
            // reused afterwards. Every SnackbarMaker built by this injector therefore shares one
            // Context, tied to the FragmentContext passed to the constructor.
            this.context = DoubleCheck.provider(ContextFactory.create(fragmentContext));
        }

        /**
         * Fields are set in the base-class order first: the snackbar maker from the binding base
         * class, then the fragment's own adapter and presenter. The fragment is returned so
         * callers can chain, but it is modified in place.
         */
        private ClientServicesFragment injectJobServiceMembers(ClientServicesFragment clientServicesFragment) {
            BaseBindingFragmentInjector.setSnackbarMaker(clientServicesFragment, createContextHelper());
            // A new adapter per injection, so two fragments never share list state.
            ClientServicesFragmentInjector.setAdapter(clientServicesFragment, new ClientServicesAdapter());
            ClientServicesFragmentInjector.setPresenter(clientServicesFragment, createJobHelper());
            return clientServicesFragment;
        }

        private SnackbarMaker createContextHelper() {
            return new SnackbarMaker((Context) this.context.get());
        }

        /**
         * Public entry from the FragmentComponent interface; all work is delegated to the private
         * member injector.
         */
        @Override
        public void injectWidget(ClientServicesFragment clientServicesFragment) {
            injectJobServiceMembers(clientServicesFragment);
        }

        private JobServiceInjector(AppComponentImpl component, JobComponentImpl parent, FragmentContext fragmentContext, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            this.component = component;
            this.parent = parent;
            // Must run in the constructor: createContextHelper() reads this.context, so injecting
            // before initContext would hit a null field. The user provider and job module are
            // accepted but not used for any binding here.
            this.initContext(fragmentContext, currentUserProvider, messageJobModule);
        }
    }

    /**
     * Activity-level injector. The many provider fields hold bindings scoped to this component.
     * The per-activity methods below read from three places: these fields, the app component's
     * providers and the parent job component's factory methods.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        private Provider addRelationProvider;
        private Provider parametersPresenter;
        private Provider authServiceProvider;
        private Provider notificationsProvider;
        private Provider reminderProvider;
        private Provider datePickerProvider;
        private Provider logsPresenter;
        private Provider setupHelperJobProvider;
        private Provider needsSummaryPresenter;
        private Provider interactionDetailsPresenter;
        private Provider needsSummaryListAdapter;
        private Provider videoArchiverProvider;
        private Provider needProvider;
        private Provider clockProvider;
        private Provider jaldaTiaHelper;
        private Provider interactionDetailsPresenterProvider;
        private Provider instructionFilesProvider;
        private Provider interactionDetailsModelProvider;
        private Provider instanceViewerProvider;
        private Provider cacheProvider;
        private Provider bodyMapPresenterProvider;
        private Provider databaseProvider;
        private Provider bodyMapInteractorProvider;
        private Provider serviceFactoryProvider;
        private Provider bodyMapModelProvider;
        private Provider interactionFooterProvider;
        private Provider alarmServiceProvider;
        private Provider messageProvider;
        private Provider bodyMapHelperProvider;
        private Provider bodyMapServiceProvider;
        private Provider galleryPresenterProvider;
        private Provider contextProvider;
        private Provider helperProvider;
        private Provider encryptionProvider;
        private Provider deepLinkProvider;
        private Provider alarmRepositoryProvider;
        private Provider messageTypeProvider;
        private Provider incidentProvider;
        private Provider locationProvider;
        private Provider clientProfileProvider;
        private Provider messagesListProvider;
        private Provider careInfoProvider;
        private Provider photoProvider;
        private Provider careInfoPresenterProvider;
        private Provider bodyMapActivityPresenterProvider;
        private Provider clientProfileContactProvider;
        private Provider bodyMapDataProvider;
        private Provider clientProfileDataProvider;
        private Provider downloadProvider;
        private Provider clientProfileActionsProvider;
        private Provider attachmentProvider;
        private Provider interactionDetailsProvider;
        private Provider fileProvider;
        private Provider personPickerStateProvider;
        private Provider imageProvider;
        private Provider personPickerProvider;
        private Provider cropHelperProvider;
        private Provider notificationHelper;
        private Provider applicationContext;
        private Provider jobManagerProvider;
        private Provider messageSendProvider;
        private Provider dataStore;
        private Provider messageDetailsProvider;
        private Provider businessProvider;
        private Provider syncHelperProvider;
        private Provider pushAssignmentsProvider;
        private Provider permissionProvider;
        private Provider clientDashboardProvider;
        private Provider progressDialogHelperProvider;
        private Provider authProvider;
        private Provider networkProvider;
        private Provider analyticsProvider;
        private Provider connectivityProvider;
        private Provider loggerProvider;
        private Provider batteryProvider;
        private Provider errorReporterProvider;
        private Provider categoryCollectionProvider;
        private Provider sessionProvider;
        private Provider logoutProvider;
        private Provider signatureBodyProvider;
        private Provider sessionHelperProvider;
        private Provider alarmsListener;
        private Provider alertProvider;
        private Provider backgroundTaskProvider;
        private Provider messageGroupLookupProvider;
        private Provider alarmCloseProvider;
        private Provider analyticsTrackerProvider;
        private Provider careUtilsProvider;
        private Provider languageProvider;
        private Provider carerAssignmentProvider;
        private Provider clockTickProvider;
        private Provider localisationProvider;
        private Provider residentsListPresenter;
        private Provider cameraProvider;
        private Provider apiCallProvider;
        private Provider dateFormatProvider;
        private Provider httpProvider;
        private Provider languagePresenterProvider;
        private Provider exportProvider;
        private Provider commServiceProvider;
        private Provider webConnectorProvider;
        private Provider emergencyInformationProvider;
        private Provider slideMenu;
        private Provider bodyMapEditProvider;
        private Provider accountProvider;
        /**
         * Self reference kept for providers that need to call back into this component.
         */
        private final ActivityComponentImpl self = this;
        private final AppComponentImpl component;
        private final JobComponentImpl parent;

        /**
         * Every inject method follows the same two-phase pattern. First come the
         * BaseActivityInjector members shared by all activities, in a fixed order. Then come the
         * activity's own members. Keep the base block identical across activities so that every
         * screen gets the same base wiring.
         */
        private SolbeVanActivity injectSolbeVanActivity(SolbeVanActivity solbeVanActivity) {
            BaseActivityInjector.injectInteractionListener(solbeVanActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(solbeVanActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(solbeVanActivity, (EventDispatcher) this.component.eventBusProvider.get());
            // ViewUtils and Scheduler are constructed anew for every activity, unlike the
            // provider-backed members, so their state never crosses screens.
            BaseActivityInjector.injectViewUtils(solbeVanActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(solbeVanActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(solbeVanActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(solbeVanActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(solbeVanActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(solbeVanActivity, new Scheduler());
            BaseActivityInjector.injectSession(solbeVanActivity, (Session) this.component.sessionProvider.get());
            // A separate snackbar maker is built for each activity through newPhotoHelper().
            BaseActivityInjector.injectSnackbarMaker(solbeVanActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(solbeVanActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(solbeVanActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(solbeVanActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(solbeVanActivity, (ServiceFactory) this.sessionProvider.get());
            // Activity-specific members are set only after the base members, so any setter that
            // touches base state sees it already populated.
            SolbeVanActivityInjector.injectAdapter(solbeVanActivity, createNotificationHelper());
            SolbeVanActivityInjector.injectPresenter(solbeVanActivity, createMessageHelper());
            return solbeVanActivity;
        }

        /**
         * Each parameter presenter factory returns a new instance per call, sharing only the
         * app-wide interaction listener.
         */
        private DatePickerPresenter createDateParameterPresenter() {
            return new DatePickerPresenter((InteractionListener) this.component.interactionListenerProvider.get());
        }

        /**
         * Same base wiring as the other activities. The dashboard also receives the interaction
         * listener a second time through its own injector, under the name analytics. The object is
         * the same one only if that app provider is scoped.
         */
        private ClientDashboardActivity injectClientDashboardActivity(ClientDashboardActivity clientDashboardActivity) {
            BaseActivityInjector.injectInteractionListener(clientDashboardActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(clientDashboardActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(clientDashboardActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(clientDashboardActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(clientDashboardActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(clientDashboardActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(clientDashboardActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(clientDashboardActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(clientDashboardActivity, new Scheduler());
            BaseActivityInjector.injectSession(clientDashboardActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(clientDashboardActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(clientDashboardActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(clientDashboardActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(clientDashboardActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(clientDashboardActivity, (ServiceFactory) this.sessionProvider.get());
            ClientDashboardActivityInjector.injectPresenter(clientDashboardActivity, createMessagesPresenter());
            ClientDashboardActivityInjector.injectAnalytics(clientDashboardActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            return clientDashboardActivity;
        }

        /**
         * The date-time presenter also takes a notification helper built through
         * createNotificationHelper2(), created per call.
         */
        private DateTimeParameterPresenter createDateTimeParameterPresenter() {
            return new DateTimeParameterPresenter((InteractionListener) this.component.interactionListenerProvider.get(), createNotificationHelper2());
        }

        /**
         * The profile screen receives four separately built section objects: presenter, about-me,
         * care information and contact details. Each one is created by its own factory method on
         * every injection.
         */
        private ClientProfileActivity injectClientProfileActivity(ClientProfileActivity clientProfileActivity) {
            BaseActivityInjector.injectInteractionListener(clientProfileActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(clientProfileActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(clientProfileActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(clientProfileActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(clientProfileActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(clientProfileActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(clientProfileActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(clientProfileActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(clientProfileActivity, new Scheduler());
            BaseActivityInjector.injectSession(clientProfileActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(clientProfileActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(clientProfileActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(clientProfileActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(clientProfileActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(clientProfileActivity, (ServiceFactory) this.sessionProvider.get());
            ClientProfileActivityInjector.setPresenter(clientProfileActivity, createClientProfileActionsPresenter());
            ClientProfileActivityInjector.setAboutMe(clientProfileActivity, createClientProfileAboutMe());
            ClientProfileActivityInjector.setCareInformation(clientProfileActivity, createClientProfileCareInformation());
            ClientProfileActivityInjector.setContactDetails(clientProfileActivity, createClientProfileContactDetails());
            return clientProfileActivity;
        }

        private DurationParameterPresenter createDurationParameterPresenter() {
            return new DurationParameterPresenter((InteractionListener) this.component.interactionListenerProvider.get());
        }

        /**
         * The signature activity gets its controller from this component's notificationHelper
         * provider. It gets the upload cache from the app component, so images written here are
         * visible to ParameterSignatureView, which reads the same provider.
         */
        private CreateSignatureActivity injectCreateSignatureActivity(CreateSignatureActivity createSignatureActivity) {
            BaseActivityInjector.injectInteractionListener(createSignatureActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(createSignatureActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(createSignatureActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(createSignatureActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(createSignatureActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(createSignatureActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(createSignatureActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(createSignatureActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(createSignatureActivity, new Scheduler());
            BaseActivityInjector.injectSession(createSignatureActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(createSignatureActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(createSignatureActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(createSignatureActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(createSignatureActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(createSignatureActivity, (ServiceFactory) this.sessionProvider.get());
            CreateSignatureActivityInjector.injectController(createSignatureActivity, (SignatureController) this.notificationHelper.get());
            CreateSignatureActivityInjector.injectInteractionListener(createSignatureActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            CreateSignatureActivityInjector.injectFileUploadCache(createSignatureActivity, (FileUploadCache) this.component.fileUploadCacheProvider.get());
            return createSignatureActivity;
        }

        /**
         * Built per call around the app-level FileUploadCache, so signature views and the
         * signature activities read and write one cache whenever that provider is scoped.
         */
        private ParameterSignatureView createParameterView() {
            return new ParameterSignatureView((FileUploadCache) this.component.fileUploadCacheProvider.get());
        }

        /**
         * Variant of the signature screen: the controller is replaced by a helper from
         * createSignatureFeatureFlagHelper(). The base wiring and the upload cache are the same as
         * in the plain signature activity.
         */
        private CreateSignatureFlagOnActivity injectCreateSignatureFlagOnActivity(CreateSignatureFlagOnActivity createSignatureFlagOnActivity) {
            BaseActivityInjector.injectInteractionListener(createSignatureFlagOnActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(createSignatureFlagOnActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(createSignatureFlagOnActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(createSignatureFlagOnActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(createSignatureFlagOnActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(createSignatureFlagOnActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(createSignatureFlagOnActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(createSignatureFlagOnActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(createSignatureFlagOnActivity, new Scheduler());
            BaseActivityInjector.injectSession(createSignatureFlagOnActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(createSignatureFlagOnActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(createSignatureFlagOnActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(createSignatureFlagOnActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(createSignatureFlagOnActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(createSignatureFlagOnActivity, (ServiceFactory) this.sessionProvider.get());
            CreateSignatureFlagOnActivityInjector.injectHelper(createSignatureFlagOnActivity, createSignatureFeatureFlagHelper());
            CreateSignatureFlagOnActivityInjector.injectFileUploadCache(createSignatureFlagOnActivity, (FileUploadCache) this.component.fileUploadCacheProvider.get());
            return createSignatureFlagOnActivity;
        }

        /**
         * Text parameter views take a helper created per call by newNotificationsHelper().
         */
        private ParameterTextView createTextParameterView() {
            return new ParameterTextView(newNotificationsHelper());
        }

        /**
         * The deep link screen gets only one extra member, its presenter from
         * createJobSyncService(). Everything else is the shared base wiring.
         */
        private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
            BaseActivityInjector.injectInteractionListener(deepLinkActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(deepLinkActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(deepLinkActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(deepLinkActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(deepLinkActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(deepLinkActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(deepLinkActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(deepLinkActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(deepLinkActivity, new Scheduler());
            BaseActivityInjector.injectSession(deepLinkActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(deepLinkActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(deepLinkActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(deepLinkActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(deepLinkActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(deepLinkActivity, (ServiceFactory) this.sessionProvider.get());
            DeepLinkActivityInjector.setPresenter(deepLinkActivity, createJobSyncService());
            return deepLinkActivity;
        }

        /**
         * Single-parameter views resolve their parameter types through the app-wide
         * ParameterRegistry.
         */
        private SingleParameterView createSingleParameterView() {
            return new SingleParameterView((ParameterRegistry) this.component.parameterRegistryProvider.get());
        }

        /**
         * The cast to Activity only succeeds if applicationContext yields an Activity instance. A
         * ClassCastException is thrown at get() time otherwise.
         */
        private ActivityHelper createActivityHelper() {
            return new ActivityHelper((Activity) this.applicationContext.get());
        }

        /**
         * The edit profile screen receives its presenter from this component's
         * alarmRepositoryProvider. Everything else comes from the app component, and a new sync
         * manager is created per injection through createSyncManager().
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity editProfileActivity) {
            BaseActivityInjector.injectInteractionListener(editProfileActivity, (InteractionListener) this.component.interactionListenerProvider.get());
            BaseActivityInjector.injectMessageRepository(editProfileActivity, this.parent.createMessageRepository());
            BaseActivityInjector.injectEventBus(editProfileActivity, (EventDispatcher) this.component.eventBusProvider.get());
            BaseActivityInjector.injectViewUtils(editProfileActivity, new ViewUtils());
            BaseActivityInjector.injectNfcTagHandler(editProfileActivity, (NfcTagHandler) this.businessProvider.get());
            BaseActivityInjector.injectProgressOverlay(editProfileActivity, (ProgressOverlay) this.clientDashboardProvider.get());
            BaseActivityInjector.injectSyncCollection(editProfileActivity, this.parent.createSyncCollection());
            BaseActivityInjector.injectLoadingDialog(editProfileActivity, (LoadingDialog) this.authProvider.get());
            BaseActivityInjector.injectScheduler(editProfileActivity, new Scheduler());
            BaseActivityInjector.injectSession(editProfileActivity, (Session) this.component.sessionProvider.get());
            BaseActivityInjector.injectSnackbarMaker(editProfileActivity, newPhotoHelper());
            BaseActivityInjector.injectFeatureFlags(editProfileActivity, (FeatureFlags) this.component.featureFlagsProvider.get());
            BaseActivityInjector.injectSessionManager(editProfileActivity, (SessionManager) this.component.sessionManagerProvider.get());
            BaseActivityInjector.injectSyncService(editProfileActivity, (SyncService) this.component.syncServiceProvider.get());
            BaseActivityInjector.injectServiceFactory(editProfileActivity, (ServiceFactory) this.sessionProvider.get());
            EditProfileActivityInjector.setPresenter(editProfileActivity, (EditProfilePresenter) this.alarmRepositoryProvider.get());
            // The user session, job manager, session and sync service set here are the same
            // app-level objects the base block has already injected, so both references point at
            // one instance whenever those providers are scoped.
            EditProfileActivityInjector.setHelper(editProfileActivity, (UserSession) this.component.userSessionProvider.get());
            EditProfileActivityInjector.setJobManager(editProfileActivity, (JobManager) this.component.jobManagerProvider.get());
            EditProfileActivityInjector.setSettings(editProfileActivity, (Session) this.component.sessionProvider.get());
            EditProfileActivityInjector.setSessionStore(editProfileActivity, (SyncService) this.component.syncServiceProvider.get());
            EditProfileActivityInjector.setDataService(editProfileActivity, this.component.createSyncManager());
            return editProfileActivity;
        }
    }
}
