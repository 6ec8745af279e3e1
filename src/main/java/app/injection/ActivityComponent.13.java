package app.injection;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import checks.SessionStateChecker;
import clientinteraction.ClientInteractionPresenter;
import common.DataPointFormatter;
import common.DataPointsHelper;
import app.forms.JobCallback;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SyncService;
import app.forms.ViewUtils;
import app.util.FileUploadCache;
import app.util.Session;
import dagger.internal.Provider;
import errors.ErrorReporter;
import de.greenrobot.event.EventBus;
import features.FeatureFlags;
import images.ImageLoader2;
import app.analytics.InteractionListener;
import login.SessionPresenter;
import managers.AuthManager;
import managers.ClientDashboardManager;
import needssummary.NeedsSummaryListPresenter;
import nfc.NfcClientListPresenter;
import nfc.NfcProvidedServiceListPresenter;
import app.meltavan.MeltaVanPresenter;
import residents.ResidentsListPresenter;
import resources.ResourceProvider;
import services.ServicesListPresenter;
import settings.SettingsStore;
import tracking.SessionTracker;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.BusinessFacade;
import uk.co.elladex.carerapp.business.LocaleManager;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileCareInformationPresenter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileContactDetails;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileContactDetailsPresenter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeaderPresenterImpl;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfilePresenterImpl;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceAdapter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.ChangeConfirmationDialog;
import uk.co.elladex.carerapp.ui.interactiondetails.ChangeConfirmationDialogFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersPresenterFactory;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivity;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListActivityInjector;
import uk.co.elladex.carerapp.ui.needs.NeedsSummaryListAdapter;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectionManager;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivityMembersInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignaturePresenter;
import uk.co.elladex.carerapp.ui.pin.PinActivity;
import uk.co.elladex.carerapp.ui.pin.PinActivityInjector;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivityInjector;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivityInjector;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListPresenterBinder;
import uk.co.elladex.carerapp.ui.view.activity.NfcClientListActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcClientListActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivityInjector;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivityInjector;
import uk.co.elladex.carerapp.ui.widgets.SlideMenu;
import app.session.UserSession;

/**
 * Dependency injection for the app's activities.
 */
public abstract class ActivityComponent {

    /**
     * Injects activities and builds presenters and helpers for them. Every Provider field is a raw
     * type, so each get() result is cast at the use site, and a provider bound to the wrong type
     * fails only at runtime, with a ClassCastException when that activity is injected.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        private Provider hasDispatchingActivityAndroidInjectorProvider;
        private Provider needsSummaryPresenter;
        private Provider needsSummaryListAdapter;
        private Provider presenterProvider;
        private Provider messageTypeProvider;
        private Provider adapterProvider;
        private Provider helperProvider;
        private Provider managerProvider;
        private Provider repositoryProvider;
        private Provider viewModelProvider;
        private Provider handlerProvider;
        private Provider personPickerProvider;
        private Provider businessProvider;
        private Provider servicesListPresenterProvider;
        private Provider contextProvider2;
        private Provider clientDashboardProvider;
        private Provider nfcServicePresenterProvider;
        private Provider authProvider;
        private Provider errorReporterProvider;
        private Provider sessionProvider;
        private Provider alertProvider;
        private Provider residentsListPresenter;
        private Provider slideMenu;
        /**
         * Source of the application-wide providers and factory methods that this component reads
         * from for every activity.
         */
        private final AppComponentImpl appComponent;
        /**
         * Supplies the per-call factories (message repository, sync collection, alarm repository)
         * used below. Each injection calls them again rather than sharing one result.
         */
        private final JobComponentImpl activityModule;

        /**
         * Fills the ParentActivity members first and then the two needs-summary members. The base
         * block is identical in every inject method here, so a new ParentActivity dependency has
         * to be added to all of them.
         */
        private NeedsSummaryListActivity injectNeedsSummaryListActivity(NeedsSummaryListActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            // ViewUtils and Scheduler are created with new on every injection, so no two
            // activities share an instance.
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());
            // The presenter and adapter come from their own providers, and any scoping depends on
            // how those providers were built.
            NeedsSummaryListActivityInjector.setPresenter(activity, (NeedsSummaryListPresenter) needsSummaryPresenter.get());
            NeedsSummaryListActivityInjector.setAdapter(activity, (NeedsSummaryListAdapter) needsSummaryListAdapter.get());
            return activity;
        }

        /**
         * The incident helper is built fresh for each presenter. The other three arguments come
         * from application-level providers.
         */
        private ClientInteractionPresenter createClientInteractionPresenter() {
            return new ClientInteractionPresenter(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FileUploadCache) appComponent.fileUploadCacheProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    createIncidentHelper()
            );
        }

        private ClientProfileCareInformationPresenter createClientProfileCareInformationPresenter() {
            return new ClientProfileCareInformationPresenter(
                    (Session) appComponent.currentSessionProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (OrganisationTerms) appComponent.organisationTermsProvider.get()
            );
        }

        /**
         * This activity receives the ParentActivity members, then the residents-list members, then
         * its own NFC presenter. That order matches its injectors from base to subclass.
         */
        private NfcClientListActivity injectNfcClientListActivity(NfcClientListActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());

            // The sync manager and the adapter are created on each call, while the remaining
            // residents-list members come from providers.
            ResidentsListActivityInjector.injectSyncManager(activity, appComponent.createSyncManager());
            ResidentsListActivityInjector.injectAdapter(activity, createResidentsListAdapter());
            ResidentsListActivityInjector.injectPresenter(activity, (ResidentsListPresenter) residentsListPresenter.get());
            ResidentsListActivityInjector.injectSlideMenu(activity, (SlideMenu) slideMenu.get());
            // Sync service, interaction listener and session are injected again through the
            // residents-list injector, separately from the base block above. Removing either call
            // leaves the matching member unset for that injector.
            ResidentsListActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ResidentsListActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ResidentsListActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ResidentsListActivityInjector.injectUserSession(activity, (UserSession) appComponent.userSessionProvider.get());
            ResidentsListActivityInjector.injectSyncScheduler(activity, (SyncScheduler) appComponent.syncSchedulerProvider.get());

            // The value taken from this provider is cast to NfcClientListPresenter. Binding it to
            // anything else throws at injection time.
            NfcClientListActivityInjector.injectNfcPresenter(activity, (NfcClientListPresenter) hasDispatchingActivityAndroidInjectorProvider.get());
            return activity;
        }

        /**
         * The returned dialog is built from whatever context contextProvider2 supplies at the time
         * of the call.
         */
        private ChangeConfirmationDialog provideInteractionDetailsHelper() {
            return ChangeConfirmationDialogFactory.create((Context) contextProvider2.get());
        }

        /**
         * The contact-details presenter is created directly with no dependencies, so a new
         * instance backs each view.
         */
        private ClientProfileContactDetails createClientProfileContactDetails() {
            return new ClientProfileContactDetails(
                    (Context) contextProvider2.get(),
                    new ClientProfileContactDetailsPresenter()
            );
        }

        /**
         * Fills the ParentActivity members, then the services-list presenter, then the NFC
         * provided-service presenter.
         */
        private NfcProvidedServiceListActivity injectNfcProvidedServiceListActivity(NfcProvidedServiceListActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());

            // The services-list presenter is injected through its own binder, separate from the
            // activity's injector for the NFC presenter.
            ServicesListPresenterBinder.injectPresenter(activity, (ServicesListPresenter) servicesListPresenterProvider.get());
            NfcProvidedServiceListActivityInjector.injectNfcPresenter(activity, (NfcProvidedServiceListPresenter) nfcServicePresenterProvider.get());
            return activity;
        }

        /**
         * This method gives each caller a new adapter with its own Scheduler. The body-location
         * index and the formatter come from application providers.
         */
        private SkinInstanceAdapter createSkinInstanceAdapter() {
            return new SkinInstanceAdapter(
                    (Context) contextProvider2.get(),
                    new Scheduler(),
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get()
            );
        }

        /**
         * The instruction-files presenter is created per call and passed alongside the shared
         * session and query objects.
         */
        private ClientProfileHeaderPresenterImpl createClientProfileDataHelper() {
            return new ClientProfileHeaderPresenterImpl(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(),
                    createInstructionFilesPresenter(),
                    (Session) appComponent.currentSessionProvider.get()
            );
        }

        /**
         * After the base members, this injects the person-picker selection manager from a provider
         * and a helper built new on each call.
         */
        private ParameterPersonPickerSelectorActivity injectParameterPersonPickerSelectorActivity(ParameterPersonPickerSelectorActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());

            ParameterPersonPickerSelectorActivityMembersInjector.setSelectionManager(activity,
                    (ParameterPersonPickerSelectionManager) personPickerProvider.get());
            ParameterPersonPickerSelectorActivityMembersInjector.setHelper(activity, createPersonPickerHelper());
            return activity;
        }

        /**
         * The argument order must match the SkinInstanceViewerPresenter constructor. Several
         * arguments share no types that would catch a swap, for example the two repositories.
         */
        private SkinInstanceViewerPresenter createInstanceViewerPresenter() {
            return new SkinInstanceViewerPresenter(
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    createSkinInstanceAdapter(),
                    activityModule.createMessageRepository(),
                    activityModule.createAlarmRepository(),
                    (EventBus) appComponent.eventBusProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (NetworkUtils) appComponent.networkUtilsProvider.get(),
                    new Scheduler(),
                    (Session) appComponent.currentSessionProvider.get(),
                    (NourishInstanceCollection) appComponent.instanceCollectionProvider.get(),
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get()
            );
        }

        /**
         * This presenter gets its own message repository instance from the activity module.
         */
        private ClientProfilePresenterImpl createClientProfileActionsPresenter() {
            return new ClientProfilePresenterImpl(
                    activityModule.createMessageRepository(),
                    (EventBus) appComponent.eventBusProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (Session) appComponent.currentSessionProvider.get()
            );
        }

        /**
         * This is the base-only injection for activities that need nothing beyond the
         * ParentActivity members.
         */
        private ParentActivity injectParentActivity(ParentActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());
            return activity;
        }

        /**
         * The checker is bound to whatever session the current-session provider returns at
         * construction.
         */
        private SessionStateChecker createSessionStateChecker() {
            return new SessionStateChecker((Session) appComponent.currentSessionProvider.get());
        }

        /**
         * The presenter is built through its factory rather than a constructor, and it gets a new
         * Scheduler.
         */
        private ComputedParametersPresenter createComputedParametersPresenter() {
            return ComputedParametersPresenterFactory.create(
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (NetworkUtils) appComponent.networkUtilsProvider.get(),
                    new Scheduler()
            );
        }

        /**
         * After the base members, the PIN presenter is created per injection rather than taken
         * from a provider.
         */
        private PinActivity injectPinActivity(PinActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());
            PinActivityInjector.injectPresenter(activity, createPinPresenter());
            return activity;
        }

        /**
         * The thirteen arguments are positional, and several are created per call: the message
         * repository, the sync client, the Scheduler and the activity helper.
         */
        private SessionPresenter createSessionPresenter() {
            return new SessionPresenter(
                    (Session) appComponent.currentSessionProvider.get(),
                    (SessionTracker) sessionProvider.get(),
                    (LocaleManager) appComponent.localeManagerProvider.get(),
                    activityModule.createMessageRepository(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (SettingsStore) appComponent.settingsStoreProvider.get(),
                    appComponent.createSyncClient(),
                    (JobCallback) appComponent.jobCallbackProvider.get(),
                    new Scheduler(),
                    createActivityHelper(),
                    (ErrorReporter) errorReporterProvider.get(),
                    (UserSession) appComponent.userSessionProvider.get()
            );
        }

        /**
         * The signature presenter depends only on the file upload cache.
         */
        private SignaturePresenter createSignaturePresenter() {
            return new SignaturePresenter((FileUploadCache) appComponent.fileUploadCacheProvider.get());
        }

        /**
         * Fills the base members, then the re-sign-in members, some of which repeat base
         * dependencies through this activity's own injector.
         */
        private MeltaVanActivity injectMeltaVanActivity(MeltaVanActivity activity) {
            ParentActivityInjector.injectInteractionListener(activity, (InteractionListener) appComponent.interactionListenerProvider.get());
            ParentActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            ParentActivityInjector.injectEventBus(activity, (EventBus) appComponent.eventBusProvider.get());
            ParentActivityInjector.injectViewUtils(activity, new ViewUtils());
            ParentActivityInjector.injectBusinessFacade(activity, (BusinessFacade) businessProvider.get());
            ParentActivityInjector.injectClientDashboardManager(activity, (ClientDashboardManager) clientDashboardProvider.get());
            ParentActivityInjector.injectSyncCollection(activity, activityModule.createSyncCollection());
            ParentActivityInjector.injectAuthManager(activity, (AuthManager) authProvider.get());
            ParentActivityInjector.injectScheduler(activity, new Scheduler());
            ParentActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            ParentActivityInjector.injectPhotoHelper(activity, newPhotoHelper());
            ParentActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            ParentActivityInjector.injectSessionManager(activity, (SessionManager) appComponent.sessionManagerProvider.get());
            ParentActivityInjector.injectSyncService(activity, (SyncService) appComponent.syncServiceProvider.get());
            ParentActivityInjector.injectSessionTracker(activity, (SessionTracker) sessionProvider.get());

            // The value from alertProvider is cast to MeltaVanPresenter, and the value from
            // messageTypeProvider is cast to ImageLoader2. Both casts are checked only when this
            // runs.
            MeltaVanActivityInjector.injectPresenter(activity, (MeltaVanPresenter) alertProvider.get());
            MeltaVanActivityInjector.injectImageLoader(activity, (ImageLoader2) messageTypeProvider.get());
            MeltaVanActivityInjector.injectUserSession(activity, (UserSession) appComponent.userSessionProvider.get());
            MeltaVanActivityInjector.injectSession(activity, (Session) appComponent.currentSessionProvider.get());
            MeltaVanActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            // A second message repository is created here, separate from the one injected by the
            // base block.
            MeltaVanActivityInjector.injectMessageRepository(activity, activityModule.createMessageRepository());
            return activity;
        }

        /**
         * The resources resolve against the context from contextProvider2 at construction.
         */
        private ResourceProvider createResourceProvider() {
            return new ResourceProvider((Context) contextProvider2.get());
        }

        /**
         * Combines the client data-points query with the formatter. Both come from application
         * providers.
         */
        private DataPointsHelper createDataPointsHelper() {
            return new DataPointsHelper(
                    (ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get(),
                    (DataPointFormatter) appComponent.dataPointFormatterProvider.get()
            );
        }
    }
}
