package app.injection;

import app.api.ApiResponseHelper;
import app.config.ModelHelperConfig;
import app.di.NetworkModule;
import app.mapper.ClientDashboardTransformer;
import app.mapper.HealthProfileMapper;
import app.network.NetworkSource;
import app.forms.Scheduler;
import app.service.AuthService;
import app.service.CarerPermissionsService;
import app.service.ClientDashboardsService;
import app.service.ClientDataPointsService;
import app.service.ClientHealthService;
import app.service.ClientsService;
import app.service.FileDownloadService;
import app.service.FileService;
import app.service.InteractionTypesService;
import app.service.MessageService;
import app.service.PeopleService;
import app.service.ProvidedServiceService;
import app.service.SkinConditionService;
import app.table.DataSetsTable;
import app.table.DataSetsTranslationTable;
import app.table.FeatureFlagsTable;
import app.table.InteractionTypesTable;

import dagger.internal.Provider;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJobInjector;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJobInjector;
import uk.co.elladex.carerapp.business.job.api.RemoteActionJobInjector;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJobInjector;
import uk.co.elladex.carerapp.business.job.api.SendMessageJob;
import uk.co.elladex.carerapp.business.job.api.SendMessageJobInjector;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJobMembersInjector;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJobMembersInjector;
import uk.co.elladex.carerapp.business.sync.SyncManager;
import uk.co.elladex.carerapp.business.sync.SyncResponsePolling;
import uk.co.elladex.carerapp.data.model.collection.BatchQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.GenericFileLocalFileQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

/**
 * Holds member-injection helpers for background jobs. Each inject method fills an instance that
 * already exists and returns that same instance, so the caller keeps the object it passed in.
 */
public abstract class ActivityComponent {
  /**
   * Services and factories come either from appComponent or from this component's own providers.
   * Some objects are built fresh on every call (new Scheduler(), the create methods), so two jobs
   * never share those instances.
   */
  private static final class JobComponentImpl implements JobHandler {
    private final AppComponentImpl appComponent;

    private final NetworkModule networkModule;

    private Provider<ApiResponseHelper> apiResponseHelperProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<PeopleService> peopleServiceProvider;

    private Provider<ModelHelperConfig> modelHelperConfigProvider;

    private Provider<SyncResponsePolling> syncResponsePollingProvider;

    private Provider<ClientsService> clientsServiceProvider;

    private Provider<InteractionTypesService> interactionTypesServiceProvider;

    private Provider<ClientHealthService> clientHealthServiceProvider;

    private Provider<ProvidedServiceService> providedServiceServiceProvider;

    private Provider<MessageService> messageServiceProvider;

    private Provider<CarerPermissionsService> carerPermissionsServiceProvider;

    /**
     * Raw Provider with no type argument. It is handed on unresolved to the table factories, which
     * call get() on it themselves when they need it.
     */
    private Provider tableDependencyProvider;

    private Provider<SyncManager> syncManagerProvider;

    private Provider<FileService> fileServiceProvider;

    private Provider<FileDownloadService> fileDownloadServiceProvider;

    private Provider<SkinConditionService> skinConditionServiceProvider;

    private Provider<ClientDataPointsService> clientDataPointsServiceProvider;

    private Provider<ClientDashboardsService> clientDashboardsServiceProvider;

    /**
     * Raw Provider passed on as the provider object, never resolved here. Jobs receive it as a
     * provider and call it later, so the dependency is built at use time, not at injection time.
     */
    private Provider manageDependenciesProvider;

    /**
     * Fills a single-alarm fetch job. The base-job members go in first, then the remote-data
     * members, then the fields specific to this job. This is the same layering used by every
     * GetRemote* method here except the health-profile one.
     */
    private GetRemoteAlarmByIdJob injectAlarmByIdJob(final GetRemoteAlarmByIdJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      // createApiDependencies() is called again for each setter. Whether each call returns a new
      // object depends on that method.
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      // This sets the app signal helper a second time, through the remote-data injector, after
      // BaseApiJobInjector already set it. Each call passes its own createApiDependencies()
      // result.
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteAlarmByIdJobInjector.injectClientsService(instance, clientsServiceProvider.get());
      // appComponent.createCollection() is called per job, so each alarm job gets whatever that
      // method returns on that call and not a value cached here.
      GetRemoteAlarmByIdJobInjector.injectAlarmCollection(instance, appComponent.createCollection());
      GetRemoteAlarmByIdJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      return instance;
    }

    /**
     * Fills a skin-condition upload job. It uses the remote-action layering: base members, then
     * the response helper and scheduler, then the job's own fields. It does not use the
     * remote-data setters.
     */
    private PutRemoteSkinConditionJob injectSkinConditionJob(final PutRemoteSkinConditionJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      RemoteActionJobInjector.injectApiResponseHelper(instance, apiResponseHelperProvider.get());
      // A new Scheduler is made for each job. It is not taken from a provider, so no scheduler
      // instance is shared between jobs.
      RemoteActionJobInjector.injectScheduler(instance, new Scheduler());
      PutRemoteSkinConditionJobInjector.injectAnalytics(instance, appComponent.interactionListener.get());
      PutRemoteSkinConditionJobInjector.injectSkinConditionService(instance, skinConditionServiceProvider.get());
      PutRemoteSkinConditionJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      PutRemoteSkinConditionJobInjector.injectSkinConditionMapper(instance, appComponent.skinConditionMapper.get());
      PutRemoteSkinConditionJobInjector.injectSkinConditionsCollection(instance, appComponent.skinConditionQuery.get());
      return instance;
    }

    /**
     * Builds a RelatedModelLoader from a message repository, a clients collection, the current
     * session and the model-helper config. It is rebuilt on every call.
     */
    private RelatedModelLoader createDataHelper() {
      return new RelatedModelLoader(createMessageRepository(), createClientsCollection(), appComponent.session.get(), modelHelperConfigProvider.get());
    }

    /**
     * Like injectAlarmByIdJob, but it also receives a related-model loader and an interaction
     * collection. This job therefore needs the session and config to be available when it is
     * injected.
     */
    private GetRemoteAlarmsJob injectAlarmsJob(final GetRemoteAlarmsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      // createDataHelper() runs here during injection, so appComponent.session.get() is resolved
      // at that point.
      GetRemoteAlarmsJobInjector.injectClientsHelper(instance, createDataHelper());
      GetRemoteAlarmsJobInjector.injectClientsService(instance, clientsServiceProvider.get());
      GetRemoteAlarmsJobInjector.injectAlarmCollection(instance, appComponent.createCollection());
      GetRemoteAlarmsJobInjector.injectInteractionCollection(instance, createInteractionFactory());
      GetRemoteAlarmsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      return instance;
    }

    /**
     * Fills the re-sign-in job with auth, people service, session, user-session preferences, the
     * stored credentials collection and analytics. It uses remote-action layering.
     */
    private MeltaVanAuthRequestJob injectMeltaVanJob(final MeltaVanAuthRequestJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      RemoteActionJobInjector.injectApiResponseHelper(instance, apiResponseHelperProvider.get());
      RemoteActionJobInjector.injectScheduler(instance, new Scheduler());
      MeltaVanAuthRequestJobInjector.injectAuthService(instance, authServiceProvider.get());
      MeltaVanAuthRequestJobInjector.injectPeopleService(instance, peopleServiceProvider.get());
      MeltaVanAuthRequestJobInjector.injectSession(instance, appComponent.session.get());
      // The preference helper comes from appComponent.userSession, while the session comes from
      // appComponent.session. These are two separate sources.
      MeltaVanAuthRequestJobInjector.injectPreferenceHelper(instance, appComponent.userSession.get());
      MeltaVanAuthRequestJobInjector.injectUserCredentialsCollection(instance, createUserCredentialsCollection());
      MeltaVanAuthRequestJobInjector.injectAnalytics(instance, appComponent.interactionListener.get());
      return instance;
    }

    /**
     * Despite the method name, this builds a DataSetsTable from the interaction listener and the
     * unresolved table-dependency provider.
     */
    private DataSetsTable createTokenFactory() {
      return new DataSetsTable(appComponent.interactionListener.get(), tableDependencyProvider);
    }

    /**
     * Fills the job that fetches all client data points. Along with the data-point service,
     * collection and mapper, it gets a related-model loader.
     */
    private GetRemoteAllClientDataPointsJob injectAllClientDataPointsJob(
        final GetRemoteAllClientDataPointsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsService(instance, clientDataPointsServiceProvider.get());
      GetRemoteAllClientDataPointsJobInjector.injectClientsHelper(instance, createDataHelper());
      GetRemoteAllClientDataPointsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsCollection(instance, appComponent.clientDataPointsQuery.get());
      GetRemoteAllClientDataPointsJobInjector.injectClientDataPointsMapper(instance, createClientDataPointsMapper());
      // The app signal helper is set a third time here through the job's own injector, after the
      // base and remote-data setters, each with a fresh createApiDependencies() result.
      GetRemoteAllClientDataPointsJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      return instance;
    }

    /**
     * Fills the credential-saving job. It gets only base members plus feature flags, session and
     * the model context. There is no scheduler and no API response helper.
     */
    private SaveCredentialsToDatabaseJob injectSaveCredentialsJob(
        final SaveCredentialsToDatabaseJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      SaveCredentialsToDatabaseJobInjector.injectFeatureFlags(instance, appComponent.featureFlags.get());
      SaveCredentialsToDatabaseJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      SaveCredentialsToDatabaseJobInjector.injectSession(instance, appComponent.session.get());
      SaveCredentialsToDatabaseJobInjector.injectDataBaseHelper(instance, appComponent.modelContext.get());
      return instance;
    }

    /**
     * Despite the method name, this builds a DataSetsQuery over the model context and interaction
     * listener.
     */
    private DataSetsQuery createWriterFactory() {
      return new DataSetsQuery(appComponent.modelContext.get(), appComponent.interactionListener.get());
    }

    /**
     * Fills the job that fetches readable provided interactions. Its own fields are the
     * provided-service service, the deferred dependency provider and the session.
     */
    private GetRemoteAllReadableProvidedInteractionsJob injectReadableInteractionsJob(
        final GetRemoteAllReadableProvidedInteractionsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteAllReadableProvidedInteractionsJobInjector.injectProvidedServiceService(instance, providedServiceServiceProvider.get());
      GetRemoteAllReadableProvidedInteractionsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      GetRemoteAllReadableProvidedInteractionsJobInjector.injectSession(instance, appComponent.session.get());
      return instance;
    }

    /**
     * Fills the send-message job. The message mapper comes from appComponent.dataSourceAdapter.
     */
    private SendMessageJob injectSendMessageJob(final SendMessageJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      RemoteActionJobInjector.injectApiResponseHelper(instance, apiResponseHelperProvider.get());
      RemoteActionJobInjector.injectScheduler(instance, new Scheduler());
      SendMessageJobInjector.injectMessageService(instance, messageServiceProvider.get());
      SendMessageJobInjector.injectMessageMapper(instance, appComponent.dataSourceAdapter.get());
      return instance;
    }

    /**
     * Builds a BatchQuery over the model context and interaction listener, new on every call.
     */
    private BatchQuery createBatchFactory() {
      return new BatchQuery(appComponent.modelContext.get(), appComponent.interactionListener.get());
    }

    /**
     * Fills the carer-permissions fetch job. Its own fields are the permissions service, the
     * deferred dependency provider and the user-session preference helper.
     */
    private GetRemoteCarerPermissionsJob injectCarerPermissionsJob(
        final GetRemoteCarerPermissionsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteCarerPermissionsJobInjector.injectCarerPermissionsService(instance, carerPermissionsServiceProvider.get());
      GetRemoteCarerPermissionsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      GetRemoteCarerPermissionsJobInjector.injectPreferenceHelper(instance, appComponent.userSession.get());
      return instance;
    }

    /**
     * Fills the sync request job. Beyond the remote-action members it only needs the SyncManager.
     */
    private SyncRequestJob injectSyncRequestJob(final SyncRequestJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      RemoteActionJobInjector.injectApiResponseHelper(instance, apiResponseHelperProvider.get());
      RemoteActionJobInjector.injectScheduler(instance, new Scheduler());
      SyncRequestJobMembersInjector.injectSyncManager(instance, syncManagerProvider.get());
      return instance;
    }

    /**
     * Builds a DataSetsTranslationTable. It shares the unresolved table-dependency provider with
     * the other table factories.
     */
    private DataSetsTranslationTable createTranslationTable() {
      return new DataSetsTranslationTable(appComponent.interactionListener.get(), tableDependencyProvider);
    }

    /**
     * Fills the carers fetch job. It receives clientsService, not a carer-specific service, and
     * sets the app signal helper a third time.
     */
    private GetRemoteCarersJob injectCarersJob(final GetRemoteCarersJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteCarersJobInjector.injectClientsService(instance, clientsServiceProvider.get());
      GetRemoteCarersJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      GetRemoteCarersJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      return instance;
    }

    /**
     * Fills the sync-response polling job. It takes the same syncResponsePollingProvider as the
     * remote-data jobs, so what they share depends on that provider's scope.
     */
    private SyncResponsePollingJob injectSyncResponsePollingJob(
        final SyncResponsePollingJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      RemoteActionJobInjector.injectApiResponseHelper(instance, apiResponseHelperProvider.get());
      RemoteActionJobInjector.injectScheduler(instance, new Scheduler());
      SyncResponsePollingJobMembersInjector.injectSyncResponsePolling(instance, syncResponsePollingProvider.get());
      return instance;
    }

    /**
     * Despite the method name, this builds a FeatureFlagsTable from the interaction listener and
     * the unresolved table-dependency provider.
     */
    private FeatureFlagsTable createAuthFactory() {
      return new FeatureFlagsTable(appComponent.interactionListener.get(), tableDependencyProvider);
    }

    /**
     * Fills the client dashboards fetch job. A new ClientDashboardTransformer is created for each
     * job.
     */
    private GetRemoteClientDashboardsJob injectClientDashboardsJob(
        final GetRemoteClientDashboardsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteClientDashboardsJobInjector.injectClientDashboardsService(instance, clientDashboardsServiceProvider.get());
      GetRemoteClientDashboardsJobInjector.injectClientDashboardsCollection(instance, createCollectionRepository());
      GetRemoteClientDashboardsJobInjector.injectClientDashboardsMapper(instance, new ClientDashboardTransformer());
      GetRemoteClientDashboardsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      return instance;
    }

    /**
     * Builds an InteractionActionQuery. Unlike the other query factories, it also takes the job
     * manager.
     */
    private InteractionActionQuery createLocalInteractionRepository() {
      return new InteractionActionQuery(appComponent.modelContext.get(), appComponent.interactionListener.get(), appComponent.jobManager.get());
    }

    /**
     * Builds a NetworkSource from upload cache, file services, network utilities, resources and a
     * new Scheduler. Both file services are resolved here, at construction time.
     */
    private NetworkSource createNetworkSource() {
      return new NetworkSource(appComponent.interactionListener.get(), appComponent.fileUploadCache.get(), fileServiceProvider.get(), appComponent.networkUtils.get(), appComponent.resources.get(), fileDownloadServiceProvider.get(), new Scheduler());
    }

    /**
     * Fills the client data points fetch job. It is the same as the all-client variant except that
     * it has no related-model loader and no extra app-signal setter.
     */
    private GetRemoteClientDataPointsJob injectClientDataPointsJob(
        final GetRemoteClientDataPointsJob instance) {
      BaseApiJobInjector.injectJobManager(instance, appComponent.jobManager.get());
      BaseApiJobInjector.injectAppSignalHelper(instance, createApiDependencies());
      GetRemoteDataAbstractJobMembersInjector.setEventBus(instance, appComponent.eventBus.get());
      GetRemoteDataAbstractJobMembersInjector.setResourcesManager(instance, appComponent.syncThrottle.get());
      GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(instance, apiResponseHelperProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(instance, syncResponsePollingProvider.get());
      GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(instance, createApiDependencies());
      GetRemoteClientDataPointsJobInjector.injectClientDataPointsService(instance, clientDataPointsServiceProvider.get());
      GetRemoteClientDataPointsJobInjector.injectManageDependenciesProvider(instance, manageDependenciesProvider);
      GetRemoteClientDataPointsJobInjector.injectClientDataPointsCollection(instance, appComponent.clientDataPointsQuery.get());
      GetRemoteClientDataPointsJobInjector.injectClientDataPointsMapper(instance, createClientDataPointsMapper());
      return instance;
    }

    /**
     * Despite the method name, this builds an InteractionQuery over the model context and
     * interaction listener.
     */
    private InteractionQuery createInteractionFactory() {
      return new InteractionQuery(appComponent.modelContext.get(), appComponent.interactionListener.get());
    }

    /**
     * Despite the method name, this builds a GenericFileLocalFileQuery over the model context and
     * interaction listener.
     */
    private GenericFileLocalFileQuery createCarerRepository() {
      return new GenericFileLocalFileQuery(appComponent.modelContext.get(), appComponent.interactionListener.get());
    }

    /**
     * Fills the health-profile fetch job with only its own four fields. No base-job or remote-data
     * setters are called, so job manager, app signal helper, throttle, response helper and polling
     * are not set by this method.
     */
    private GetRemoteClientHealthProfileJob injectClientHealthProfileJob(
        final GetRemoteClientHealthProfileJob instance) {
      GetRemoteClientHealthProfileJobInjector.injectClientHealthService(instance, clientHealthServiceProvider.get());
      GetRemoteClientHealthProfileJobInjector.injectHealthProfileCollection(instance, appComponent.healthProfileQuery.get());
      // A new HealthProfileMapper is created for each job.
      GetRemoteClientHealthProfileJobInjector.injectHealthProfileMapper(instance, new HealthProfileMapper());
      GetRemoteClientHealthProfileJobInjector.injectEventBus(instance, appComponent.eventBus.get());
      return instance;
    }

    /**
     * Despite the method name, this builds an InteractionTypesTable. Constructing it resolves the
     * provided-service and interaction-type services and the session, and it builds three
     * collections.
     */
    private InteractionTypesTable createSessionManager() {
      return new InteractionTypesTable(appComponent.interactionListener.get(), tableDependencyProvider, providedServiceServiceProvider.get(), interactionTypesServiceProvider.get(), appComponent.session.get(), createApiDependencies(), createInteractionTypesCollection(), createServiceTypesCollection(), createProvidedServicesCollection(), appComponent.modelContext.get());
    }
  }
}
