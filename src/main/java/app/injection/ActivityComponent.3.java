package app.injection;

import app.analytics.Analytics;
import app.api.CarerApi;
import app.api.ProvidedServiceApi;
import app.api.ServiceAssetsApi;
import app.api.ServiceDetailsApi;
import app.api.service.ServiceSummariesApi;
import app.api.service.SkinConditionsApi;
import app.api.SubscribedServiceApi;
import app.auth.AuthContext;
import app.auth.AuthHandler;
import app.auth.TokenStore;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.JobModule;
import app.events.EventDispatcher;
import app.jobs.CacheJob;
import app.jobs.CleanupJob;
import app.jobs.JobRunner;
import app.jobs.LogoutJob;
import app.jobs.MessageJob;
import app.jobs.NotificationJob;
import app.jobs.PingJob;
import app.jobs.ReportJob;
import app.jobs.ResponseJob;
import app.jobs.ServiceResponseMapper;
import app.jobs.SessionJob;
import app.jobs.StatusJob;
import app.jobs.UploadJob;
import app.network.ConnectivityChecker;
import app.repository.ProvidedServiceRepository;
import app.repository.ShiftRepository;
import app.session.di.AppDependenciesFactory;
import app.session.di.ProvidedServiceSyncHandler;
import app.session.di.ServicesSyncHandler;
import app.settings.AppSettings;
import app.util.ModelContext;
import app.storage.UserStore;
import app.util.TimeSource;
import app.util.UsageStatistics;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJobInjector;
import uk.co.elladex.carerapp.business.job.api.RemoteSyncJobInjector;
import uk.co.elladex.carerapp.business.job.api.ReportApiJobInjector;
import uk.co.elladex.carerapp.business.job.db.BaseDbJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkers;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServices;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServicesInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJobInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.db.LocalDataSetsLoader;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandler;
import uk.co.elladex.carerapp.business.sync.SyncController;
import uk.co.elladex.carerapp.business.sync.SyncTracker;
import uk.co.elladex.carerapp.data.model.collection.CarePlanCollection;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ChartCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientCollection;
import uk.co.elladex.carerapp.data.model.collection.FormDefinitionQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedGroupQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;

/**
 * Dependency graph: the application-level injector and the job-level injector,
 * with the member injection for the background jobs.
 */
public abstract class ActivityComponent {

  private static final class AppComponentImpl implements AppInjector {
    private Provider applicationContextProvider;
    private Provider notificationManagerProvider;
    private Provider realmConfigurationProvider;
    private Provider gsonProvider;
    private Provider okHttpClientProvider;
    private Provider applicationProvider;
    private Provider retrofitProvider;
    private Provider sharedPreferencesProvider;
    private Provider crashReporterProvider;
    private Provider loggerProvider;
    private Provider clockProvider;
    private Provider localeProvider;
    private Provider deviceInfoProvider;
    private Provider workManagerProvider;
    private Provider encryptionProvider;
    private Provider keyStoreProvider;
    private Provider databaseProvider;
    private Provider migrationProvider;
    private Provider imageLoaderProvider;
    private Provider fileStorageProvider;
    private Provider permissionCheckerProvider;
    private Provider featureFlagsProvider;
    private Provider configProvider;
    private Provider syncControllerProvider;
    private Provider networkMonitorProvider;
    private Provider backgroundExecutorProvider;
    private Provider mainExecutorProvider;
    private Provider serializerProvider;
    private Provider dateFormatterProvider;
    private Provider timeZoneProvider;
    private Provider environmentProvider;
    private Provider appVersionProvider;
    private Provider installationIdProvider;
    private Provider needQueryProvider;
    private Provider messagingProvider;
    private Provider authInterceptorProvider;
    private Provider cacheProvider;
    private Provider userAgentProvider;
    private Provider apiUrlProvider;
    private Provider pushTokenProvider;
    private Provider badgeProvider;
    /**
     * Holds a reference to this same instance under a fixed name, so the job graph built in
     * createJobHandler receives the app graph itself and can reach its providers through it.
     */
    private final AppComponentImpl appComponentImpl = this;

    @Override
    public void injectReportJobMembers(ReportJob job) {
      injectReportJob(job);
    }

    @Override
    public void injectSessionJobMembers(SessionJob job) {
      injectSessionJob(job);
    }

    /**
     * Each call builds a new JobComponentImpl. Its job-level providers, such as the token store,
     * connectivity checker and API providers, therefore belong to that one handler and are not
     * shared with handlers from other calls. App-level providers are still reached through the
     * shared appComponentImpl.
     */
    @Override
    public JobHandler createJobHandler(JobModule jobModule, AuthContext authContext) {
      // Both arguments are checked before the job graph is built, so a null module or auth context
      // fails here rather than partway through wiring a job.
      Preconditions.checkNotNull(jobModule);
      Preconditions.checkNotNull(authContext);
      return new JobComponentImpl(appComponentImpl, jobModule, authContext);
    }

    @Override
    public void injectCleanupJobMembers(CleanupJob job) {
      injectCleanupJob(job);
    }

    @Override
    public void injectJobRunnerMembers(JobRunner runner) {
      injectJobRunner(runner);
    }

    @Override
    public void injectStatusJobMembers(StatusJob job) {
      injectStatusJob(job);
    }

    @Override
    public void injectMessageHandlerMembers(NotificationMessageHandler handler) {
      injectMessageHandler(handler);
    }

    @Override
    public void injectCacheJobMembers(CacheJob job) {
      injectCacheJob(job);
    }

    @Override
    public void injectController(LogoutJob job) {
      injectLogoutJob(job);
    }

    @Override
    public void injectPingJobMembers(PingJob job) {
      injectPingJob(job);
    }

    @Override
    public void injectNotificationJobMembers(NotificationJob job) {
      injectNotificationJob(job);
    }

    @Override
    public void injectApplicationMembers(CarerApplication application) {
      injectApplication(application);
    }

    @Override
    public void injectDataSource(MessageJob job) {
      injectMessageJob(job);
    }

    @Override
    public void injectUploadJobMembers(UploadJob job) {
      injectUploadJob(job);
    }

    @Override
    public void injectResponseJobMembers(ResponseJob job) {
      injectResponseJob(job);
    }

    @Override
    public void injectServiceResponseMapperMembers(ServiceResponseMapper mapper) {
      injectDeleteJob(mapper);
    }

    /**
     * The init methods run strictly in this order, and each one assigns some of the provider
     * fields above. A provider field stays null until its init method has run, so a step that
     * reads another provider must come after the step that sets it. Reordering these calls, or
     * moving a field from one method to another, can leave a field null when a later step reads
     * it, and that shows up as a NullPointerException while the graph is being built.
     */
    private AppComponentImpl(AppModule2 appModule2, AppModule appModule) {
      initializeCoreProviders(appModule2, appModule);
      initializeSyncProviders(appModule2, appModule);
      initializeDataProviders(appModule2, appModule);
      initializeRepositoryProviders(appModule2, appModule);
      initNotificationProviders(appModule2, appModule);
      initJobProviders(appModule2, appModule);
      initDataProviders(appModule2, appModule);
      initRepositoryProviders(appModule2, appModule);
      initUiProviders(appModule2, appModule);
      initializeUiProviders(appModule2, appModule);
    }
  }

  /**
   * This is the job-level graph. Fields declared here are scoped to one handler instance, while
   * anything read through appComponentImpl comes from the application-level graph. Each inject
   * method fills a job in base-to-subclass order and then returns the same instance it was given.
   */
  private static final class JobComponentImpl implements JobHandler {
    private Provider careNoteProvider;
    private Provider assessmentProvider;
    private Provider bodyMapProvider;
    private Provider chartProvider;
    private Provider deviceProvider;
    private Provider escalationProvider;
    private Provider formProvider;
    private Provider goalProvider;
    private Provider handoverProvider;
    private Provider incidentProvider;
    private Provider journalProvider;
    private Provider keyWorkerProvider;
    private Provider locationProvider;
    private Provider medicationProvider;
    private Provider needProvider;
    private Provider observationProvider;
    private Provider personProvider;
    private Provider questionnaireProvider;
    private Provider reportProvider;
    private Provider scheduleProvider;
    private Provider taskProvider;
    private Provider userProvider;
    private Provider visitProvider;
    private Provider wellbeingProvider;
    private Provider fluidIntakeProvider;
    private Provider diaryProvider;
    private Provider serviceWriterProvider;
    private Provider alertProvider;
    private Provider subscribedServiceApiProvider;
    private Provider consentProvider;
    private Provider dashboardProvider;
    private Provider documentProvider;
    private Provider eventProvider;
    private Provider emergencyContactProvider;
    private Provider familyProvider;
    private Provider serviceSummariesApiProvider;
    private Provider groupProvider;
    private Provider summaryWriterProvider;
    private Provider historyProvider;
    private Provider hydrationProvider;
    private Provider inboxProvider;
    private Provider interventionProvider;
    private Provider journeyProvider;
    private Provider servicesStateProvider;
    private Provider kpiProvider;
    private Provider kitchenProvider;
    private Provider tokenStoreProvider;
    private Provider languageProvider;
    private Provider connectivityCheckerProvider;
    private Provider mealProvider;
    private Provider nutritionProvider;
    private Provider noteProvider;
    private Provider organisationProvider;
    private Provider outcomeProvider;
    private Provider planProvider;
    private Provider painScoreProvider;
    private Provider providedServiceApiProvider;
    private Provider queueProvider;
    private Provider riskProvider;
    private Provider reviewProvider;
    private Provider shiftProvider;
    private Provider skinProvider;
    private Provider teamProvider;
    private Provider temperatureProvider;
    private Provider unitProvider;
    private Provider skinConditionsApiProvider;
    private Provider vitalsProvider;
    private Provider visitorProvider;
    private Provider syncTrackerProvider;
    private Provider weightProvider;
    private Provider carerApiProvider;
    private Provider exportProvider;
    private Provider serviceDetailsApiProvider;
    private Provider annualReviewProvider;
    private Provider serviceAssetsApiProvider;
    private Provider zoneProvider;
    private final JobComponentImpl jobComponentImpl = this;
    /**
     * This is the parent graph passed in by createJobHandler. Every appComponentImpl.xxxProvider
     * read below goes through it.
     */
    private final AppComponentImpl appComponentImpl;
    private final JobModule jobModule;

    /**
     * Built new on each call from the app-level model context and analytics. The other create
     * methods below follow the same pattern and cache nothing.
     */
    private ClientCollection createClientCollection() {
      return new ClientCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    /**
     * Each DB job gets its own new TimeSource, not a shared one. The same holds for every inject
     * method that calls injectTimeSource.
     */
    private GetLocalHandoverJob injectGetLocalHandoverJob(GetLocalHandoverJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      // The interaction query is supplied by createSkinRepository. The same factory feeds the
      // interactions and instance-interactions jobs, each call producing a new object.
      GetLocalHandoverJobInjector.injectInteractionQuery(job, createSkinRepository());
      GetLocalHandoverJobInjector.injectRelatedModelLoader(job, createDataHelper());
      GetLocalHandoverJobInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
      return job;
    }

    /**
     * The connectivity checker and carer API come from this handler's job-level providers, while
     * the job manager comes from the app graph. The job receives one AuthHandler here.
     */
    private GetRemoteReportJob injectGetRemoteReportJob(GetRemoteReportJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      // The provider fields are raw Provider types, so every get() result is cast. A provider
      // bound to a different type would fail with ClassCastException at this line, when the job is
      // injected, not when the job runs.
      ReportApiJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      ReportApiJobInjector.injectTimeSource(job, new TimeSource());
      GetRemoteReportJobInjector.injectCarerApi(job, (CarerApi) carerApiProvider.get());
      return job;
    }

    /**
     * The writer factory is built new each call. The form definition query, event dispatcher and
     * analytics come from the app graph.
     */
    private LocalDataSetsLoader createLocalDataSetsLoader() {
      return new LocalDataSetsLoader((FormDefinitionQuery) appComponentImpl.formDefinitionQueryProvider.get(),
          createWriterFactory(), (EventDispatcher) appComponentImpl.eventDispatcherProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    private ServicesSyncHandler createServicesSyncHandler() {
      // servicesStateProvider is passed as a Provider rather than resolved here, so the handler
      // resolves it at its own time of use. The other arguments are resolved or built right now,
      // and createDataHelper and createAuthHandler yield fresh objects.
      return new ServicesSyncHandler((Analytics) appComponentImpl.analyticsProvider.get(), servicesStateProvider,
          createDataHelper(), (CarerApi) carerApiProvider.get(), createAuthHandler(),
          (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
    }

    /**
     * Both the message query and the receiver query are new objects for this job.
     */
    private GetLocalInboxMessagesJob injectGetLocalInboxMessagesJob(GetLocalInboxMessagesJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      GetLocalInboxMessagesJobInjector.injectMessageQuery(job, createMessageQuery());
      GetLocalInboxMessagesJobInjector.injectMessageReceiverQuery(job, createMessageReceiverQuery());
      return job;
    }

    /**
     * Injection runs in layers: BaseApiJobInjector, then RemoteSyncJobInjector, then the job's own
     * injector. The two createAuthHandler calls here produce two distinct AuthHandler objects.
     */
    private GetRemoteServiceJob injectGetRemoteServiceJob(GetRemoteServiceJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteServiceJobInjector.injectServiceDetailsApi(job, (ServiceDetailsApi) serviceDetailsApiProvider.get());
      // The provider itself is handed over rather than a writer, so the job decides when, and how
      // often, to call get().
      GetRemoteServiceJobInjector.injectServiceWriterProvider(job, serviceWriterProvider);
      return job;
    }

    private UserCredentialsQuery createUserCredentialsQuery() {
      return new UserCredentialsQuery((ModelContext) appComponentImpl.modelContextProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    /**
     * A new AuthHandler is built on every call; nothing caches it. It pairs the job-level token
     * store with the app-level settings and user store. Because of this, a job that receives an
     * auth handler through several injectors gets separate instances rather than one shared
     * object.
     */
    private AuthHandler createAuthHandler() {
      return new AuthHandler((TokenStore) tokenStoreProvider.get(), (AppSettings) appComponentImpl.appSettingsProvider.get(),
          (UserStore) appComponentImpl.userStoreProvider.get());
    }

    private GetLocalInteractionsJob injectGetLocalInteractionsJob(GetLocalInteractionsJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      GetLocalInteractionsJobInjector.injectInteractionQuery(job, createSkinRepository());
      GetLocalInteractionsJobInjector.injectResponsiblePersonQuery(job, createResponsiblePersonQuery());
      GetLocalInteractionsJobInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
      return job;
    }

    /**
     * Same layered order as the other remote sync jobs. The two createAuthHandler calls give two
     * separate instances. The summary writer is passed as a provider, so the job resolves it
     * itself.
     */
    private GetRemoteServiceSummariesJob injectGetRemoteServiceSummariesJob(GetRemoteServiceSummariesJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteServiceSummariesJobInjector.injectServiceSummariesApi(job,
          (ServiceSummariesApi) serviceSummariesApiProvider.get());
      GetRemoteServiceSummariesJobInjector.injectSummaryWriterProvider(job, summaryWriterProvider);
      return job;
    }

    /**
     * As in the sync handlers, servicesStateProvider is passed unresolved while analytics and
     * organisation terms are resolved at construction.
     */
    private AppDependenciesFactory createSyncDependencies() {
      return new AppDependenciesFactory((Analytics) appComponentImpl.analyticsProvider.get(), servicesStateProvider,
          (OrganisationTerms) appComponentImpl.organisationTermsProvider.get());
    }

    /**
     * Only a time source and a new person collection are injected here.
     */
    private GetLocalKeyWorkers injectGetLocalKeyWorkers(GetLocalKeyWorkers workers) {
      BaseDbJobInjector.injectTimeSource(workers, new TimeSource());
      GetLocalKeyWorkersInjector.injectPersonCollection(workers, createPersonCollection());
      return workers;
    }

    /**
     * Besides the shared sync wiring, this job takes three API clients, the app-level user store
     * and the service writer provider. Two distinct AuthHandler instances are created.
     */
    private GetRemoteServicesJob injectGetRemoteServicesJob(GetRemoteServicesJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteServicesJobInjector.injectCarerApi(job, (CarerApi) carerApiProvider.get());
      GetRemoteServicesJobInjector.injectServiceDetailsApi(job, (ServiceDetailsApi) serviceDetailsApiProvider.get());
      GetRemoteServicesJobInjector.injectServiceAssetsApi(job, (ServiceAssetsApi) serviceAssetsApiProvider.get());
      GetRemoteServicesJobInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
      GetRemoteServicesJobInjector.injectServiceWriterProvider(job, serviceWriterProvider);
      return job;
    }

    private CarePlanCollection createCarePlanCollection() {
      return new CarePlanCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    /**
     * Uses a new message query, separate from any held by the inbox job.
     */
    private GetLocalMessageJob injectGetLocalMessageJob(GetLocalMessageJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      GetLocalMessageJobInjector.injectMessageQuery(job, createMessageQuery());
      return job;
    }

    /**
     * The shift allocation query is built new. The shift repository comes from the app graph, and
     * the writer stays a provider.
     */
    private GetRemoteShiftAllocationsJob injectGetRemoteShiftAllocationsJob(GetRemoteShiftAllocationsJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteShiftAllocationsJobInjector.injectCarerApi(job, (CarerApi) carerApiProvider.get());
      GetRemoteShiftAllocationsJobInjector.injectServiceWriterProvider(job, serviceWriterProvider);
      GetRemoteShiftAllocationsJobInjector.injectShiftAllocationQuery(job, createShiftAllocationQuery());
      GetRemoteShiftAllocationsJobInjector.injectShiftRepository(job,
          (ShiftRepository) appComponentImpl.shiftRepositoryProvider.get());
      return job;
    }

    private ChartCollection createChartCollection() {
      return new ChartCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    /**
     * Usage statistics come from the app graph. The provided-service collection and the usage
     * query are new for this job.
     */
    private GetLocalMostUsedProvidedServices injectGetLocalMostUsedProvidedServices(
        GetLocalMostUsedProvidedServices services) {
      BaseDbJobInjector.injectTimeSource(services, new TimeSource());
      GetLocalMostUsedProvidedServicesInjector.injectUsageStatistics(services,
          (UsageStatistics) appComponentImpl.usageStatisticsProvider.get());
      GetLocalMostUsedProvidedServicesInjector.injectProvidedServiceCollection(services, createProvidedServiceCollection());
      GetLocalMostUsedProvidedServicesInjector.injectServiceUsageQuery(services, createServiceUsageQuery());
      return services;
    }

    /**
     * Same layered wiring as the other remote sync jobs, but createAuthHandler is called three
     * times here. The job therefore holds three distinct AuthHandler instances, one from each
     * injector that takes one.
     */
    private GetRemoteSkinConditionsJob injectGetRemoteSkinConditionsJob(GetRemoteSkinConditionsJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteSkinConditionsJobInjector.injectAnalytics(job, (Analytics) appComponentImpl.analyticsProvider.get());
      GetRemoteSkinConditionsJobInjector.injectRelatedModelLoader(job, createDataHelper());
      GetRemoteSkinConditionsJobInjector.injectSkinConditionsApi(job, (SkinConditionsApi) skinConditionsApiProvider.get());
      GetRemoteSkinConditionsJobInjector.injectServiceWriterProvider(job, serviceWriterProvider);
      GetRemoteSkinConditionsJobInjector.injectAuthHandler(job, createAuthHandler());
      return job;
    }

    private CarerUpdateableServicesQuery createCarerUpdateableServicesQuery() {
      return new CarerUpdateableServicesQuery((ModelContext) appComponentImpl.modelContextProvider.get(),
          (Analytics) appComponentImpl.analyticsProvider.get());
    }

    /**
     * All three need queries are resolved from app-level providers rather than built here, so
     * scoping on those providers decides whether jobs share them.
     */
    private GetLocalNeedsJob injectGetLocalNeedsJob(GetLocalNeedsJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      GetLocalNeedsJobInjector.injectNeedQuery(job, (NeedQuery) appComponentImpl.needQueryProvider.get());
      GetLocalNeedsJobInjector.injectNeedGroupQuery(job, (NeedGroupQuery) appComponentImpl.needGroupQueryProvider.get());
      GetLocalNeedsJobInjector.injectNeedProvidedServiceQuery(job,
          (NeedProvidedServiceQuery) appComponentImpl.needProvidedServiceQueryProvider.get());
      return job;
    }

    /**
     * Same layered wiring as the other remote sync jobs, with two distinct AuthHandler instances.
     * The subscribed-service API comes from this handler's job-level provider.
     */
    private GetRemoteSubscribedServiceJob injectGetRemoteSubscribedServiceJob(GetRemoteSubscribedServiceJob job) {
      BaseApiJobInjector.injectJobManager(job, (JobManager) appComponentImpl.jobManagerProvider.get());
      BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
      RemoteSyncJobInjector.injectEventDispatcher(job, (EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
      RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
      RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
      RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
      RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
      GetRemoteSubscribedServiceJobInjector.injectSubscribedServiceApi(job,
          (SubscribedServiceApi) subscribedServiceApiProvider.get());
      GetRemoteSubscribedServiceJobInjector.injectServiceWriterProvider(job, serviceWriterProvider);
      return job;
    }

    /**
     * The updateable-services query and the auth handler are built new for this handler. The other
     * collaborators come from providers, app-level or job-level as prefixed.
     */
    private ProvidedServiceSyncHandler createProvidedServiceSyncHandler() {
      return new ProvidedServiceSyncHandler((Analytics) appComponentImpl.analyticsProvider.get(), servicesStateProvider,
          createCarerUpdateableServicesQuery(), (CarerApi) carerApiProvider.get(),
          (UserStore) appComponentImpl.userStoreProvider.get(), (ProvidedServiceApi) providedServiceApiProvider.get(),
          (ProvidedServiceRepository) appComponentImpl.providedServiceRepositoryProvider.get(), createAuthHandler());
    }

    /**
     * The interaction query and the responsible-person query are each built new. The user store is
     * the app-level one.
     */
    private GetLocalNourishInstanceInteractionsJob injectGetLocalNourishInstanceInteractionsJob(
        GetLocalNourishInstanceInteractionsJob job) {
      BaseDbJobInjector.injectTimeSource(job, new TimeSource());
      GetLocalNourishInstanceInteractionsJobInjector.injectInteractionQuery(job, createSkinRepository());
      GetLocalNourishInstanceInteractionsJobInjector.injectResponsiblePersonQuery(job, createResponsiblePersonQuery());
      GetLocalNourishInstanceInteractionsJobInjector.injectUserStore(job,
          (UserStore) appComponentImpl.userStoreProvider.get());
      return job;
    }
  }
}
