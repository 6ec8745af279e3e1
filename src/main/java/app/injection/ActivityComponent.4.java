package app.injection;

import app.analytics.InteractionListener;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import app.util.ModelContext;
import app.util.Session;

import dagger.internal.Provider;

import app.di.NetworkModule;

import app.session.di.ErrorMessageMapper;

import de.greenrobot.event.EventBus;

import features.FeatureFlags;

import app.mapper.CategoryTransformer;
import app.mapper.DataPointMapTransformer;
import app.mapper.DataPointTransformer;
import app.mapper.SkinConditionMapper;
import mapper.TargetMapper;
import app.mapper.UrlResolver;

import app.session.PrefsStore;
import preferences.UserSession;

import app.api.service.AuthApi;
import app.api.service.OrganisationUnitsApi;
import service.OrganisationsApi;
import app.api.service.PeopleApi;
import app.api.service.SkinConditionsApi;
import app.api.service.TranslationsApi;

import tables.CategoriesTable;
import tables.ClientDataPointsLoginTable;
import tables.ClientTypesTable;
import tables.ClientsTable;

import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJobInjector;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJob;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJobInjector;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.business.job.api.LoginJobInjector;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJobInjector;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJobInjector;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJob;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJobMembersInjector;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJobMembersInjector;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.TargetQuery;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

import app.forms.PermissionUtils;
import app.forms.Scheduler;

public abstract class ActivityComponent {

  /**
   * Injects dependencies into the job classes.
   */
  private static final class JobComponentImpl implements JobHandler {

    private Provider manageDependenciesProvider;

    private Provider authApiProvider;

    private Provider peopleApiProvider;

    private Provider translationsApiProvider;

    private Provider errorMessageMapperProvider;

    private Provider endpointProvider;

    private Provider organisationUnitsApiProvider;

    private Provider organisationsApiProvider;

    private Provider pendingSyncRequestCheckerProvider;

    private Provider skinConditionsApiProvider;

    private final NetworkModule module;

    private final AppComponentImpl appComponent;

    private final JobComponentImpl self = this;

    /**
     * Every job receives its own new Scheduler instance rather than a shared one, so nothing set
     * on one job's scheduler is seen by another job.
     */
    private GetUnreadMessagesCountJob injectGetUnreadMessagesCountJob(GetUnreadMessagesCountJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetUnreadMessagesCountJobMembersInjector.setMessageCollection(newJob, createMessageQuery());
      return newJob;
    }

    /**
     * Remote fetch jobs are filled in three layers: the base API job fields first, then the shared
     * remote-fetch fields, then the fields of the concrete job. The same order recurs in every
     * remote job below, so a new remote job should copy the whole sequence. Leaving out a layer
     * leaves those inherited fields unset.
     */
    private GetRemoteTargetsJob injectGetRemoteTargetsJob(GetRemoteTargetsJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      // createAppSignalHelper() runs twice per remote job, once for the base API layer and once
      // for the remote-fetch layer. Each layer therefore gets a separate object from that call
      // rather than one shared instance.
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteTargetsJobInjector.setTargetCollection(newJob, (TargetQuery) appComponent.targetQueryProvider.get());
      GetRemoteTargetsJobInjector.setMapper(newJob, (TargetMapper) appComponent.targetMapperProvider.get());
      GetRemoteTargetsJobInjector.setGson(newJob, (Gson) appComponent.gsonProvider.get());
      // The provider itself is passed, not a value taken from it, so the job decides when to call
      // get(). This differs from the other dependencies here, which are resolved while the job is
      // being injected.
      GetRemoteTargetsJobInjector.setManageDependenciesProvider(newJob, manageDependenciesProvider);
      return newJob;
    }

    /**
     * Local count job. The interaction and service collections are each built fresh by their
     * create methods, so this job shares no query objects with other jobs.
     */
    private GetLocalServicesCountJob injectGetLocalServicesCountJob(GetLocalServicesCountJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalServicesCountJobMembersInjector.injectInteractionCollection(newJob, createInteractionQuery());
      GetLocalServicesCountJobMembersInjector.injectServiceCollection(newJob, createServiceQuery());
      GetLocalServicesCountJobMembersInjector.injectCategoriesHelper(newJob, (ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get());
      GetLocalServicesCountJobMembersInjector.injectGson(newJob, (Gson) appComponent.gsonProvider.get());
      return newJob;
    }

    /**
     * Follows the same three-layer remote-fetch order as the targets job. Only the translations
     * service and the translation repository come after the shared fields.
     */
    private GetRemoteTranslatedDataSetsJob injectGetRemoteTranslatedDataSetsJob(GetRemoteTranslatedDataSetsJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteTranslatedDataSetsJobInjector.injectTranslatedDataSetsService(newJob, (TranslationsApi) translationsApiProvider.get());
      GetRemoteTranslatedDataSetsJobInjector.injectDataSetsTranslationCollection(newJob, createTranslationRepository());
      GetRemoteTranslatedDataSetsJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
      return newJob;
    }

    /**
     * Each call wraps the app-wide URL resolver in a new transformer.
     */
    private CategoryTransformer createCategoryTransformer() {
      return new CategoryTransformer((UrlResolver) appComponent.urlResolverProvider.get());
    }

    /**
     * The counting job and the listing job below get the same kinds of dependencies, in the same
     * order. A change to one of them probably belongs in the other as well.
     */
    private GetLocalProvidedServicesCountJob injectGetLocalProvidedServicesCountJob(GetLocalProvidedServicesCountJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalProvidedServicesCountJobMembersInjector.injectPermissionUtils(newJob, (PermissionUtils) appComponent.permissionUtilsProvider.get());
      GetLocalProvidedServicesCountJobMembersInjector.injectProvidedServiceCollection(newJob, createProvidedServiceCollection());
      GetLocalProvidedServicesCountJobMembersInjector.injectServiceCollection(newJob, createServiceQuery());
      return newJob;
    }

    private GetLocalProvidedServicesJob injectGetLocalProvidedServicesJob(GetLocalProvidedServicesJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalProvidedServicesJobMembersInjector.injectPermissionUtils(newJob, (PermissionUtils) appComponent.permissionUtilsProvider.get());
      GetLocalProvidedServicesJobMembersInjector.injectProvidedServiceCollection(newJob, createProvidedServiceCollection());
      GetLocalProvidedServicesJobMembersInjector.injectServiceCollection(newJob, createServiceQuery());
      return newJob;
    }

    /**
     * Table objects receive endpointProvider as a provider, not a resolved endpoint. The endpoint
     * is therefore looked up when the table needs it, not when the table is built.
     */
    private CategoriesTable createCategoriesTable() {
      return new CategoriesTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
    }

    /**
     * The person query is given its own new person–organisation-unit collection, built here and
     * not shared with other callers.
     */
    private PersonQuery createPersonQuery() {
      return new PersonQuery((ModelContext) appComponent.modelContextProvider.get(), createPersonOrganisationUnitCollection(), (InteractionListener) appComponent.interactionListenerProvider.get());
    }

    private GetLocalRecentInteractionsJob injectGetLocalRecentInteractionsJob(GetLocalRecentInteractionsJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalRecentInteractionsJobMembersInjector.injectInteractionCollection(newJob, createInteractionQuery());
      return newJob;
    }

    /**
     * Startup job after login. Apart from the shared remote-fetch layers, it only adds feature
     * flags and the dependency provider.
     */
    private LoggedInStartupRemoteJob injectLoggedInStartupRemoteJob(LoggedInStartupRemoteJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, createAppSignalHelper());
      LoggedInStartupRemoteJobInjector.injectFeatureFlags(newJob, (FeatureFlags) appComponent.featureFlagsProvider.get());
      LoggedInStartupRemoteJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
      return newJob;
    }

    private ClientTypesTable createClientTypesTable() {
      return new ClientTypesTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
    }

    private ClientDashboardQuery createClientDashboardQuery() {
      return new ClientDashboardQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
    }

    private GetLocalSentMessagesJob injectGetLocalSentMessagesJob(GetLocalSentMessagesJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalSentMessagesJobMembersInjector.injectMessageCollection(newJob, createMessageQuery());
      return newJob;
    }

    /**
     * The login job gets the widest set of dependencies: every table it writes, plus the session,
     * the sync throttle and the sync scheduler. Each create*Table call here builds a new table
     * instance, so this job shares no table object with other jobs. The throttle is set twice,
     * once through the remote-fetch layer as the resources manager and again through the login
     * injector. Both calls fetch it from the same app-level provider.
     */
    private LoginJob injectLoginJob(LoginJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, createAppSignalHelper());
      LoginJobInjector.injectAlarms(newJob, createAlarmsTable());
      LoginJobInjector.injectCarers(newJob, createCarersTable());
      LoginJobInjector.injectCarePlans(newJob, createCarePlansTable());
      LoginJobInjector.injectClients(newJob, createClientsTable());
      LoginJobInjector.injectFeatureFlagsTable(newJob, createFeatureFlagsTable());
      LoginJobInjector.injectInteractions(newJob, createInteractionsTable());
      LoginJobInjector.injectInteractionTypes(newJob, createInteractionTypesTable());
      LoginJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
      LoginJobInjector.injectPersonalisedInteractions(newJob, createPersonalisedInteractionsTable());
      // The same SyncThrottle provider as the remote-fetch layer above, set here as a separate
      // field of the login job.
      LoginJobInjector.injectResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      LoginJobInjector.injectSession(newJob, (Session) appComponent.sessionProvider.get());
      LoginJobInjector.injectSkinConditions(newJob, createSkinConditionsTable());
      LoginJobInjector.injectPersonPreferences(newJob, createPersonPreferencesTable());
      LoginJobInjector.injectClientDataPointsLogin(newJob, createClientDataPointsLoginTable());
      LoginJobInjector.injectRelations(newJob, createRelationsTable());
      LoginJobInjector.injectCategories(newJob, createCategoriesTable());
      LoginJobInjector.injectClientTypes(newJob, createClientTypesTable());
      LoginJobInjector.injectOrganisations(newJob, createOrganisationsTable());
      LoginJobInjector.injectDataSets(newJob, createDataSetsTable());
      LoginJobInjector.injectDataSetsTranslation(newJob, createDataSetsTranslationTable());
      LoginJobInjector.injectSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
      LoginJobInjector.injectLoginRecordsCollection(newJob, createLoginRecordRepository());
      return newJob;
    }

    private ClientDataPointsLoginTable createClientDataPointsLoginTable() {
      return new ClientDataPointsLoginTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider);
    }

    /**
     * Each summaries job gets a new summary query instance.
     */
    private GetLocalServiceSummariesJob injectGetLocalServiceSummariesJob(GetLocalServiceSummariesJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalServiceSummariesJobMembersInjector.injectServiceSummaryCollection(newJob, createServiceSummaryQuery());
      return newJob;
    }

    /**
     * The token-handling jobs skip the base API and remote-fetch layers. Their fields are set
     * directly through their own injectors, so the shared signal helper and error mapper are never
     * given to them.
     */
    private OutdatedTokenHandlerJob injectOutdatedTokenHandlerJob(OutdatedTokenHandlerJob newJob) {
      OutdatedTokenHandlerJobMembersInjector.setDataBaseHelper(newJob, (ModelContext) appComponent.modelContextProvider.get());
      OutdatedTokenHandlerJobMembersInjector.setJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      OutdatedTokenHandlerJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
      OutdatedTokenHandlerJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      OutdatedTokenHandlerJobMembersInjector.setSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
      return newJob;
    }

    /**
     * Same shape as the outdated-token job, plus the application Context from the app component.
     */
    private PermissionsHandlerJob injectPermissionsHandlerJob(PermissionsHandlerJob newJob) {
      PermissionsHandlerJobMembersInjector.setContext(newJob, (Context) appComponent.contextProvider.get());
      PermissionsHandlerJobMembersInjector.setDataBaseHelper(newJob, (ModelContext) appComponent.modelContextProvider.get());
      PermissionsHandlerJobMembersInjector.setJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      PermissionsHandlerJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
      PermissionsHandlerJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      PermissionsHandlerJobMembersInjector.setSyncScheduler(newJob, (SyncScheduler) appComponent.syncSchedulerProvider.get());
      return newJob;
    }

    /**
     * The map transformer always wraps a new DataPointTransformer, with no shared state between
     * instances.
     */
    private DataPointMapTransformer createDataPointMapTransformer() {
      return new DataPointMapTransformer(new DataPointTransformer());
    }

    /**
     * The client-types service is typed as OrganisationsApi and comes from
     * organisationsApiProvider, not from a client-types-specific provider.
     */
    private GetRemoteActiveClientTypesJob injectGetRemoteActiveClientTypesJob(GetRemoteActiveClientTypesJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(newJob, (EventBus) appComponent.eventBusProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(newJob, (SyncThrottle) appComponent.syncThrottleProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(newJob, (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(newJob, createAppSignalHelper());
      GetRemoteActiveClientTypesJobInjector.injectClientTypesService(newJob, (OrganisationsApi) organisationsApiProvider.get());
      GetRemoteActiveClientTypesJobInjector.injectSession(newJob, (Session) appComponent.sessionProvider.get());
      GetRemoteActiveClientTypesJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
      return newJob;
    }

    /**
     * The query is built from the app-wide model context and interaction listener, and each call
     * makes a new instance.
     */
    private ClientDataPointsQuery createClientDataPointsQuery() {
      return new ClientDataPointsQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
    }

    /**
     * The shift allocation and carer shift allocation collections are built separately, so changes
     * to one creation path do not affect the other.
     */
    private GetLocalShiftAllocationsJob injectGetLocalShiftAllocationsJob(GetLocalShiftAllocationsJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetLocalShiftAllocationsJobMembersInjector.setShiftAllocationCollection(newJob, createShiftAllocationQuery());
      GetLocalShiftAllocationsJobMembersInjector.setCarerShiftAllocationCollection(newJob, createCarerShiftAllocationsCollection());
      return newJob;
    }

    private ClientTypeQuery createClientTypeQuery() {
      return new ClientTypeQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
    }

    /**
     * The device-token job reads the stored token through PrefsStore and gets the
     * FirebaseMessaging instance from the app component. Its scheduler, like the others, is a new
     * instance.
     */
    private PostDeviceTokenJob injectPostDeviceTokenJob(PostDeviceTokenJob newJob) {
      PostDeviceTokenJobMembersInjector.setAnalytics(newJob, (InteractionListener) appComponent.interactionListenerProvider.get());
      PostDeviceTokenJobMembersInjector.setDeviceToken(newJob, (PrefsStore) appComponent.prefsStoreProvider.get());
      PostDeviceTokenJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
      PostDeviceTokenJobMembersInjector.setAuthService(newJob, (AuthApi) authApiProvider.get());
      PostDeviceTokenJobMembersInjector.setFirebaseInstance(newJob, (FirebaseMessaging) appComponent.firebaseMessagingProvider.get());
      PostDeviceTokenJobMembersInjector.setScheduler(newJob, new Scheduler());
      return newJob;
    }

    /**
     * The alarm collection is created by the app component, while the other collections come from
     * this component's own factory methods.
     */
    private GetOpenedAlarmsJob injectGetOpenedAlarmsJob(GetOpenedAlarmsJob newJob) {
      GetLocalDataAbstractJobMembersInjector.injectScheduler(newJob, new Scheduler());
      GetOpenedAlarmsJobMembersInjector.setAlarmCollection(newJob, appComponent.createAlarmCollection());
      GetOpenedAlarmsJobMembersInjector.setInteractionCollection(newJob, createInteractionQuery());
      GetOpenedAlarmsJobMembersInjector.setPersonCollection(newJob, createPersonCollection());
      GetOpenedAlarmsJobMembersInjector.setPersonOrganisationUnitCollection(newJob, createPersonOrganisationUnitCollection());
      GetOpenedAlarmsJobMembersInjector.setSession(newJob, (Session) appComponent.sessionProvider.get());
      return newJob;
    }

    /**
     * Post jobs use the base API layer followed by the post layer (error mapper and scheduler).
     * They do not use the remote-fetch layer, so they get no event bus, sync throttle or sync
     * polling.
     */
    private PostRemoteSkinConditionJob injectPostRemoteSkinConditionJob(PostRemoteSkinConditionJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      PostDataAbstractJobInjector.injectApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      PostDataAbstractJobInjector.injectScheduler(newJob, new Scheduler());
      PostRemoteSkinConditionJobInjector.injectAnalytics(newJob, (InteractionListener) appComponent.interactionListenerProvider.get());
      PostRemoteSkinConditionJobInjector.injectSkinConditionService(newJob, (SkinConditionsApi) skinConditionsApiProvider.get());
      PostRemoteSkinConditionJobInjector.injectManageDependenciesProvider(newJob, manageDependenciesProvider);
      PostRemoteSkinConditionJobInjector.injectSkinConditionMapper(newJob, (SkinConditionMapper) appComponent.skinConditionMapperProvider.get());
      return newJob;
    }

    /**
     * Same base-then-post order as the skin condition job. The person preferences come from the
     * app-wide UserSession and are sent using the shared Gson instance.
     */
    private PutRemotePersonPreferencesJob injectPutRemotePersonPreferencesJob(PutRemotePersonPreferencesJob newJob) {
      BaseApiJobInjector.injectJobManager(newJob, (JobManager) appComponent.jobManagerProvider.get());
      BaseApiJobInjector.injectAppSignalHelper(newJob, createAppSignalHelper());
      PostDataAbstractJobInjector.injectApiResponseHelper(newJob, (ErrorMessageMapper) errorMessageMapperProvider.get());
      PostDataAbstractJobInjector.injectScheduler(newJob, new Scheduler());
      PutRemotePersonPreferencesJobInjector.injectPeopleService(newJob, (PeopleApi) peopleApiProvider.get());
      PutRemotePersonPreferencesJobInjector.injectPreferenceHelper(newJob, (UserSession) appComponent.userSessionProvider.get());
      PutRemotePersonPreferencesJobInjector.injectGson(newJob, (Gson) appComponent.gsonProvider.get());
      return newJob;
    }

    /**
     * Unlike the other tables, clients also take the organisation units API, resolved at
     * construction time, and a new signal helper.
     */
    private ClientsTable createClientsTable() {
      return new ClientsTable((InteractionListener) appComponent.interactionListenerProvider.get(), endpointProvider, (OrganisationUnitsApi) organisationUnitsApiProvider.get(), createAppSignalHelper());
    }
  }
}
