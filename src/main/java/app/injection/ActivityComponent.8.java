package app.injection;

import app.alarm.AlarmHelper;
import app.api.service.MessagesApi;
import app.api.service.NourishInstancesApi;
import app.api.service.OrganisationUnitsApi;
import app.api.OrganisationsApi;
import app.api.service.PeopleApi;
import app.api.service.ProvidedServicesApi;
import app.api.service.SubscribedServicesApi;
import app.di.NetworkModule;
import app.session.di.ErrorMessageMapper;
import de.greenrobot.event.EventBus;
import app.features.FeatureFlags;
import app.analytics.InteractionListener;
import app.mapper.OrganisationMapper;
import app.mapper.OrganisationUnitMapper;
import app.prefs.SyncPrefsStore;
import app.prefs.UserSessionStore;
import app.repository.LocalDataRepository;
import app.repository.SyncedDataRepository;
import app.forms.Scheduler;
import app.util.ModelContext;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Provider;
import uk.co.elladex.carerapp.business.job.api.BaseApiJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalAlarmsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientsWithAlarmsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob_MembersInjector;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob_MembersInjector;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime_MembersInjector;
import uk.co.elladex.carerapp.business.sync.SyncResponseHandling;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.ClientQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientRelationQuery;
import uk.co.elladex.carerapp.data.model.collection.PreferenceQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.RiskQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.TaskQuery;

public abstract class ActivityComponent {

    // Injects the dependencies of the background jobs.
    private static final class JobComponentImpl implements JobHandler {
        private Provider nourishInstancesApiProvider;
        private Provider userSessionProvider;
        private Provider providedServicesApiProvider;
        private Provider subscribedServicesApiProvider;
        private Provider organisationsApiProvider;
        private Provider messagesApiProvider;
        private Provider dataSourceProvider;
        private Provider errorMessageMapperProvider;
        private Provider peopleApiProvider;
        private Provider alarmHelperProvider;
        private Provider syncResponseHandlingProvider;
        private Provider organisationUnitsApiProvider;
        /**
         * Lets member-injection methods pass this component to nested helpers without an
         * outer-class qualifier; nothing in this class reads it.
         */
        private final JobComponentImpl self = this;
        /**
         * Source of the application-wide providers; every get() on it may hand back a shared
         * instance, so jobs built here can see the same JobManager, EventBus, Session and stores.
         */
        private final AppComponentImpl appComponent;
        private final NetworkModule module;

        /**
         * Fills a GetLastSyncedTime in place and returns the same object, so the call can sit
         * inline where the instance is created.
         */
        private GetLastSyncedTime injectGetLastSyncedTime(GetLastSyncedTime time) {
            // Each job gets a new Scheduler, so scheduler state is never shared between jobs built
            // by this component.
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(time, new Scheduler());
            // The sync-prefs store comes from the application component, so the last-synced time
            // this job reads is the one other components write.
            GetLastSyncedTime_MembersInjector.injectSyncPrefsStore(time, (SyncPrefsStore) appComponent.syncPrefsStoreProvider.get());
            return time;
        }

        /**
         * Fills a GetRemoteLibrariesJob in place; the order runs from the base class (BaseApiJob)
         * through GetRemoteDataAbstractJob to the subclass.
         */
        private GetRemoteLibrariesJob injectGetRemoteLibrariesJob(GetRemoteLibrariesJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            // Base-class members go in first, then the GetRemoteDataAbstractJob ones, then this
            // job's own; a later setter that writes the same field as an earlier one wins.
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            // A second createApiDependencies() result is injected under the
            // GetRemoteDataAbstractJob name after the BaseApiJob one; each call builds its own
            // object, so the two fields are not tied to one instance by this code.
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteLibrariesJob_MembersInjector.injectOrganisationsApi(job, (OrganisationsApi) organisationsApiProvider.get());
            GetRemoteLibrariesJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            // The library-services query is built fresh per job by createShiftRepository(), not
            // taken from a provider.
            GetRemoteLibrariesJob_MembersInjector.injectLibraryServicesQuery(job, createShiftRepository());
            // Hands over the Provider itself, not a resolved value, so the job reads the user
            // session only when it runs; a session that changes between injection and execution is
            // then still picked up.
            GetRemoteLibrariesJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * Builds a new query per call from the shared model context and interaction listener; no
         * caching takes place here.
         */
        private ClientRelationQuery createClientRelationQuery() {
            return new ClientRelationQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Local jobs only need a scheduler plus their data sources; they get no JobManager,
         * EventBus or API clients.
         */
        private GetLocalAlarmJob injectGetLocalAlarmJob(GetLocalAlarmJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            // The alarm collection is taken from the application component, so alarm jobs can read
            // the collection other components use.
            GetLocalAlarmJob_MembersInjector.injectAlarmCollection(job, appComponent.alarmCollection());
            return job;
        }

        /**
         * Same base-class sequence as the other remote jobs, then the messages API and the session
         * provider.
         */
        private GetRemoteMessagesJob injectGetRemoteMessagesJob(GetRemoteMessagesJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteMessagesJob_MembersInjector.injectMessagesApi(job, (MessagesApi) messagesApiProvider.get());
            GetRemoteMessagesJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * The data source is passed as a Provider so the repository can resolve it lazily, on each
         * use.
         */
        private LocalDataRepository createLocalDataRepository() {
            return new LocalDataRepository((InteractionListener) appComponent.interactionListenerProvider.get(), dataSourceProvider);
        }

        /**
         * Alarms are read together with an interaction query; both come from this component when
         * the job is built.
         */
        private GetLocalAlarmsJob injectGetLocalAlarmsJob(GetLocalAlarmsJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalAlarmsJob_MembersInjector.injectAlarmCollection(job, appComponent.alarmCollection());
            // createSkinRepository() is called once per injection, so each job gets its own
            // interaction query instance.
            GetLocalAlarmsJob_MembersInjector.injectInteractionQuery(job, createSkinRepository());
            return job;
        }

        /**
         * Remote needs job: base-class members first, then the organisation-units API, session,
         * loader and session provider.
         */
        private GetRemoteNeedsJob injectGetRemoteNeedsJob(GetRemoteNeedsJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteNeedsJob_MembersInjector.injectOrganisationUnitsApi(job, (OrganisationUnitsApi) organisationUnitsApiProvider.get());
            GetRemoteNeedsJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            // createDataHelper() builds a new related-model loader for every job that asks for
            // one.
            GetRemoteNeedsJob_MembersInjector.injectRelatedModelLoader(job, createDataHelper());
            GetRemoteNeedsJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * A new ClientQuery per call; it shares the model context with the other query factories
         * here.
         */
        private ClientQuery createClientQuery() {
            return new ClientQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Archived messages come through a repository built per job rather than from an
         * application-wide provider.
         */
        private GetLocalArchivedMessagesJob injectGetLocalArchivedMessagesJob(GetLocalArchivedMessagesJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalArchivedMessagesJob_MembersInjector.injectMessagesCollection(job, createCollectionRepositoryJ());
            return job;
        }

        /**
         * Besides the shared remote-job members, this job also gets the interaction listener
         * straight from the application component.
         */
        private GetRemoteNourishInstanceJob injectGetRemoteNourishInstanceJob(GetRemoteNourishInstanceJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteNourishInstanceJob_MembersInjector.injectInteractionListener(job, (InteractionListener) appComponent.interactionListenerProvider.get());
            GetRemoteNourishInstanceJob_MembersInjector.injectRelatedModelLoader(job, createDataHelper());
            GetRemoteNourishInstanceJob_MembersInjector.injectNourishInstancesApi(job, (NourishInstancesApi) nourishInstancesApiProvider.get());
            GetRemoteNourishInstanceJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * Like the other query factories: a fresh query bound to the shared model context and
         * interaction listener.
         */
        private PreferenceQuery createPreferenceQuery() {
            return new PreferenceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Carers need three collections; createCollectionC() is also used by other jobs, and each
         * call builds a new instance.
         */
        private GetLocalCarersJob injectGetLocalCarersJob(GetLocalCarersJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalCarersJob_MembersInjector.injectPersonCollection(job, createCollectionE());
            GetLocalCarersJob_MembersInjector.injectPersonOrganisationUnitCollection(job, createCollectionC());
            GetLocalCarersJob_MembersInjector.injectCarerUpdateableServicesQuery(job, createCollectionG());
            return job;
        }

        /**
         * This job gets both the UserSessionStore and the session provider: the store directly,
         * the session through its Provider.
         */
        private GetRemoteOrganisationJob injectGetRemoteOrganisationJob(GetRemoteOrganisationJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteOrganisationJob_MembersInjector.injectFeatureFlags(job, (FeatureFlags) appComponent.featureFlagsProvider.get());
            GetRemoteOrganisationJob_MembersInjector.injectOrganisationsApi(job, (OrganisationsApi) organisationsApiProvider.get());
            GetRemoteOrganisationJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            // The organisation collection is built per job by createSyncCollectionT().
            GetRemoteOrganisationJob_MembersInjector.injectOrganisationCollection(job, createSyncCollectionT());
            // The mapper comes from the application component and may be shared across jobs.
            GetRemoteOrganisationJob_MembersInjector.injectOrganisationMapper(job, (OrganisationMapper) appComponent.organisationMapperProvider.get());
            GetRemoteOrganisationJob_MembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
            GetRemoteOrganisationJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * A fresh provided-service query per call; same construction as the other query factories.
         */
        private ProvidedServiceQuery createProvidedServiceQuery() {
            return new ProvidedServiceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Only needs the scheduler and a freshly built client-relation query.
         */
        private GetLocalClientRelationsJob injectGetLocalClientRelationsJob(GetLocalClientRelationsJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientRelationsJob_MembersInjector.injectClientRelationQuery(job, createClientRelationQuery());
            return job;
        }

        /**
         * Types and statuses go into two separate collections, each built by its own factory
         * method.
         */
        private GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob injectGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectOrganisationUnitsApi(job, (OrganisationUnitsApi) organisationUnitsApiProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectActiveTypesCollection(job, createSyncCollectionX());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectActiveStatesCollection(job, createSyncCollectionV());
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            // The same helper is injected a third time here under this job's own injector, after
            // the two base-class injections, each time with a freshly built value.
            GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            return job;
        }

        /**
         * A fresh RiskQuery per call, bound to the shared model context.
         */
        private RiskQuery createRiskQuery() {
            return new RiskQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Local client loading combines an interaction query, a client query, the related-model
         * loader and the current session.
         */
        private GetLocalClientsJob injectGetLocalClientsJob(GetLocalClientsJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientsJob_MembersInjector.injectInteractionQuery(job, createSkinRepository());
            GetLocalClientsJob_MembersInjector.injectClientQuery(job, createClientQuery());
            GetLocalClientsJob_MembersInjector.injectRelatedModelLoader(job, createDataHelper());
            // The session is resolved once, at injection time, unlike remote jobs that also get
            // the session Provider.
            GetLocalClientsJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            return job;
        }

        /**
         * Units are fetched through the people API; the person-to-unit collection is injected
         * alongside the unit collection.
         */
        private GetRemoteOrganisationUnitsJob injectGetRemoteOrganisationUnitsJob(GetRemoteOrganisationUnitsJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectFeatureFlags(job, (FeatureFlags) appComponent.featureFlagsProvider.get());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectPeopleApi(job, (PeopleApi) peopleApiProvider.get());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectSession(job, (Session) appComponent.sessionProvider.get());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectOrganisationUnitCollection(job, createSyncCollectionZ());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectOrganisationUnitMapper(job, (OrganisationUnitMapper) appComponent.organisationUnitMapperProvider.get());
            // Shares the collection type that GetLocalCarersJob and GetLocalClientsWithAlarmsJob
            // use, but as a separate instance built by the same factory.
            GetRemoteOrganisationUnitsJob_MembersInjector.injectPersonOrganisationUnitCollection(job, createCollectionC());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
            GetRemoteOrganisationUnitsJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * A fresh subscribed-service query per call, from the same two shared dependencies.
         */
        private SubscribedServiceQuery createSubscribedServiceQuery() {
            return new SubscribedServiceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Heaviest local job: person query, person-unit collection, alarms, interactions, alarm
         * helper and loader.
         */
        private GetLocalClientsWithAlarmsJob injectGetLocalClientsWithAlarmsJob(GetLocalClientsWithAlarmsJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalClientsWithAlarmsJob_MembersInjector.injectPersonQuery(job, createMessageRepository());
            GetLocalClientsWithAlarmsJob_MembersInjector.injectPersonOrganisationUnitCollection(job, createCollectionC());
            GetLocalClientsWithAlarmsJob_MembersInjector.injectAlarmCollection(job, appComponent.alarmCollection());
            GetLocalClientsWithAlarmsJob_MembersInjector.injectInteractionQuery(job, createSkinRepository());
            // The alarm helper comes from this component's own provider, not from the application
            // component.
            GetLocalClientsWithAlarmsJob_MembersInjector.injectAlarmHelper(job, (AlarmHelper) alarmHelperProvider.get());
            GetLocalClientsWithAlarmsJob_MembersInjector.injectRelatedModelLoader(job, createDataHelper());
            return job;
        }

        /**
         * Gets no Session or user-session Provider; only the people API and the user-session
         * store.
         */
        private GetRemotePersonPreferencesJob injectGetRemotePersonPreferencesJob(GetRemotePersonPreferencesJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemotePersonPreferencesJob_MembersInjector.injectPeopleApi(job, (PeopleApi) peopleApiProvider.get());
            GetRemotePersonPreferencesJob_MembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
            // This job's own AppSignalHelper injection runs last, so its value is what the job's
            // own field holds; unlike the other remote jobs, no user-session provider and no
            // session are injected here.
            GetRemotePersonPreferencesJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            return job;
        }

        /**
         * Besides the listener and the lazily resolved data source, this repository takes feature
         * flags and the EventBus.
         */
        private SyncedDataRepository createSyncedDataRepository() {
            return new SyncedDataRepository((InteractionListener) appComponent.interactionListenerProvider.get(), dataSourceProvider, (FeatureFlags) appComponent.featureFlagsProvider.get(), (EventBus) appComponent.eventBusProvider.get());
        }

        /**
         * Upcoming interactions need only the scheduler and a per-job interaction query.
         */
        private GetLocalComingInteractionsJob injectGetLocalComingInteractionsJob(GetLocalComingInteractionsJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            GetLocalComingInteractionsJob_MembersInjector.injectInteractionQuery(job, createSkinRepository());
            return job;
        }

        /**
         * Needs both the provided-services and subscribed-services APIs besides the shared
         * remote-job members.
         */
        private GetRemoteProvidedServiceJob injectGetRemoteProvidedServiceJob(GetRemoteProvidedServiceJob job) {
            BaseApiJob_MembersInjector.injectJobManager(job, (JobManager) appComponent.jobManagerProvider.get());
            BaseApiJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteDataAbstractJob_MembersInjector.injectEventBus(job, (EventBus) appComponent.eventBusProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncThrottle(job,
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectErrorMessageMapper(job, (ErrorMessageMapper) errorMessageMapperProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            GetRemoteDataAbstractJob_MembersInjector.injectAppSignalHelper(job, createApiDependencies());
            GetRemoteProvidedServiceJob_MembersInjector.injectProvidedServicesApi(job, (ProvidedServicesApi) providedServicesApiProvider.get());
            GetRemoteProvidedServiceJob_MembersInjector.injectSubscribedServicesApi(job, (SubscribedServicesApi) subscribedServicesApiProvider.get());
            GetRemoteProvidedServiceJob_MembersInjector.injectUserSessionProvider(job, userSessionProvider);
            return job;
        }

        /**
         * A fresh TaskQuery per call, built like the other query factories.
         */
        private TaskQuery createTaskQuery() {
            return new TaskQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

        /**
         * Covers jobs whose only injected member is the scheduler declared on
         * GetLocalDataAbstractJob.
         */
        private GetLocalDataAbstractJob injectGetLocalDataAbstractJob(GetLocalDataAbstractJob job) {
            GetLocalDataAbstractJob_MembersInjector.injectScheduler(job, new Scheduler());
            return job;
        }
    }
}
