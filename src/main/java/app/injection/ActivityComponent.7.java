package app.injection;

import app.analytics.InteractionListener;

import android.content.res.Resources;

import app.api.service.AuthApi;
import app.api.service.CategoriesApi;
import app.api.service.DataSetsApi2;
import app.api.service.FeatureToggleApi;
import app.api.service.HealthProfilesApi;
import app.api.service.InteractionsApi;
import app.api.service.MeApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.SubscribedServicesApi;
import app.api.service.UsersApi;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import app.util.ModelContext;
import app.util.Session;

import dagger.internal.Provider;

import app.session.di.ErrorMessageMapper;
import de.greenrobot.event.EventBus;
import features.FeatureFlags;

import app.mapper.CompositeDataSource;
import app.mapper.HealthProfileMapper;

import app.di.NetworkModule;

import app.session.PrefsStore;
import preferences.UserSession;

import app.forms.Scheduler;

import tables.OrganisationsTable;
import tables.PersonPreferencesTable;
import tables.PersonalisedInteractionsTable;

import uk.co.elladex.carerapp.business.job.api.BaseApiJob;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.EditMeJob;
import uk.co.elladex.carerapp.business.job.api.EditMeJobInjector;
import uk.co.elladex.carerapp.business.job.api.EditUserJob;
import uk.co.elladex.carerapp.business.job.api.EditUserJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJob;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractionsInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNInteractionsInjector;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractionsMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractionsMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFileMembersInjector;
import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJobMembersInjector;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.CountPendingResourcesMembersInjector;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.CategoryQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;

/**
 * Holds the job-injection wiring for activity-scoped work; every factory and inject method below
 * reads application-wide bindings through the appComponent field.
 */
public abstract class ActivityComponent {

    // Builds collections and tables and injects the members of jobs created in this component.
    private static final class JobComponentImpl implements JobHandler {
        /**
         * The providers are raw Provider types, so each get() returns Object and the cast at the
         * call site decides the type. A binding of the wrong type fails with ClassCastException
         * only when that job is injected, not when the component is built.
         */
        private Provider sessionProvider;
        private Provider noteProvider;
        private Provider clockProvider;
        private Provider interactionProvider;
        private Provider contextProvider;
        private Provider cacheProvider;
        private Provider logoutProvider;
        private Provider serverProvider;
        private Provider apiClientProvider;
        private Provider requestDispatchProvider;
        private Provider authProvider2;
        private Provider healthProfileProvider;
        private Provider syncStateProvider;
        private Provider carerProvider;
        private Provider categoryProvider;
        private Provider serviceProvider;
        /**
         * Refers to this same instance.
         */
        private final JobComponentImpl self = this;
        /**
         * Source of application-scoped providers such as the job manager, event bus, session and
         * model context. Every inject method depends on it being set before any job is injected.
         */
        private final AppComponentImpl appComponent;
        private final NetworkModule module;

        /**
         * Order: base API members first, then the shared remote-fetch members, then members
         * specific to data sets. Each setter writes its own member, so a later setter does not
         * depend on an earlier one unless the job's own code reads members during injection.
         */
        private GetRemoteDataSetsJob injectDataSetsJob(GetRemoteDataSetsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            // createApiDependencies is called again at line 131. Each call site gets the result of
            // its own call, so the two members hold the same object only if that method returns a
            // shared one.
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataSetsJobMembersInjector.setService(instance, (DataSetsApi2) serviceProvider.get());
            // createServiceQuery and createWriterFactory run once per injection, so every job
            // instance receives the objects built for it here.
            GetRemoteDataSetsJobMembersInjector.setServiceCollection(instance, createServiceQuery());
            GetRemoteDataSetsJobMembersInjector.setDataSetsCollection(instance, createWriterFactory());
            // The provider itself is handed over, not a value taken from it. The job fetches the
            // value when it needs it, and may fetch it more than once.
            GetRemoteDataSetsJobMembersInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Builds a new collection on every call; callers do not share one instance.
         */
        private OrganisationCollection createOrganisationCollection() {
            return new OrganisationCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }

        /**
         * Fills only the members common to every API job, the job manager and the helper.
         * Subclass-specific members stay unset.
         */
        private BaseApiJob injectBaseApiJob2(BaseApiJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            return instance;
        }

        private GetRemoteDeepLinkInteractionJob injectDeepLinkJob(GetRemoteDeepLinkInteractionJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            // The same interactionProvider is also cast to InteractionsApi at line 294, so both
            // jobs expect that binding to supply this type.
            GetRemoteDeepLinkInteractionJobMembersInjector.setService(instance, (InteractionsApi) interactionProvider.get());
            GetRemoteDeepLinkInteractionJobMembersInjector.setPreferenceHelper(instance, (UserSession) appComponent.userSessionProvider.get());
            // This reads appComponent.sessionProvider, the application-level Session binding. It
            // is a different field from this class's own sessionProvider, which is passed on
            // unresolved at line 160.
            GetRemoteDeepLinkInteractionJobMembersInjector.setSession(instance, (Session) appComponent.sessionProvider.get());
            GetRemoteDeepLinkInteractionJobMembersInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private OrganisationUnitActiveStatesCollection createOrganisationUnitActiveStatesCollection() {
            return new OrganisationUnitActiveStatesCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }

        /**
         * A local job: it receives a Scheduler and two collections, but no job manager, event bus
         * or API members.
         */
        private CountPendingResources injectCountPendingResources2(CountPendingResources instance) {
            // A new Scheduler is built for each injected job, so no two jobs injected here share a
            // Scheduler instance.
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            CountPendingResourcesMembersInjector.setSyncRequestCollection(instance, appComponent.createSyncRequestCollection());
            // The sync file member is filled from createCarerCollection. The type that method
            // returns decides what the job can use.
            CountPendingResourcesMembersInjector.setSyncFileCollection(instance, appComponent.createCarerCollection());
            return instance;
        }

        /**
         * Analytics, event bus and session are injected through this job's own injector as well as
         * through the shared setters above. The event bus is read twice from the same provider at
         * lines 178 and 184.
         */
        private GetRemoteFeatureFlagsJob injectFeatureFlagsJob(GetRemoteFeatureFlagsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteFeatureFlagsJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
            // cacheProvider must yield a FeatureToggleApi. That is enforced only by this cast, not
            // by the field's name.
            GetRemoteFeatureFlagsJobInjector.injectFeatureFlagService(instance, (FeatureToggleApi) cacheProvider.get());
            GetRemoteFeatureFlagsJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            GetRemoteFeatureFlagsJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            return instance;
        }

        private OrganisationUnitActiveTypesCollection createOrganisationUnitActiveTypesCollection() {
            return new OrganisationUnitActiveTypesCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }

        /**
         * Does not extend the API job wiring: no job manager or helper is set, only analytics,
         * token storage, auth, notifications and Firebase messaging.
         */
        private DeleteDeviceTokenJob injectDeleteDeviceTokenJob2(DeleteDeviceTokenJob instance) {
            DeleteDeviceTokenJobMembersInjector.injectAnalytics(instance, (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
            DeleteDeviceTokenJobMembersInjector.injectDeviceToken(instance, (PrefsStore) appComponent.prefsStoreProvider.get());
            // authProvider2 must yield an AuthApi. A different binding fails on this cast when the
            // job is injected.
            DeleteDeviceTokenJobMembersInjector.injectAuthService(instance, (AuthApi) authProvider2.get());
            DeleteDeviceTokenJobMembersInjector.injectNotificationManager(instance, (AppNotificationManager) appComponent.appNotificationManagerProvider.get());
            // The FirebaseMessaging instance comes from the application component, so this job
            // shares it with the rest of the app.
            DeleteDeviceTokenJobMembersInjector.injectFirebaseInstance(instance, (FirebaseMessaging) appComponent.firebaseMessagingProvider.get());
            return instance;
        }

        private GetRemoteHandoverJob injectHandoverJob(GetRemoteHandoverJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            // Handover, interaction actions, interactions and both last-N remote jobs all take
            // their OrganisationUnitsApi from carerProvider. Changing that binding affects all
            // five.
            GetRemoteHandoverJobInjector.injectOrganisationUnitService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteHandoverJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private OrganisationUnitCollection createOrganisationUnitCollection() {
            return new OrganisationUnitCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }

        /**
         * A post job: it gets the error mapper and a new Scheduler instead of the event bus,
         * throttle and polling members of the fetch jobs.
         */
        private EditMeJob injectEditMeJob2(EditMeJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            // logoutProvider must yield a MeApi. The type here comes only from the cast.
            EditMeJobInjector.injectCarerPermissionsService(instance, (MeApi) logoutProvider.get());
            return instance;
        }

        /**
         * Sets only the five members listed. The job manager, helper and event-bus wiring used by
         * the other remote jobs are not set here, apart from the event bus at line 233.
         */
        private GetRemoteHealthProfilesJob injectHealthProfilesJob(GetRemoteHealthProfilesJob instance) {
            GetRemoteHealthProfilesJobInjector.injectClientCollection(instance, createMessageRepository());
            GetRemoteHealthProfilesJobInjector.injectEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteHealthProfilesJobInjector.injectHealthProfileCollection(instance, (HealthProfileQuery) appComponent.healthProfileQueryProvider.get());
            // A new HealthProfileMapper is created for each injected job.
            GetRemoteHealthProfilesJobInjector.injectMapper(instance, new HealthProfileMapper());
            GetRemoteHealthProfilesJobInjector.injectHealthProfileService(instance, (HealthProfilesApi) healthProfileProvider.get());
            return instance;
        }

        private OrganisationsTable createOrganisationsTable() {
            // The table receives serverProvider unresolved and reads from it itself, so the value
            // is not fixed when the table is built.
            return new OrganisationsTable((InteractionListener) appComponent.provideInteractionHandlerProvider.get(), serverProvider);
        }

        private EditUserJob injectEditUserJob2(EditUserJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            PostDataAbstractJobInjector.injectApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            PostDataAbstractJobInjector.injectScheduler(instance, new Scheduler());
            // requestDispatchProvider must yield a UsersApi.
            EditUserJobInjector.injectUserService(instance, (UsersApi) requestDispatchProvider.get());
            EditUserJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
            EditUserJobInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            return instance;
        }

        private GetRemoteInteractionActionsJob injectInteractionActionsJob(GetRemoteInteractionActionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteInteractionActionsJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            GetRemoteInteractionActionsJobInjector.injectOrganisationUnitService(instance, (OrganisationUnitsApi) carerProvider.get());
            // Receives the shared ModelContext as well as its own interaction action collection
            // built at line 266.
            GetRemoteInteractionActionsJobInjector.injectDataBaseHelper(instance, (ModelContext) appComponent.modelContextProvider.get());
            GetRemoteInteractionActionsJobInjector.injectInteractionActionCollection(instance, createLocalInteractionRepository());
            GetRemoteInteractionActionsJobInjector.injectAnalytics(instance, (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
            return instance;
        }

        private PersonCollection createPersonCollection() {
            return new PersonCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }

        /**
         * Beyond the shared fetch wiring, this job takes a categories API, a helper, a category
         * query from the application and a mapper from createSyncScheduler.
         */
        private GetAllRemoteCategoriesJob injectAllCategoriesJob(GetAllRemoteCategoriesJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetAllRemoteCategoriesJobInjector.injectCategoriesService(instance, (CategoriesApi) categoryProvider.get());
            // createDataHelper is also called at line 348, and each call site gets its own call's
            // result.
            GetAllRemoteCategoriesJobInjector.injectClientsHelper(instance, createDataHelper());
            GetAllRemoteCategoriesJobInjector.injectCategoriesCollection(instance, (CategoryQuery) appComponent.categoryQueryProvider.get());
            GetAllRemoteCategoriesJobInjector.injectCategoriesMapper(instance, createSyncScheduler());
            GetAllRemoteCategoriesJobInjector.injectManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Sets only Gson, the composite data source and the interactions API. No base or fetch
         * members are set on this job.
         */
        private GetRemoteInteractionCalculationJob injectInteractionCalculationJob(GetRemoteInteractionCalculationJob instance) {
            GetRemoteInteractionCalculationJobInjector.injectGson(instance, (Gson) appComponent.provideGsonProvider.get());
            GetRemoteInteractionCalculationJobInjector.injectMapper(instance, (CompositeDataSource) appComponent.compositeDataSourceProvider.get());
            GetRemoteInteractionCalculationJobInjector.injectInteractionCalculationService(instance, (InteractionsApi) interactionProvider.get());
            return instance;
        }

        private PersonOrganisationUnitCollection createPersonOrganisationUnitCollection() {
            // Builds a fresh PersonCollection through createPersonCollection for each instance,
            // rather than sharing one with other callers.
            return new PersonOrganisationUnitCollection((ModelContext) appComponent.modelContextProvider.get(), createPersonCollection(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get(), createAlarmRepository());
        }

        /**
         * Resources come from the application component. The file downloader and local file
         * collection are built for each injection.
         */
        private GetFileFromGenericFile injectGenericFileJob(GetFileFromGenericFile instance) {
            GetFileFromGenericFileMembersInjector.injectAnalytics(instance, (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
            GetFileFromGenericFileMembersInjector.injectFileDownloader(instance, createNetworkSource());
            GetFileFromGenericFileMembersInjector.injectGenericFileLocalFileCollection(instance, createCarerRepository());
            GetFileFromGenericFileMembersInjector.injectResources(instance, (Resources) appComponent.provideResourcesProvider.get());
            GetFileFromGenericFileMembersInjector.injectScheduler(instance, new Scheduler());
            return instance;
        }

        private GetRemoteInteractionsJob injectInteractionsJob(GetRemoteInteractionsJob instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteInteractionsJobInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteInteractionsJobInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private PersonPreferencesTable createPersonPreferencesTable() {
            return new PersonPreferencesTable((InteractionListener) appComponent.provideInteractionHandlerProvider.get(), serverProvider);
        }

        /**
         * Both last-N database jobs get their interaction collection from createSkinRepository,
         * one new object per injection.
         */
        private GetLastNDaysInteractions injectLastNDaysDbJob(GetLastNDaysInteractions instance) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            GetLastNDaysInteractionsMembersInjector.injectInteractionCollection(instance, createSkinRepository());
            return instance;
        }

        private GetRemoteLastNDaysInteractions injectRemoteLastNDaysJob(GetRemoteLastNDaysInteractions instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteLastNDaysInteractionsInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteLastNDaysInteractionsInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        private PersonalisedInteractionsTable createPersonalisedInteractionsTable() {
            // The table depends on several new objects per call: a data helper, a provided-service
            // collection and the API dependencies. noteProvider must yield a
            // SubscribedServicesApi.
            return new PersonalisedInteractionsTable((InteractionListener) appComponent.provideInteractionHandlerProvider.get(), serverProvider, createDataHelper(), createProvidedServiceCollection(), (SubscribedServicesApi) noteProvider.get(), (Session) appComponent.sessionProvider.get(), createApiDependencies());
        }

        private GetLastNInteractions injectLastNDbJob(GetLastNInteractions instance) {
            GetLocalDataAbstractJobMembersInjector.injectScheduler(instance, new Scheduler());
            GetLastNInteractionsMembersInjector.injectInteractionCollection(instance, createSkinRepository());
            return instance;
        }

        private GetRemoteLastNInteractions injectRemoteLastNJob(GetRemoteLastNInteractions instance) {
            BaseApiJobInjector.injectJobManager(instance, (JobManager) appComponent.provideJobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, (EventBus) appComponent.provideEventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, (ErrorMessageMapper) apiClientProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, (PendingSyncRequestChecker) syncStateProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
            GetRemoteLastNInteractionsInjector.setService(instance, (OrganisationUnitsApi) carerProvider.get());
            GetRemoteLastNInteractionsInjector.setManageDependenciesProvider(instance, sessionProvider);
            return instance;
        }

        /**
         * Like the other collection factories, this takes the shared ModelContext and interaction
         * listener and returns a new instance on each call.
         */
        private ProvidedServiceCollection createProvidedServiceCollection() {
            return new ProvidedServiceCollection((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.provideInteractionHandlerProvider.get());
        }
    }
}
