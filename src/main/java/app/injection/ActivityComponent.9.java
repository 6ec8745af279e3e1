package app.injection;

import app.analytics.InteractionListener;
import app.api.service.ClientRelationsApi;
import de.greenrobot.event.EventBus;
import modules.ActivityModule;
import modules.CurrentUserModule;
import modules.FragmentModule;
import modules.JobModule;
import modules.JobServiceModule;
import app.session.di.ErrorMessageMapper;
import storage.DataStore;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.business.job.api.AuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.BaseApiJob;
import uk.co.elladex.carerapp.business.job.api.BaseApiJobInjector;
import uk.co.elladex.carerapp.business.job.api.EditMeJob;
import uk.co.elladex.carerapp.business.job.api.EditUserJob;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllReadableProvidedInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarerPermissionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientHealthProfileJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJobMembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHealthProfilesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionCalculationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSkinConditionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJob;
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.business.job.api.PostRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.business.job.api.MeltaVanAuthRequestJob;
import uk.co.elladex.carerapp.business.job.api.RemoteRelationsJobInjector;
import uk.co.elladex.carerapp.business.job.api.SaveCredentialsToDatabaseJob;
import uk.co.elladex.carerapp.business.job.api.SendMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkers;
import uk.co.elladex.carerapp.business.job.db.GetLocalMessageJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServices;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJob;
import uk.co.elladex.carerapp.business.job.genericfiles.GetFileFromGenericFile;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJob;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;

/**
 * Outer holder for the generated component classes; only the job subcomponent is shown here, and
 * it reaches app-wide bindings through the AppComponentImpl it is given.
 */
public abstract class ActivityComponent {

    // Job subcomponent: every handle method forwards the job to its members-injection helper.
    private static final class JobComponentImpl implements JobHandler {
        /**
         * Providers are stored raw (untyped), so every get() result must be cast to the target
         * type at the call site. Whether a get() returns a shared or a fresh instance depends on
         * how each provider was built, not on this field.
         */
        private Provider alarmsApiProvider;
        private Provider authApiProvider;
        private Provider carersApiProvider;
        private Provider categoriesApiProvider;
        private Provider clientsApiProvider;
        private Provider clientTypesApiProvider;
        private Provider clientDataPointsApiProvider;
        private Provider clientDashboardsApiProvider;
        private Provider clientHealthProfileApiProvider;
        private Provider clientInteractionsApiProvider;
        private Provider clientNeedsApiProvider;
        private Provider dataSetsApiProvider;
        private Provider deepLinkApiProvider;
        private Provider featureFlagsApiProvider;
        private Provider handoverApiProvider;
        private Provider healthProfilesApiProvider;
        private Provider interactionActionsApiProvider;
        private Provider interactionCalculationApiProvider;
        private Provider interactionsApiProvider;
        private Provider librariesApiProvider;
        private Provider messagesApiProvider;
        private Provider needsApiProvider;
        private Provider nourishInstanceApiProvider;
        private Provider organisationApiProvider;
        private Provider organisationUnitsApiProvider;
        private Provider personPreferencesApiProvider;
        /**
         * Unlike the other providers, this one is passed to jobs as the Provider itself rather
         * than its value, so a job can resolve the dependency later, and possibly more than once.
         */
        private Provider manageDependenciesProvider;
        private Provider providedServiceApiProvider;
        private Provider reportApiProvider;
        private Provider serviceApiProvider;
        private Provider serviceSummariesApiProvider;
        private Provider servicesApiProvider;
        private Provider shiftAllocationsApiProvider;
        private Provider skinConditionsApiProvider;
        private Provider subscribedServiceApiProvider;
        private Provider targetsApiProvider;
        private Provider translatedDataSetsApiProvider;
        private Provider userApiProvider;
        private Provider deviceTokenApiProvider;
        private Provider syncApiProvider;
        private Provider genericFilesApiProvider;
        private Provider alarmsRepositoryProvider;
        private Provider carersRepositoryProvider;
        private Provider clientsRepositoryProvider;
        private Provider messagesRepositoryProvider;
        private Provider interactionsRepositoryProvider;
        private Provider needsRepositoryProvider;
        private Provider servicesRepositoryProvider;
        /**
         * Used as the API response helper for remote data jobs, so error responses are mapped the
         * same way in every job that takes it.
         */
        private Provider errorMessageMapperProvider;
        private Provider relationsRepositoryProvider;
        private Provider handoverRepositoryProvider;
        private Provider shiftAllocationsRepositoryProvider;
        private Provider keyWorkersRepositoryProvider;
        private Provider healthProfilesRepositoryProvider;
        private Provider skinConditionsRepositoryProvider;
        private Provider preferencesRepositoryProvider;
        private Provider organisationRepositoryProvider;
        private Provider dataSetsRepositoryProvider;
        private Provider categoriesRepositoryProvider;
        private Provider targetsRepositoryProvider;
        private Provider featureFlagsRepositoryProvider;
        private Provider credentialsRepositoryProvider;
        private Provider clientRelationsApiProvider;
        private Provider sessionRepositoryProvider;
        private Provider syncRepositoryProvider;
        private Provider notificationsRepositoryProvider;
        private Provider permissionsRepositoryProvider;
        /**
         * Supplied to remote data jobs as their sync-response polling collaborator; the same
         * provider feeds every job wired here.
         */
        private Provider pendingSyncRequestCheckerProvider;
        private Provider deviceTokenRepositoryProvider;
        private Provider libraryRepositoryProvider;
        private Provider reportRepositoryProvider;
        private Provider clientTypesRepositoryProvider;
        private Provider dashboardsRepositoryProvider;
        private Provider dataPointsRepositoryProvider;
        /**
         * Self-reference handed to child subcomponents so they resolve job-scoped bindings through
         * this exact instance rather than a new one.
         */
        private final JobComponentImpl jobComponentImpl = this;
        /**
         * App-wide bindings (job manager, event bus, data store, analytics, sync throttle) are
         * read through this; it has to outlive every job this component injects.
         */
        private final AppComponentImpl appComponent;
        private final JobModule jobModule;

        /**
         * Injects fields in superclass-first order: BaseApiJob members, then GetRemoteData
         * members, then members specific to the relations job. Base fields are in place before
         * subclass fields are assigned. The job is mutated in place and returned for chaining,
         * never copied.
         */
        private GetRemoteRelationsJob injectRemoteRelationsJob(GetRemoteRelationsJob job) {
            // Fetched per injection, so the job receives whatever instance the app-level provider
            // yields at that moment.
            BaseApiJobInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            // appSignalHelper() is called here and again below, so each level of the job hierarchy
            // receives its own call's result.
            BaseApiJobInjector.injectAppSignalHelper(job, appSignalHelper());
            GetRemoteDataAbstractJobMembersInjector.setEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            // The SyncThrottle binding is stored in the field the injector names "resources
            // manager"; the cast must match the binding type, or a ClassCastException occurs at
            // injection time.
            GetRemoteDataAbstractJobMembersInjector.setResourcesManager(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setApiResponseHelper(job,
                    (ErrorMessageMapper) errorMessageMapperProvider.get());
            // The PendingSyncRequestChecker goes into the setter named for sync response polling;
            // the types line up even though the names differ.
            GetRemoteDataAbstractJobMembersInjector.setSyncResponsePolling(job,
                    (PendingSyncRequestChecker) pendingSyncRequestCheckerProvider.get());
            GetRemoteDataAbstractJobMembersInjector.setAppSignalHelper(job, appSignalHelper());
            // Analytics comes from the app-level InteractionListener binding, so relations jobs
            // report to the same listener as the rest of the app.
            RemoteRelationsJobInjector.setAnalytics(job,
                    (InteractionListener) appComponent.interactionListenerProvider.get());
            RemoteRelationsJobInjector.setClientsHelper(job, clientsHelper());
            // The raw provider is cast to ClientRelationsApi. A wrong binding fails only when this
            // job is injected, not when the component is built.
            RemoteRelationsJobInjector.setService(job, (ClientRelationsApi) clientRelationsApiProvider.get());
            // The Provider itself is passed, not its value, so construction of that dependency is
            // deferred until the job asks for it.
            RemoteRelationsJobInjector.setManageDependenciesProvider(job, manageDependenciesProvider);
            return job;
        }

        /**
         * Builds a new SubscribedServiceQuery on every call; nothing here caches it. Both
         * arguments come from app-level providers.
         */
        private SubscribedServiceQuery createCollectionModel() {
            return new SubscribedServiceQuery((DataStore) appComponent.dataStoreProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Every handle* method below performs members injection on a job that was constructed
         * elsewhere. Calling one twice on the same job re-assigns its fields with fresh provider
         * results.
         */
        @Override
        public void handleGetRemoteNeedsJob(GetRemoteNeedsJob job) {
            injectRemoteNeedsJob(job);
        }

        @Override
        public void handleLoggedInStartupRemoteJob(LoggedInStartupRemoteJob job) {
            injectLoggedInStartupRemoteJob(job);
        }

        @Override
        public void handleGetRemoteProvidedServiceJob(GetRemoteProvidedServiceJob job) {
            injectRemoteProvidedServiceJob(job);
        }

        @Override
        public void handleGetRemoteMessagesJob(GetRemoteMessagesJob job) {
            injectRemoteMessagesJob(job);
        }

        @Override
        public void handleGetRemoteServiceSummariesJob(GetRemoteServiceSummariesJob job) {
            injectGetRemoteServiceSummariesJob(job);
        }

        @Override
        public void handleGetLocalProvidedServicesCountJob(GetLocalProvidedServicesCountJob job) {
            injectGetLocalProvidedServicesCountJob(job);
        }

        @Override
        public void handleGetRemoteRelationsJob(GetRemoteRelationsJob job) {
            injectRemoteRelationsJob(job);
        }

        /**
         * Injects only the BaseApiJob-level members; a subclass routed here instead of its
         * specific handler would be left without its subclass fields.
         */
        @Override
        public void handleBaseApiJob(BaseApiJob job) {
            injectBaseApiJob(job);
        }

        @Override
        public void handleGetRemoteAllClientDataPointsJob(GetRemoteAllClientDataPointsJob job) {
            injectAllClientDataPointsJob(job);
        }

        @Override
        public void handleGetRemoteCarerPermissionsJob(GetRemoteCarerPermissionsJob job) {
            injectCarerPermissionsJob(job);
        }

        @Override
        public void handlePermissionsHandlerJob(PermissionsHandlerJob job) {
            injectPermissionsHandlerJob(job);
        }

        /**
         * Database-side counterpart of the remote "last N days" handler further down; the two are
         * routed to different injectors.
         */
        @Override
        public void handleGetLastNDaysInteractions(GetLastNDaysInteractions interactions) {
            injectLastNDaysDbJob(interactions);
        }

        @Override
        public void handleDeleteDeviceTokenJob(DeleteDeviceTokenJob job) {
            injectDeleteDeviceTokenJob(job);
        }

        @Override
        public void handleGetRemoteClientsJob(GetRemoteClientsJob job) {
            injectClientsJob(job);
        }

        @Override
        public void handleGetLocalClientsWithAlarmsJob(GetLocalClientsWithAlarmsJob job) {
            injectLocalClientsWithAlarmsJob(job);
        }

        @Override
        public void handleGetRemoteReportJob(GetRemoteReportJob job) {
            injectGetRemoteReportJob(job);
        }

        @Override
        public void handleGetRemoteHealthProfilesJob(GetRemoteHealthProfilesJob job) {
            injectHealthProfilesJob(job);
        }

        @Override
        public void handleGetRemoteAllReadableProvidedInteractionsJob(GetRemoteAllReadableProvidedInteractionsJob job) {
            injectReadableInteractionsJob(job);
        }

        @Override
        public void handleSyncRequestJob(SyncRequestJob job) {
            injectSyncRequestJob(job);
        }

        @Override
        public void handleGetLocalInteractionsJob(GetLocalInteractionsJob job) {
            injectGetLocalInteractionsJob(job);
        }

        @Override
        public void handleGetLocalNeedsJob(GetLocalNeedsJob job) {
            injectGetLocalNeedsJob(job);
        }

        @Override
        public void handleGetLocalAlarmJob(GetLocalAlarmJob job) {
            injectLocalAlarmJob(job);
        }

        @Override
        public void handleGetAllRemoteCategoriesJob(GetAllRemoteCategoriesJob job) {
            injectAllCategoriesJob(job);
        }

        @Override
        public void handleGetLocalSentMessagesJob(GetLocalSentMessagesJob job) {
            injectGetLocalSentMessagesJob(job);
        }

        @Override
        public void handlePutRemotePersonPreferencesJob(PutRemotePersonPreferencesJob job) {
            injectPutRemotePersonPreferencesJob(job);
        }

        @Override
        public void handleSyncResponsePollingJob(SyncResponsePollingJob job) {
            injectSyncResponsePollingJob(job);
        }

        @Override
        public void handleEditUserJob(EditUserJob job) {
            injectEditUserJob(job);
        }

        @Override
        public void handleGetRemoteTranslatedDataSetsJob(GetRemoteTranslatedDataSetsJob job) {
            injectGetRemoteTranslatedDataSetsJob(job);
        }

        @Override
        public void handleGetLocalCarersJob(GetLocalCarersJob job) {
            injectLocalCarersJob(job);
        }

        @Override
        public void handleGetLocalArchivedMessagesJob(GetLocalArchivedMessagesJob job) {
            injectLocalArchivedMessagesJob(job);
        }

        /**
         * The parameter name differs from the job naming used elsewhere, but the pattern is
         * unchanged: inject the fields in place and return nothing.
         */
        @Override
        public void handleCountPendingResources(CountPendingResources resources) {
            injectCountPendingResources(resources);
        }

        @Override
        public void handleGetRemoteClientTypesJob(GetRemoteClientTypesJob job) {
            injectClientTypesJob(job);
        }

        @Override
        public void handleEditMeJob(EditMeJob job) {
            injectEditMeJob(job);
        }

        @Override
        public void handleGetRemoteClientRelationsJob(GetRemoteClientRelationsJob job) {
            injectClientRelationsJob(job);
        }

        @Override
        public void handleGetLocalMessageJob(GetLocalMessageJob job) {
            injectGetLocalMessageJob(job);
        }

        @Override
        public void handleOutdatedTokenHandlerJob(OutdatedTokenHandlerJob job) {
            injectOutdatedTokenHandlerJob(job);
        }

        @Override
        public void handleGetLocalShiftAllocationsJob(GetLocalShiftAllocationsJob job) {
            injectGetLocalShiftAllocationsJob(job);
        }

        @Override
        public void handleGetRemoteAlarmsJob(GetRemoteAlarmsJob job) {
            injectAlarmsJob(job);
        }

        @Override
        public void handleGetOpenedAlarmsJob(GetOpenedAlarmsJob job) {
            injectGetOpenedAlarmsJob(job);
        }

        @Override
        public void handleGetRemoteTargetsJob(GetRemoteTargetsJob job) {
            injectGetRemoteTargetsJob(job);
        }

        @Override
        public void handleGetLocalComingInteractionsJob(GetLocalComingInteractionsJob job) {
            injectLocalComingInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteClientHealthProfileJob(GetRemoteClientHealthProfileJob job) {
            injectClientHealthProfileJob(job);
        }

        @Override
        public void handleGetLocalInboxMessagesJob(GetLocalInboxMessagesJob job) {
            injectGetLocalInboxMessagesJob(job);
        }

        @Override
        public void handleGetLocalClientsJob(GetLocalClientsJob job) {
            injectLocalClientsJob(job);
        }

        @Override
        public void handleGetRemoteDeepLinkInteractionJob(GetRemoteDeepLinkInteractionJob job) {
            injectDeepLinkJob(job);
        }

        @Override
        public void handleGetRemoteAlarmByIdJob(GetRemoteAlarmByIdJob job) {
            injectAlarmByIdJob(job);
        }

        @Override
        public void handleGetRemoteClientInteractionsJob(GetRemoteClientInteractionsJob job) {
            injectClientInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteSubscribedServiceJob(GetRemoteSubscribedServiceJob job) {
            injectGetRemoteSubscribedServiceJob(job);
        }

        @Override
        public void handleGetRemoteInteractionsJob(GetRemoteInteractionsJob job) {
            injectInteractionsJob(job);
        }

        @Override
        public void handleGetLocalNourishInstanceInteractionsJob(GetLocalNourishInstanceInteractionsJob job) {
            injectGetLocalNourishInstanceInteractionsJob(job);
        }

        @Override
        public void handleSendMessageJob(SendMessageJob job) {
            injectSendMessageJob(job);
        }

        @Override
        public void handleAuthRequestJob(AuthRequestJob job) {
            injectAuthRequestJob(job);
        }

        /**
         * Creates a child subcomponent that shares this component's appComponent and this
         * instance, so activity-level bindings see the same job-scoped providers.
         */
        @Override
        public ActivitySubcomponent createJobBinding(ActivityModule activityModule, CurrentUserModule currentUserModule,
                JobServiceModule jobServiceModule) {
            // Null modules fail here with a NullPointerException, before any subcomponent is
            // built, rather than later when a binding is first used.
            Preconditions.checkNotNull(activityModule);
            Preconditions.checkNotNull(currentUserModule);
            Preconditions.checkNotNull(jobServiceModule);
            // A new ActivitySubcomponentImpl is built per call; nothing is cached, so two calls
            // give two independent subcomponents.
            return new ActivitySubcomponentImpl(appComponent, jobComponentImpl, activityModule, currentUserModule,
                    jobServiceModule);
        }

        @Override
        public void handleGetRemoteClientNeedsJob(GetRemoteClientNeedsJob job) {
            injectClientNeedsJob(job);
        }

        @Override
        public void handleGetRemoteFeatureFlagsJob(GetRemoteFeatureFlagsJob job) {
            injectFeatureFlagsJob(job);
        }

        @Override
        public void handleGetLocalKeyWorkers(GetLocalKeyWorkers workers) {
            injectGetLocalKeyWorkers(workers);
        }

        @Override
        public void handleSaveCredentialsToDatabaseJob(SaveCredentialsToDatabaseJob job) {
            injectSaveCredentialsJob(job);
        }

        @Override
        public void handlePutRemoteSkinConditionJob(PutRemoteSkinConditionJob job) {
            injectSkinConditionJob(job);
        }

        @Override
        public void handleGetRemoteShiftAllocationsJob(GetRemoteShiftAllocationsJob job) {
            injectGetRemoteShiftAllocationsJob(job);
        }

        @Override
        public void handleGetRemoteClientDashboardsJob(GetRemoteClientDashboardsJob job) {
            injectClientDashboardsJob(job);
        }

        @Override
        public void handleGetLocalMostUsedProvidedServices(GetLocalMostUsedProvidedServices services) {
            injectGetLocalMostUsedProvidedServices(services);
        }

        @Override
        public void handleGetFileFromGenericFile(GetFileFromGenericFile file) {
            injectGenericFileJob(file);
        }

        @Override
        public void handlePostRemoteSkinConditionJob(PostRemoteSkinConditionJob job) {
            injectPostRemoteSkinConditionJob(job);
        }

        @Override
        public void handleGetLocalHandoverJob(GetLocalHandoverJob job) {
            injectGetLocalHandoverJob(job);
        }

        @Override
        public void handleGetRemotePersonPreferencesJob(GetRemotePersonPreferencesJob job) {
            injectRemotePersonPreferencesJob(job);
        }

        @Override
        public void handleGetRemoteInteractionCalculationJob(GetRemoteInteractionCalculationJob job) {
            injectInteractionCalculationJob(job);
        }

        @Override
        public void handleAuthLogoutJob(AuthLogoutJob job) {
            injectAuthLogoutJob(job);
        }

        @Override
        public void handleGetLocalDataAbstractJob(GetLocalDataAbstractJob job) {
            injectLocalDataAbstractJob(job);
        }

        @Override
        public void handleGetRemoteNourishInstanceJob(GetRemoteNourishInstanceJob job) {
            injectRemoteNourishInstanceJob(job);
        }

        @Override
        public void handleGetLocalRecentInteractionsJob(GetLocalRecentInteractionsJob job) {
            injectGetLocalRecentInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteServicesJob(GetRemoteServicesJob job) {
            injectGetRemoteServicesJob(job);
        }

        @Override
        public void handleGetLocalClientRelationsJob(GetLocalClientRelationsJob job) {
            injectLocalClientRelationsJob(job);
        }

        /**
         * Remote variant of getting the last N days of interactions; its injector is separate from
         * the database one used by handleGetLastNDaysInteractions.
         */
        @Override
        public void handleGetRemoteLastNDaysInteractions(GetRemoteLastNDaysInteractions interactions) {
            injectRemoteLastNDaysJob(interactions);
        }

        @Override
        public void handleGetRemoteSkinConditionsJob(GetRemoteSkinConditionsJob job) {
            injectGetRemoteSkinConditionsJob(job);
        }

        @Override
        public void handleGetUnreadMessagesCountJob(GetUnreadMessagesCountJob job) {
            injectGetUnreadMessagesCountJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(
                GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob job) {
            injectRemoteOrganisationUnitActiveClientTypesAndStatusesJob(job);
        }

        @Override
        public void handleGetLastSyncedTime(GetLastSyncedTime time) {
            injectLastSyncedTime(time);
        }

        @Override
        public void handleGetRemoteServiceJob(GetRemoteServiceJob job) {
            injectGetRemoteServiceJob(job);
        }

        @Override
        public void handleGetRemoteDataSetsJob(GetRemoteDataSetsJob job) {
            injectDataSetsJob(job);
        }

        @Override
        public void handleGetRemoteInteractionActionsJob(GetRemoteInteractionActionsJob job) {
            injectInteractionActionsJob(job);
        }

        @Override
        public void handlePostDeviceTokenJob(PostDeviceTokenJob job) {
            injectPostDeviceTokenJob(job);
        }

        @Override
        public void handleGetRemoteHandoverJob(GetRemoteHandoverJob job) {
            injectHandoverJob(job);
        }

        @Override
        public void handleGetLocalServicesCountJob(GetLocalServicesCountJob job) {
            injectGetLocalServicesCountJob(job);
        }

        @Override
        public void handleGetLocalAlarmsJob(GetLocalAlarmsJob job) {
            injectLocalAlarmsJob(job);
        }

        /**
         * Uses the "last N" database injector, which is distinct from the "last N days" injector.
         */
        @Override
        public void handleGetLastNInteractions(GetLastNInteractions interactions) {
            injectLastNDbJob(interactions);
        }

        @Override
        public void handleGetRemoteLibrariesJob(GetRemoteLibrariesJob job) {
            injectRemoteLibrariesJob(job);
        }

        @Override
        public void handleMeltaVanAuthRequestJob(MeltaVanAuthRequestJob job) {
            injectMeltaVanJob(job);
        }

        @Override
        public void handleGetRemoteCarersJob(GetRemoteCarersJob job) {
            injectCarersJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationJob(GetRemoteOrganisationJob job) {
            injectRemoteOrganisationJob(job);
        }

        @Override
        public void handleGetLocalServiceSummariesJob(GetLocalServiceSummariesJob job) {
            injectGetLocalServiceSummariesJob(job);
        }

        @Override
        public void handleGetRemoteOrganisationUnitsJob(GetRemoteOrganisationUnitsJob job) {
            injectRemoteOrganisationUnitsJob(job);
        }

        @Override
        public void handleLoginJob(LoginJob job) {
            injectLoginJob(job);
        }

        @Override
        public void handleGetRemoteActiveClientTypesJob(GetRemoteActiveClientTypesJob job) {
            injectGetRemoteActiveClientTypesJob(job);
        }

        /**
         * Generic entry point for AsyncJob; only the members declared for AsyncJob are injected
         * through this path.
         */
        @Override
        public void handleAsyncJob(AsyncJob job) {
            injectAsyncJob(job);
        }

        @Override
        public void handleGetLocalProvidedServicesJob(GetLocalProvidedServicesJob job) {
            injectGetLocalProvidedServicesJob(job);
        }

        @Override
        public void handleGetRemoteClientProvidedServiceInteractionsJob(
                GetRemoteClientProvidedServiceInteractionsJob job) {
            injectProvidedServiceInteractionsJob(job);
        }

        @Override
        public void handleGetRemoteClientDataPointsJob(GetRemoteClientDataPointsJob job) {
            injectClientDataPointsJob(job);
        }

        /**
         * Fragment-level counterpart of createJobBinding, with the same sharing of appComponent
         * and this instance, and the same null checks.
         */
        @Override
        public FragmentSubcomponent createViewBinding(FragmentModule fragmentModule,
                CurrentUserModule currentUserModule, JobServiceModule jobServiceModule) {
            // Fails fast on null modules so a fragment never receives a partly built subcomponent.
            Preconditions.checkNotNull(fragmentModule);
            Preconditions.checkNotNull(currentUserModule);
            Preconditions.checkNotNull(jobServiceModule);
            // A fresh FragmentSubcomponentImpl is built per call, so each fragment binding gets
            // its own instance scoped under this job component.
            return new FragmentSubcomponentImpl(appComponent, jobComponentImpl, fragmentModule, currentUserModule,
                    jobServiceModule);
        }
    }
}
