package app.injection;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.util.Session;

import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.AsyncJobInjector;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJobInjector;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJobInjector;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.BaseJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdaterFactory;
import uk.co.elladex.carerapp.business.sync.FileUploaderFactory;
import uk.co.elladex.carerapp.business.sync.ServiceSyncFactory;
import uk.co.elladex.carerapp.business.sync.SyncCoordinatorFactory;
import uk.co.elladex.carerapp.business.sync.SyncResponsePolling;
import uk.co.elladex.carerapp.business.sync.SyncResponsePollingFactory;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.CarerCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientRelationCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.InstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.InteractionCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ModelQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ResponsibleQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SessionFilteredQuery;
import uk.co.elladex.carerapp.data.model.collection.SessionFilteredQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQueryFactory;

/**
 * Holds the job-scoped wiring below; the abstract outer type only encloses it and declares no
 * members of its own.
 */
public abstract class ActivityComponent {

    /**
     * Wires the providers used by background jobs and injects their members.
     */
    private static final class JobComponentImpl implements JobHandler {
        /**
         * Every provider field starts null and is filled by the initializeProviders methods. A
         * factory keeps the provider reference it is handed, so a field must be assigned before
         * any later factory reads it. Fields wrapped in DoubleCheck.provider return one shared
         * instance per JobComponentImpl; the bare factory fields build a new object on each get().
         */
        private Provider organisationUnitCollectionProvider;
        private Provider clientRelationCollectionProvider;
        private Provider personOrganisationUnitCollectionProvider;
        private Provider carerCollectionProvider;
        private Provider personCollectionProvider;
        private Provider nonSystemPersonCollectionProvider;
        private Provider carerUpdateableServicesQueryProvider;
        private Provider serviceQueryProvider;
        private Provider providedServiceCollectionProvider;
        private Provider subscribedServiceQueryProvider;
        private Provider responsibleQueryProvider;
        private Provider serviceSummaryQueryProvider;
        private Provider shiftAllocationQueryProvider;
        private Provider clientLibraryServicesQueryProvider;
        private Provider organisationCollectionProvider;
        private Provider activeClientTypeCollectionProvider;
        private Provider organisationUnitActiveTypesCollectionProvider;
        private Provider userCredentialsQueryProvider;
        private Provider interactionActionQueryProvider;
        private Provider stateFilterQueryProvider;
        private Provider dataSetsQueryProvider;
        private Provider modelQueryProvider;
        private Provider sessionFilteredQueryProvider;
        private Provider localCollectionsProvider;
        private Provider providedServicesApiProvider;
        private Provider appSignalReporterProvider;
        private Provider localDataManagerProvider;
        private Provider carersApiProvider;
        private Provider servicesApiProvider;
        private Provider clientTypesApiProvider;
        private Provider clockProvider;
        private Provider shiftsApiProvider;
        private Provider headerInterceptorProvider;
        private Provider devicesApiProvider;
        private Provider networkConnectivityInterceptorProvider;
        private Provider systemApiProvider;
        private Provider loggingInterceptorProvider;
        private Provider dataRepositoryProvider;
        private Provider stethoInterceptorProvider;
        private Provider notificationsApiProvider;
        private Provider requestBufferProvider;
        private Provider interactionFiltersApiProvider;
        private Provider okHttpClientProvider;
        private Provider endpointProvider;
        private Provider appSignalSourceProvider;
        private Provider clientDataPointsUpdaterProvider;
        private Provider appSignalHelperProvider;
        private Provider fileUploaderProvider;
        private Provider apiResponseHelperProvider;
        private Provider serviceSyncProvider;
        private Provider baseUrlProvider;
        private Provider syncCoordinatorProvider;
        private Provider retrofitProvider;
        private Provider organisationUnitsApiProvider;
        private Provider authApiProvider;
        private Provider messagingApiProvider;
        private Provider authInterceptorProvider;
        private Provider alternateRetrofitProvider;
        private Provider sessionStoreProvider;
        private Provider organisationsApiProvider;
        private Provider localStoreProvider;
        private Provider translationsApiProvider;
        private Provider clientCollectionProvider;
        private Provider dataSetsApiProvider;
        private Provider interactionCollectionProvider;
        private Provider throttleApiProvider;
        private Provider syncApiProvider;
        private Provider healthTeamApiProvider;
        private Provider syncResponsePollingProvider;
        private Provider mediaApiProvider;
        private Provider clientsApiProvider;
        private Provider assessmentsApiProvider;
        private Provider interactionsApiProvider;
        private Provider clientServicesApiProvider;
        private Provider clientRecordsApiProvider;
        private Provider profileApiProvider;
        /**
         * Holds the same reference as this.
         */
        private final JobComponentImpl self = this;
        /**
         * Supplies the application-wide providers (session, analytics, event bus, job manager and
         * others). The providers here combine them with the job-scoped ones.
         */
        private final AppComponentImpl appComponent;
        /**
         * Kept as a field because localDataManager() builds a LocalDataManager directly with it,
         * outside the initializeProviders methods.
         */
        private final app.di.NetworkModule networkModule;

        /**
         * Must run before initializeProvidersB and initializeProvidersC. It assigns
         * retrofitProvider, okHttpClientProvider, clientCollectionProvider,
         * interactionCollectionProvider, syncApiProvider, clientsApiProvider and the organisation
         * unit collections, which those methods pass on to other factories. If it ran later, they
         * would capture null providers.
         */
        private void initializeProvidersA(app.di.NetworkModule networkModule,
                appsignal.AppSignalModule appSignalModule) {
            // Memoised, so AppSignal source creation and any other user of the clock share one
            // instance.
            clockProvider = DoubleCheck.provider(appsignal.ClockFactory.create(appSignalModule));
            headerInterceptorProvider = DoubleCheck.provider(
                    app.session.di.HeaderInterceptorFactory.create(appComponent.headerSourceProvider));
            networkConnectivityInterceptorProvider = DoubleCheck.provider(
                    app.session.di.NetworkConnectivityInterceptorFactory.create(appComponent.networkUtilsProvider));
            loggingInterceptorProvider = DoubleCheck.provider(app.di.LoggingInterceptorFactory.create(networkModule));
            stethoInterceptorProvider = DoubleCheck.provider(app.di.StethoInterceptorFactory.create(networkModule));
            // The chained assignment stores the field and also keeps a local copy. The client
            // factory on the next statement receives that same buffer provider.
            Provider requestBuffer = requestBufferProvider = DoubleCheck.provider(
                    app.di.RequestBufferFactory.create(networkModule));
            // The interceptors are handed over in this argument order, so they must already be
            // assigned above. The header, connectivity, logging and Stetho interceptors all come
            // from the four preceding statements.
            Provider okHttpClient = okHttpClientProvider = DoubleCheck.provider(
                    app.di.OkHttpClientFactory.create(networkModule, headerInterceptorProvider,
                            networkConnectivityInterceptorProvider, loggingInterceptorProvider,
                            stethoInterceptorProvider, requestBuffer));
            // appSignalSourceProvider is assigned inside the argument list. The helper is
            // therefore built on top of the source, which reuses the shared OkHttp client and the
            // clock from above.
            appSignalHelperProvider = DoubleCheck.provider(appsignal.AppSignalHelperFactory.create(appSignalModule,
                    appSignalSourceProvider = DoubleCheck.provider(appsignal.AppSignalSourceFactory.create(
                            appSignalModule, clockProvider, okHttpClient, appComponent.gsonProvider))));
            // Memoised, so every job injected below receives the same ApiResponseHelper.
            apiResponseHelperProvider = DoubleCheck.provider(core.ApiResponseHelperFactory.create(
                    appComponent.contextProvider, appComponent.analyticsProvider));
            // Three fields are assigned here, innermost first: baseUrlProvider (from the session),
            // then retrofitProvider (from the base URL, client and Gson), then authApiProvider.
            // Every later *ApiFactory and the auth interceptor read retrofitProvider, so this
            // statement must come before all of them.
            authApiProvider = DoubleCheck.provider(app.di.AuthApiFactory.create(networkModule,
                    retrofitProvider = DoubleCheck.provider(app.di.RetrofitFactory.create(networkModule,
                            baseUrlProvider = DoubleCheck.provider(
                                    app.di.BaseUrlFactory.create(networkModule, appComponent.sessionProvider)),
                            okHttpClientProvider, appComponent.gsonProvider))));
            // Depends on retrofitProvider from the statement above. Moving it earlier would
            // capture a null provider.
            authInterceptorProvider = DoubleCheck.provider(
                    network.AuthInterceptorFactory.create(networkModule, retrofitProvider));
            sessionStoreProvider = DoubleCheck.provider(
                    storage.SessionStoreFactory.create(appComponent.sessionProvider));
            localStoreProvider = DoubleCheck.provider(storage.LocalStoreFactory.create());
            // Not memoised. Each get() returns a new ClientCollection, and this provider is shared
            // by sync polling, local collections, file upload and service sync.
            clientCollectionProvider = ClientCollectionFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            // Not memoised, like the client collection. Sync polling and the local collections
            // each get their own InteractionCollection per get().
            interactionCollectionProvider = InteractionCollectionFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            syncApiProvider = DoubleCheck.provider(network.SyncApiFactory.create(networkModule, retrofitProvider));
            // Needs the client and interaction collection providers and syncApiProvider, all
            // assigned just above. It is memoised, so every job shares one polling instance.
            syncResponsePollingProvider = DoubleCheck.provider(SyncResponsePollingFactory.create(
                    appComponent.syncStatusPublisherProvider, clientCollectionProvider,
                    appComponent.syncEntriesProvider, interactionCollectionProvider, syncApiProvider));
            clientsApiProvider = DoubleCheck.provider(network.ClientsApiFactory.create(networkModule, retrofitProvider));
            interactionsApiProvider = DoubleCheck.provider(
                    network.InteractionsApiFactory.create(networkModule, retrofitProvider));
            clientRecordsApiProvider = DoubleCheck.provider(
                    network.ClientRecordsApiFactory.create(networkModule, retrofitProvider));
            // Assigned here, in the first pass, because initializeProvidersB builds
            // carerCollectionProvider from this provider and the next one.
            organisationUnitCollectionProvider = OrganisationUnitCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            personOrganisationUnitCollectionProvider = PersonOrganisationUnitCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
        }

        /**
         * Member order follows the job's type hierarchy: base API job members first, then the
         * remote-data members, then the members specific to this job. The same order is repeated
         * in the other GetRemote injectors.
         */
        private GetRemoteClientInteractionsJob injectGetRemoteClientInteractionsJob(
                GetRemoteClientInteractionsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (events.EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (core.ApiResponseHelper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (SyncResponsePolling) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalReporter(job, appSignalReporter());
            GetRemoteClientInteractionsJobInjector.injectClientsApi(job, (api.ClientsApi) clientsApiProvider.get());
            // Passes the provider rather than an instance. Each get() the job makes yields a new
            // LocalDataManager, because localDataManagerProvider is not memoised.
            GetRemoteClientInteractionsJobInjector.injectLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new ClientDataManager on every call. The endpoint is passed as a provider, so
         * the manager can create an endpoint when it needs one.
         */
        private manager.ClientDataManager clientDataManager() {
            return new manager.ClientDataManager((analytics.Analytics) appComponent.analyticsProvider.get(),
                    endpointProvider, collectionHelper(), (config.AppSettings) appComponent.appSettingsProvider.get(),
                    (api.ClientsApi) clientsApiProvider.get(), (api.InteractionsApi) interactionsApiProvider.get(),
                    (Session) appComponent.sessionProvider.get(), appSignalReporter());
        }

        /**
         * Runs after initializeProvidersA, whose organisation unit, client and interaction
         * collection providers it consumes. It must also run before initializeProvidersC, which
         * reads localCollectionsProvider, providedServicesApiProvider, appSignalReporterProvider,
         * dataSetsQueryProvider and the service query providers set here.
         */
        private void initializeProvidersB(app.di.NetworkModule networkModule,
                appsignal.AppSignalModule appSignalModule) {
            // Uses both organisation unit providers from initializeProvidersA. The person
            // collection on the next statement in turn depends on this one.
            carerCollectionProvider = CarerCollectionFactory.create(appComponent.modelContextProvider,
                    organisationUnitCollectionProvider, appComponent.analyticsProvider,
                    personOrganisationUnitCollectionProvider);
            personCollectionProvider = PersonCollectionFactory.create(appComponent.modelContextProvider,
                    carerCollectionProvider, appComponent.analyticsProvider);
            nonSystemPersonCollectionProvider = NonSystemPersonCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            carerUpdateableServicesQueryProvider = CarerUpdateableServicesQueryFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            serviceQueryProvider = ServiceQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            providedServiceCollectionProvider = ProvidedServiceCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            subscribedServiceQueryProvider = SubscribedServiceQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            responsibleQueryProvider = ResponsibleQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            serviceSummaryQueryProvider = ServiceSummaryQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            shiftAllocationQueryProvider = ShiftAllocationQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            clientLibraryServicesQueryProvider = ClientLibraryServicesQueryFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            organisationCollectionProvider = OrganisationCollectionFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            activeClientTypeCollectionProvider = ActiveClientTypeCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            organisationUnitActiveTypesCollectionProvider = OrganisationUnitActiveTypesCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
            userCredentialsQueryProvider = UserCredentialsQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            // The only query here that also receives the job manager provider.
            interactionActionQueryProvider = InteractionActionQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider, appComponent.jobManagerProvider);
            stateFilterQueryProvider = StateFilterQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            dataSetsQueryProvider = DataSetsQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            modelQueryProvider = ModelQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider);
            sessionFilteredQueryProvider = SessionFilteredQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.analyticsProvider, appComponent.sessionProvider);
            // Arguments are positional and must keep the LocalCollections constructor order.
            // localCollections() below repeats the same order with direct instances. Not memoised,
            // so each get() assembles a fresh set of collections.
            localCollectionsProvider = core.LocalCollectionsFactory.create(clientCollectionProvider,
                    appComponent.syncEntriesProvider, carerCollectionProvider, personCollectionProvider,
                    nonSystemPersonCollectionProvider, carerUpdateableServicesQueryProvider,
                    appComponent.healthProfileQueryProvider, serviceQueryProvider, providedServiceCollectionProvider,
                    subscribedServiceQueryProvider, interactionCollectionProvider, responsibleQueryProvider,
                    serviceSummaryQueryProvider, appComponent.needQueryProvider, shiftAllocationQueryProvider,
                    appComponent.skinConditionQueryProvider, appComponent.clientDataPointsQueryProvider,
                    personOrganisationUnitCollectionProvider, clientLibraryServicesQueryProvider,
                    organisationCollectionProvider, activeClientTypeCollectionProvider,
                    organisationUnitActiveTypesCollectionProvider, userCredentialsQueryProvider,
                    interactionActionQueryProvider, stateFilterQueryProvider, dataSetsQueryProvider,
                    appComponent.instanceCollectionProvider, modelQueryProvider, sessionFilteredQueryProvider);
            // Assigned here rather than with the other APIs in initializeProvidersC because
            // localDataManagerProvider, two statements below, needs it already set.
            providedServicesApiProvider = DoubleCheck.provider(
                    network.ProvidedServicesApiFactory.create(networkModule, retrofitProvider));
            // Not memoised, so a new reporter is created per get(). It must be assigned before
            // localDataManagerProvider, which captures it.
            appSignalReporterProvider = appsignal.AppSignalReporterFactory.create(appSignalHelperProvider,
                    appComponent.userPreferencesProvider, appComponent.sessionProvider);
            // Not memoised, so every get() builds a new LocalDataManager. The jobs below receive
            // this provider itself, not an instance, so each get() they make yields a separate
            // manager.
            localDataManagerProvider = network.LocalDataManagerFactory.create(networkModule, localCollectionsProvider,
                    appComponent.syncSettingsProvider, clientsApiProvider, interactionsApiProvider,
                    providedServicesApiProvider, appComponent.sessionProvider, appSignalReporterProvider,
                    appComponent.eventBusProvider);
            carersApiProvider = DoubleCheck.provider(network.CarersApiFactory.create(networkModule, retrofitProvider));
        }

        /**
         * Same member sequence as the interactions job, but uses the client records API in place
         * of the clients API.
         */
        private GetRemoteClientNeedsJob injectGetRemoteClientNeedsJob(GetRemoteClientNeedsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (events.EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (core.ApiResponseHelper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (SyncResponsePolling) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalReporter(job, appSignalReporter());
            GetRemoteClientNeedsJobInjector.injectClientRecordsApi(job,
                    (api.ClientRecordsApi) clientRecordsApiProvider.get());
            GetRemoteClientNeedsJobInjector.injectLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new query on every call, with the current session from the app-wide provider.
         */
        private SessionFilteredQuery sessionFilteredQuery() {
            return new SessionFilteredQuery((app.util.ModelContext) appComponent.modelContextProvider.get(),
                    (analytics.Analytics) appComponent.analyticsProvider.get(),
                    (Session) appComponent.sessionProvider.get());
        }

        /**
         * Depends on providers from both earlier passes, so it must run third. In particular it
         * needs localCollectionsProvider, providedServicesApiProvider and
         * appSignalReporterProvider for dataRepositoryProvider, and dataSetsQueryProvider and
         * serviceQueryProvider for the sync pieces.
         */
        private void initializeProvidersC(app.di.NetworkModule networkModule,
                appsignal.AppSignalModule appSignalModule) {
            servicesApiProvider = DoubleCheck.provider(network.ServicesApiFactory.create(networkModule, retrofitProvider));
            clientTypesApiProvider = DoubleCheck.provider(
                    network.ClientTypesApiFactory.create(networkModule, retrofitProvider));
            shiftsApiProvider = DoubleCheck.provider(network.ShiftsApiFactory.create(networkModule, retrofitProvider));
            devicesApiProvider = DoubleCheck.provider(network.DevicesApiFactory.create(networkModule, retrofitProvider));
            systemApiProvider = DoubleCheck.provider(network.SystemApiFactory.create(networkModule, retrofitProvider));
            // Takes the same arguments in the same order as localDataManagerProvider, and is also
            // not memoised.
            dataRepositoryProvider = network.DataRepositoryFactory.create(networkModule, localCollectionsProvider,
                    appComponent.syncSettingsProvider, clientsApiProvider, interactionsApiProvider,
                    providedServicesApiProvider, appComponent.sessionProvider, appSignalReporterProvider,
                    appComponent.eventBusProvider);
            notificationsApiProvider = DoubleCheck.provider(
                    network.NotificationsApiFactory.create(networkModule, retrofitProvider));
            interactionFiltersApiProvider = DoubleCheck.provider(
                    network.InteractionFiltersApiFactory.create(networkModule, retrofitProvider));
            // Must precede fileUploaderProvider, which captures it. Not memoised, so each get()
            // creates a new endpoint.
            endpointProvider = endpoint.EndpointFactory.create(appComponent.analyticsProvider);
            // Assigned before fileUploaderProvider because the uploader captures this provider.
            clientDataPointsUpdaterProvider = ClientDataPointsUpdaterFactory.create(
                    appComponent.clientDataPointsQueryProvider, dataSetsQueryProvider, appComponent.eventBusProvider,
                    appComponent.analyticsProvider);
            fileUploaderProvider = FileUploaderFactory.create(appComponent.analyticsProvider, clientsApiProvider,
                    appComponent.uploadQueueProvider, clientCollectionProvider, appComponent.mediaStoreProvider,
                    appComponent.filePreferencesProvider, appComponent.fileErrorReporterProvider, endpointProvider,
                    appComponent.syncLockProvider, clientDataPointsUpdaterProvider);
            // Assigned before syncCoordinatorProvider, which captures it alongside the file
            // uploader.
            serviceSyncProvider = ServiceSyncFactory.create(appComponent.analyticsProvider, clientCollectionProvider,
                    serviceQueryProvider, providedServiceCollectionProvider, subscribedServiceQueryProvider,
                    appComponent.sessionProvider, appComponent.jobManagerProvider);
            // Memoised, so the single coordinator holds on to whatever instances its file uploader
            // and service sync providers produced on its first creation.
            syncCoordinatorProvider = DoubleCheck.provider(SyncCoordinatorFactory.create(appComponent.analyticsProvider,
                    syncApiProvider, appComponent.syncNotifierProvider, appComponent.gsonProvider, fileUploaderProvider,
                    appComponent.syncLockProvider, serviceSyncProvider));
            organisationUnitsApiProvider = DoubleCheck.provider(
                    network.OrganisationUnitsApiFactory.create(networkModule, retrofitProvider));
            messagingApiProvider = DoubleCheck.provider(
                    network.MessagingApiFactory.create(networkModule, retrofitProvider));
            // alternateRetrofitProvider is assigned inside this argument list. It is built from
            // the session, the shared OkHttp client and Gson, not from retrofitProvider, and only
            // the organisations API uses it.
            organisationsApiProvider = DoubleCheck.provider(network.OrganisationsApiFactory.create(networkModule,
                    alternateRetrofitProvider = DoubleCheck.provider(app.di.AlternateRetrofitFactory.create(
                            networkModule, appComponent.sessionProvider, okHttpClientProvider,
                            appComponent.gsonProvider))));
            translationsApiProvider = DoubleCheck.provider(
                    network.TranslationsApiFactory.create(networkModule, retrofitProvider));
            dataSetsApiProvider = DoubleCheck.provider(network.DataSetsApiFactory.create(networkModule, retrofitProvider));
            throttleApiProvider = DoubleCheck.provider(network.ThrottleApiFactory.create(networkModule, retrofitProvider));
            healthTeamApiProvider = DoubleCheck.provider(
                    network.HealthTeamApiFactory.create(networkModule, retrofitProvider));
            mediaApiProvider = DoubleCheck.provider(network.MediaApiFactory.create(networkModule, retrofitProvider));
            assessmentsApiProvider = DoubleCheck.provider(
                    network.AssessmentsApiFactory.create(networkModule, retrofitProvider));
            clientServicesApiProvider = DoubleCheck.provider(
                    network.ClientServicesApiFactory.create(networkModule, retrofitProvider));
            profileApiProvider = DoubleCheck.provider(app.di.ProfileApiFactory.create(networkModule, retrofitProvider));
        }

        /**
         * Receives only session, clients API, network utils and the local data manager provider.
         * No base or remote-data members such as the job manager, event bus or throttle are set on
         * this job.
         */
        private GetRemoteClientProvidedServiceInteractionsJob injectGetRemoteClientProvidedServiceInteractionsJob(
                GetRemoteClientProvidedServiceInteractionsJob job) {
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectSession(job,
                    (Session) appComponent.sessionProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectClientsApi(job,
                    (api.ClientsApi) clientsApiProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectNetworkUtils(job,
                    (app.forms.NetworkUtils) appComponent.networkUtilsProvider.get());
            GetRemoteClientProvidedServiceInteractionsJobInjector.injectLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new collection on every call, matching the unscoped
         * interactionCollectionProvider.
         */
        private InteractionCollection interactionCollection() {
            return new InteractionCollection((app.util.ModelContext) appComponent.modelContextProvider.get(),
                    (analytics.Analytics) appComponent.analyticsProvider.get());
        }

        /**
         * Has no dependency on the other passes, so it can run in any position.
         */
        private void initializeProvidersD(app.di.NetworkModule networkModule,
                appsignal.AppSignalModule appSignalModule) {
            clientRelationCollectionProvider = ClientRelationCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.analyticsProvider);
        }

        /**
         * Same member sequence as the needs job, injecting the client records API.
         */
        private GetRemoteClientRelationsJob injectGetRemoteClientRelationsJob(GetRemoteClientRelationsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (events.EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (core.ApiResponseHelper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (SyncResponsePolling) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalReporter(job, appSignalReporter());
            GetRemoteClientRelationsJobInjector.injectClientRecordsApi(job,
                    (api.ClientRecordsApi) clientRecordsApiProvider.get());
            GetRemoteClientRelationsJobInjector.injectLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a new query on every call, from the app-wide model context and analytics.
         */
        private ClientTypeQuery clientTypeQuery() {
            return new ClientTypeQuery((app.util.ModelContext) appComponent.modelContextProvider.get(),
                    (analytics.Analytics) appComponent.analyticsProvider.get());
        }

        /**
         * Each job gets its own newly constructed Scheduler. Schedulers are not shared between
         * jobs.
         */
        private AsyncJob injectAsyncJob(AsyncJob job) {
            AsyncJobInjector.injectScheduler(job, new app.forms.Scheduler());
            return job;
        }

        /**
         * Besides the common members, this job also receives the session, and its members are set
         * through the MembersInjector variants.
         */
        private GetRemoteClientTypesJob injectGetRemoteClientTypesJob(GetRemoteClientTypesJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (events.EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (core.ApiResponseHelper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (SyncResponsePolling) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalReporter(job, appSignalReporter());
            GetRemoteClientTypesJobMembersInjector.setClientTypesApi(job,
                    (api.ClientTypesApi) clientTypesApiProvider.get());
            GetRemoteClientTypesJobMembersInjector.setSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteClientTypesJobMembersInjector.setLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Builds a LocalDataManager directly, with a freshly assembled LocalCollections and
         * resolved instances. This is separate from the instances produced by
         * localDataManagerProvider.
         */
        private core.LocalDataManager localDataManager() {
            return network.LocalDataManagerFactory.provideLocalDataManager(networkModule, localCollections(),
                    (core.SyncSettings) appComponent.syncSettingsProvider.get(),
                    (api.ClientsApi) clientsApiProvider.get(), (api.InteractionsApi) interactionsApiProvider.get(),
                    (api.ProvidedServicesApi) providedServicesApiProvider.get(),
                    (Session) appComponent.sessionProvider.get(), appSignalReporter(),
                    (events.EventBus) appComponent.eventBusProvider.get());
        }

        /**
         * The logout job gets the base members plus a new Scheduler and the memoised AuthApi. None
         * of the remote-data members are injected.
         */
        private AuthLogoutJob injectAuthLogoutJob(AuthLogoutJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            BaseJobInjector.injectApiResponseHelper(job, (core.ApiResponseHelper) apiResponseHelperProvider.get());
            BaseJobInjector.injectScheduler(job, new app.forms.Scheduler());
            AuthLogoutJobInjector.setAuthService(job, (app.api.service.AuthApi) authApiProvider.get());
            return job;
        }

        /**
         * Same member sequence as the other remote-data jobs, with the clients API.
         */
        private GetRemoteClientsJob injectGetRemoteClientsJob(GetRemoteClientsJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job,
                    (events.EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (core.ApiResponseHelper) apiResponseHelperProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (SyncResponsePolling) syncResponsePollingProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalReporter(job, appSignalReporter());
            GetRemoteClientsJobMembersInjector.setClientsApi(job, (api.ClientsApi) clientsApiProvider.get());
            GetRemoteClientsJobMembersInjector.setLocalDataManager(job, localDataManagerProvider);
            return job;
        }

        /**
         * Every collection and query here is built fresh on each call, except those taken from the
         * app-wide providers. The argument order must match the LocalCollections constructor, as
         * at the provider wiring above.
         */
        private core.LocalCollections localCollections() {
            return new core.LocalCollections(clientCollection(), appComponent.syncEntries(), carerCollection(),
                    personCollection(), nonSystemPersonCollection(), carerUpdateableServicesQuery(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(), serviceQuery(),
                    providedServiceCollection(), subscribedServiceQuery(), interactionCollection(), responsibleQuery(),
                    serviceSummaryQuery(), (NeedQuery) appComponent.needQueryProvider.get(), shiftAllocationQuery(),
                    (SkinConditionQuery) appComponent.skinConditionQueryProvider.get(),
                    (ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get(),
                    personOrganisationUnitCollection(), clientLibraryServicesQuery(), organisationCollection(),
                    activeClientTypeCollection(), organisationUnitActiveTypesCollection(), userCredentialsQuery(),
                    interactionActionQuery(), stateFilterQuery(), dataSetsQuery(),
                    (InstanceCollection) appComponent.instanceCollectionProvider.get(), modelQuery(),
                    sessionFilteredQuery());
        }

        /**
         * The auth interceptor injected here is memoised and was built from retrofitProvider. The
         * job therefore shares the same Retrofit instance as the APIs.
         */
        private AuthRequestJob injectAuthRequestJob(AuthRequestJob job) {
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJobInjector.injectAppSignalReporter(job, appSignalReporter());
            BaseJobInjector.injectApiResponseHelper(job, (core.ApiResponseHelper) apiResponseHelperProvider.get());
            BaseJobInjector.injectScheduler(job, new app.forms.Scheduler());
            AuthRequestJobInjector.injectAuthService(job, (app.api.service.AuthApi) authApiProvider.get());
            AuthRequestJobInjector.injectAnalytics(job, (analytics.Analytics) appComponent.analyticsProvider.get());
            AuthRequestJobInjector.injectAuthInterceptor(job, (api.AuthInterceptor) authInterceptorProvider.get());
            AuthRequestJobInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            AuthRequestJobInjector.injectPreferenceHelper(job,
                    (preferences.UserPreferences) appComponent.userPreferencesProvider.get());
            return job;
        }
    }
}
