package app.injection;

import analytics.AnalyticsTrackerFactory;
import app.analytics.InteractionListener;
import app.analytics.InteractionTrackerFactory;

import app.di.AccessTokenPreferenceFactory;
import app.di.AddressesPersisterFactory;
import app.di.ApiClientFactory;
import di.AppModule;
import app.di.AppModule2;
import app.di.ApplicationContextFactory;
import app.di.BindDataSourceFactory;
import app.di.ClientDataPointPersisterFactory;
import app.di.CognitoCredentialsProviderFactory;
import app.di.ComputedParametersPersisterFactory;
import app.di.DefaultDataSourceFactory;
import app.di.DeviceIdFactory;
import app.di.FcmDeviceTokenFactory;
import app.di.FileListPersisterFactory;
import app.di.FilePersisterFactory;
import app.di.GsonFactory;
import app.di.GsonPersisterFactory;
import app.di.HasOnlyOneClientFactory;
import app.di.HasOutdatedPermissionsFactory;
import app.di.InstanceInteractionPersisterFactory;
import app.di.IntegerArrayListPersisterFactory;
import app.di.IsApplicationLockedFactory;
import app.di.IsInitialRequestCompletedFactory;
import app.di.JobManagerFactory;
import app.di.MessageRepositoryFactory;
import app.di.NotificationFactory;
import app.di.NotificationTwoFactory;
import app.di.ObjectPersisterFactory;
import app.di.OutboxRepositoryFactory;
import app.di.ParameterValuesPersisterFactory;
import app.di.PersonPersisterFactory;
import app.di.PhotoPersisterFactory;
import app.di.PreferenceStoreEightFactory;
import app.di.PreferenceStoreFiveFactory;
import app.di.PreferenceStoreFourFactory;
import di.PreferenceStoreNineFactory;
import app.di.PreferenceStoreOneFactory;
import app.di.PreferenceStoreSevenFactory;
import app.di.PreferenceStoreSixFactory;
import app.di.PreferenceStoreThreeFactory;
import app.di.PreferenceStoreTwoFactory;
import app.di.PreferencesStoreFactory;
import app.di.PreferencesStoreFactory2;
import app.di.PrefsAlphaBFactory;
import app.di.PrefsAlphaCFactory;
import app.di.PrefsAlphaDFactory;
import app.di.PrefsAlphaFactory;
import app.di.PrefsCBFactory;
import app.di.PrefsCFactory;
import app.di.PrefsNodeBFactory;
import app.di.PrefsNodeCFactory;
import app.di.PrefsNodeDFactory;
import app.di.PrefsNodeEFactory;
import app.di.PrefsNodeFFactory;
import app.di.PrefsNodeFactory;
import app.di.PrefsNodeGFactory;
import app.di.PrefsNodeHFactory;
import app.di.PrefsStoreFactory;
import app.di.PrefsStoreFactory2;
import app.di.PrefsStoreFactory3;
import app.di.RepositoryFactory;
import app.di.RepositoryFactory2;
import app.di.ResourcePersisterFactory;
import app.di.ResourcesFactory;
import app.di.S3ClientFactory;
import app.di.SecondaryPreferencesStoreFactory;
import app.di.ServiceSpecificationPersisterFactory;
import app.di.SessionStoreFactory;
import app.di.SettingsStoreFactory;
import app.di.SharedPreferencesFactory;
import app.di.StringArrayListPersisterFactory;
import app.di.StringProviderFactory;
import app.di.TransferUtilityFactory;
import app.di.ViewSexAtBirthFactory;

import features.FeatureFlags;
import features.FeatureFlagsFactory;
import features.SyncTaskFactory;

import handlers.NotificationHandler;

import app.session.di.DeviceIdProvider;

import jobs.JobRunner;
import jobs.JobRunnerMembersInjector;

import app.mapper.ComputedParameterTransformerFactory;
import mapper.ModelMapperFactory;
import mapper.ProfileRepository_Factory;
import app.mapper.ResourceApiMapperFactory;
import app.mapper.SessionClientFactory;
import app.mapper.UrlResolverFactory;

import parameters.ParameterModel;

import session.ApiSessionFactory;
import app.session.PersonPreferencesCache_Factory;
import session.SessionManagerFactory;
import session.StringPreference;
import app.session.UserSessionFactory;

import transfer.JobCreatorFactory;

import app.util.ModelContext;
import util.ModelContextFactory;
import app.util.Session;
import util.Session_Factory;

import watchers.WatcherFactory;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;
import uk.co.elladex.carerapp.business.notifications.AlarmByIdJobSchedulerFactory;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandlerMembersInjector;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandlerMembersInjector;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingService;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingServiceMembersInjector;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteServiceJobSchedulerFactory;
import uk.co.elladex.carerapp.business.sync.ResourcesManager;
import uk.co.elladex.carerapp.business.sync.SyncManagerFactory;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollectionFactory;
import uk.co.elladex.carerapp.data.model.persister.PersisterInit_Factory;
import uk.co.elladex.carerapp.ui.parameters.ParameterFactory;

import utils.ClientSettingsFactory;
import app.forms.DeviceSettings;
import app.forms.JobCallback;
import utils.JobNotifierFactory;
import utils.JobResultFactory;
import app.forms.JobTaskFactory;
import utils.JobWorkerFactory;

/**
 * Object graph holding the app's shared bindings. Each binding lives in a Provider field, and it
 * is wired up in dependency order by the initialize methods below.
 */
public abstract class ActivityComponent {

    /**
     * Entry point. Callers must supply an AppModule2 before calling build(); the AppModule is
     * created here.
     */
    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules the graph needs. It is single use: each build() call creates a separate
     * component with its own singletons.
     */
    public static final class Builder {
        private AppModule2 appModule;
        /**
         * Only build() assigns this field, so a component built here always gets a fresh default
         * AppModule.
         */
        private AppModule dataModule;

        private Builder() {
        }

        public Builder appModule(AppModule2 appModule) {
            // A null module fails right away with a NullPointerException, instead of failing later
            // inside a factory.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppInjector build() {
            // Throws IllegalStateException when appModule(...) was never called. AppModule2 has no
            // default, unlike AppModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            // AppModule has a no-arg constructor, so leaving it unset is allowed.
            if (this.dataModule == null) {
                this.dataModule = new AppModule();
            }
            // Every DoubleCheck singleton belongs to this instance. Two components built from the
            // same Builder share no state.
            return new AppComponentImpl(appModule, dataModule);
        }
    }

    /**
     * The fields hold raw Providers, so each get() result is cast to the expected type at the
     * point of use. A wrong binding only shows up as a ClassCastException at runtime.
     */
    private static final class AppComponentImpl implements AppInjector {
        private Provider prefsNodeCProvider;
        private Provider clientDataPointPersisterProvider;
        private Provider bindingProvider17;
        private Provider bindingProvider69;
        private Provider sessionStoreProvider;
        private Provider fileListPersisterProvider;
        private Provider bindingProvider18;
        private Provider bindingProvider70;
        private Provider prefsStoreProvider;
        private Provider instanceInteractionPersisterProvider;
        private Provider bindingProvider19;
        private Provider bindingProvider71;
        private Provider prefsNodeHProvider;
        private Provider persisterInitProvider;
        private Provider bindingProvider20;
        private Provider bindingProvider72;
        private Provider prefsStore3Provider;
        private Provider jobNotifierProvider;
        private Provider bindingProvider21;
        private Provider bindingProvider73;
        private Provider prefsCBProvider;
        private Provider cognitoCredentialsProvider;
        private Provider bindingProvider22;
        private Provider bindingProvider74;
        private Provider prefsNodeFProvider;
        private Provider s3ClientProvider;
        private Provider bindingProvider23;
        private Provider bindingProvider75;
        private Provider apiClientProvider;
        private Provider transferUtilityProvider;
        private Provider bindingProvider24;
        private Provider bindingProvider76;
        private Provider jobManagerProvider;
        private Provider jobCreatorProvider;
        private Provider bindingProvider25;
        private Provider bindingProvider77;
        private Provider prefsStore2Provider;
        private Provider modelContextProvider;
        private Provider bindingProvider26;
        private Provider bindingProvider78;
        private Provider apiSessionProvider;
        private Provider analyticsTrackerProvider;
        private Provider bindingProvider27;
        private Provider bindingProvider79;
        private Provider preferencesStore2Provider;
        private Provider interactionListenerProvider;
        private Provider bindingProvider28;
        private Provider bindingProvider80;
        private Provider settingsStoreProvider;
        private Provider syncRequestCollectionProvider;
        private Provider bindingProvider29;
        private Provider bindingProvider81;
        private Provider personPreferencesCacheProvider;
        private Provider syncFileQueryProvider;
        private Provider bindingProvider30;
        private Provider bindingProvider82;
        private Provider sessionManagerProvider;
        private Provider syncManagerProvider;
        private Provider bindingProvider31;
        private Provider bindingProvider83;
        private Provider preferenceStoreOneProvider;
        private Provider syncTaskProvider;
        private Provider bindingProvider32;
        private Provider checkboxParameterProvider;
        private Provider isApplicationLockedProvider;
        private Provider jobTaskProvider;
        private Provider bindingProvider33;
        private Provider bindingProvider84;
        private Provider secondaryPreferencesStoreProvider;
        private Provider jobCallbackProvider;
        private Provider bindingProvider34;
        private Provider fileParameterProvider;
        private Provider preferencesStoreProvider;
        private Provider fcmDeviceTokenProvider;
        private Provider bindingProvider35;
        private Provider bindingProvider85;
        private Provider prefsCProvider;
        private Provider alarmByIdJobSchedulerProvider;
        private Provider bindingProvider36;
        private Provider pictureParameterProvider;
        private Provider prefsAlphaBProvider;
        private Provider alarmJobSchedulerProvider;
        private Provider bindingProvider37;
        private Provider numberParameterProvider;
        private Provider prefsAlphaProvider;
        private Provider remoteServiceJobSchedulerProvider;
        private Provider bindingProvider38;
        private Provider stringParameterProvider;
        private Provider prefsAlphaDProvider;
        private Provider serviceJobSchedulerProvider;
        private Provider bindingProvider39;
        private Provider dateParameterProvider;
        private Provider userSessionPreferencesProvider;
        private Provider providedServiceJobSchedulerImplProvider;
        private Provider bindingProvider40;
        private Provider datetimeParameterProvider;
        private Provider resourcesProvider;
        private Provider providedServiceJobSchedulerProvider;
        private Provider bindingProvider41;
        private Provider durationParameterProvider;
        private Provider sessionProvider;
        private Provider subscribedServiceJobSchedulerImplProvider;
        private Provider bindingProvider42;
        private Provider bindingProvider86;
        private Provider urlResolverProvider;
        private Provider subscribedServiceJobSchedulerProvider;
        private Provider bindingProvider43;
        private Provider medicationParameterProvider;
        private Provider contextProvider;
        private Provider profileRepositoryProvider;
        private Provider messageJobSchedulerImplProvider;
        private Provider bindingProvider44;
        private Provider bindingProvider87;
        private Provider stringsProvider;
        private Provider clientSettingsProvider;
        private Provider messageJobSchedulerProvider;
        private Provider bindingProvider45;
        private Provider roundParameterProvider;
        private Provider sharedPreferencesProvider;
        private Provider featureFlagsProvider;
        private Provider shiftAllocationJobSchedulerImplProvider;
        private Provider bindingProvider46;
        private Provider bindingProvider88;
        private Provider deviceIdProvider;
        private Provider sessionClientProvider;
        private Provider shiftAllocationJobSchedulerProvider;
        private Provider bindingProvider47;
        private Provider multiParameterProvider;
        private Provider accessTokenPreferenceProvider;
        private Provider computedParameterTransformerProvider;
        private Provider carerOrganisationUnitJobSchedulerImplProvider;
        private Provider bindingProvider48;
        private Provider combinedMultiSearchParameterProvider;
        private Provider prefsNodeProvider;
        private Provider outboxRepositoryProvider;
        private Provider carerOrganisationUnitJobSchedulerProvider;
        private Provider bindingProvider49;
        private Provider singleSelectorSearchParameterProvider;
        private Provider preferenceStoreTwoProvider;
        private Provider interactionRepositoryProvider;
        private Provider bindingProvider1;
        private Provider bindingProvider50;
        private Provider bindingProvider89;
        private Provider viewSexAtBirthProvider;
        private Provider alarmDataSourceProvider;
        private Provider bindingProvider2;
        private Provider bindingProvider51;
        private Provider bindingProvider90;
        private Provider preferenceStoreFiveProvider;
        private Provider alarmRepositoryProvider;
        private Provider bindingProvider3;
        private Provider bindingProvider52;
        private Provider bindingProvider91;
        private Provider preferenceStoreSevenProvider;
        private Provider modelMapperProvider;
        private Provider bindingProvider4;
        private Provider bindingProvider53;
        private Provider personPickerParameterProvider;
        private Provider preferenceStoreEightProvider;
        private Provider messageRepositoryProvider;
        private Provider alarmNotificationHandlerProvider;
        private Provider bindingProvider54;
        private Provider bindingProvider92;
        private Provider preferenceStoreThreeProvider;
        private Provider genericFileRepositoryProvider;
        private Provider bindingProvider5;
        private Provider bindingProvider55;
        private Provider signatureParameterProvider;
        private Provider preferenceStoreNineProvider;
        private Provider repositoryMapProvider;
        private Provider messageNotificationHandlerProvider;
        private Provider bindingProvider56;
        private Provider bindingProvider93;
        private Provider preferenceStoreFourProvider;
        private Provider resourceApiMapperProvider;
        private Provider resourcesManagerProvider;
        private Provider bindingProvider57;
        private Provider nourishInstanceParameterProvider;
        private Provider preferenceStoreSixProvider;
        private Provider resourcePersisterProvider;
        private Provider bindingProvider6;
        private Provider bindingProvider58;
        private Provider bindingProvider94;
        private Provider gsonProvider;
        private Provider serviceSpecificationPersisterProvider;
        private Provider bindingProvider7;
        private Provider bindingProvider59;
        private Provider bindingProvider95;
        private Provider gsonPersisterProvider;
        private Provider filePersisterProvider;
        private Provider bindingProvider8;
        private Provider bindingProvider60;
        private Provider bindingProvider96;
        private Provider prefsNodeBProvider;
        private Provider personPersisterProvider;
        private Provider bindingProvider9;
        private Provider bindingProvider61;
        private Provider watcherProvider;
        private Provider prefsNodeEProvider;
        private Provider stringArrayListPersisterProvider;
        private Provider bindingProvider10;
        private Provider bindingProvider62;
        private Provider parameterFactoryProvider;
        private Provider prefsNodeGProvider;
        private Provider integerArrayListPersisterProvider;
        private Provider bindingProvider11;
        private Provider bindingProvider63;
        private Provider hasOnlyOneClientProvider;
        private Provider addressesPersisterProvider;
        private Provider bindingProvider12;
        private Provider bindingProvider64;
        private Provider hasOutdatedPermissionsProvider;
        private Provider computedParametersPersisterProvider;
        private Provider bindingProvider13;
        private Provider bindingProvider65;
        private Provider isInitialRequestCompletedProvider;
        private Provider parameterValuesPersisterProvider;
        private Provider bindingProvider14;
        private Provider bindingProvider66;
        private Provider prefsAlphaCProvider;
        private Provider photoPersisterProvider;
        private Provider bindingProvider15;
        private Provider bindingProvider67;
        private Provider prefsNodeDProvider;
        private Provider objectPersisterProvider;
        private Provider bindingProvider16;
        private Provider bindingProvider68;
        private final AppComponentImpl selfRef = this;

        /**
         * Field-injects an instance created elsewhere and returns the same object so calls can be
         * chained.
         */
        private NotificationDeleteMessagesHandler injectDeleteMessagesHandler(
                NotificationDeleteMessagesHandler instance) {
            NotificationDeleteMessagesHandlerMembersInjector.injectResourcesManager(instance,
                    (ResourcesManager) resourcesManagerProvider.get());
            return instance;
        }

        /**
         * Each call builds fresh handler and scheduler maps. The values come from their providers,
         * which are scoped where DoubleCheck wraps them.
         */
        private NotificationMessageHandler injectMessageHandler(NotificationMessageHandler instance) {
            NotificationMessageHandlerMembersInjector.setAnalytics(instance,
                    (InteractionListener) interactionListenerProvider.get());
            NotificationMessageHandlerMembersInjector.setSession(instance, (Session) sessionProvider.get());
            // Keyed by the resource type string carried in a notification. A type missing from the
            // map looks up as null.
            NotificationMessageHandlerMembersInjector.setResourceHandlerMap(instance,
                    buildNotificationFactoryMap());
            // Handlers exist only for "alarm" and "message". Any other key returns null.
            NotificationMessageHandlerMembersInjector.setNotificationMap(instance, buildAlarmMessageMap());
            NotificationMessageHandlerMembersInjector.setServerSlugUtils(instance,
                    (JobCallback) jobCallbackProvider.get());
            NotificationMessageHandlerMembersInjector.setFeatureFlags(instance,
                    (FeatureFlags) featureFlagsProvider.get());
            return instance;
        }

        /**
         * ImmutableMap.of rejects duplicate keys and null values. Both handlers are resolved
         * eagerly when the map is built.
         */
        private Map<String, NotificationHandler> buildAlarmMessageMap() {
            return ImmutableMap
                    .of("alarm", (NotificationHandler) alarmNotificationHandlerProvider.get(),
                            "message", (NotificationHandler) messageNotificationHandlerProvider.get());
        }

        /**
         * Adding a scheduler means adding a put here. A repeated key makes build() throw
         * IllegalArgumentException.
         */
        private Map<String, RemoteJobScheduler> buildNotificationFactoryMap() {
            // The expected size of 7 matches the seven entries. It is only a capacity hint, so a
            // mismatch changes allocation, not behaviour.
            return ImmutableMap.<String, RemoteJobScheduler>builderWithExpectedSize(7)
                    .put("alarm", (RemoteJobScheduler) alarmJobSchedulerProvider.get())
                    .put("service", (RemoteJobScheduler) serviceJobSchedulerProvider.get())
                    .put("provided_service", (RemoteJobScheduler) providedServiceJobSchedulerProvider.get())
                    .put("subscribed_service", (RemoteJobScheduler) subscribedServiceJobSchedulerProvider.get())
                    .put("message", (RemoteJobScheduler) messageJobSchedulerProvider.get())
                    .put("shift_allocation", (RemoteJobScheduler) shiftAllocationJobSchedulerProvider.get())
                    .put("carer_organisation_unit",
                            (RemoteJobScheduler) carerOrganisationUnitJobSchedulerProvider.get())
                    .build();
        }

        /**
         * Maps form input type names to their parameter models. Lookups for unlisted types return
         * null.
         */
        private Map<String, ParameterModel> buildFormInputMap() {
            // The size hint of 16 matches the entry count below. Duplicate keys make build()
            // throw.
            return ImmutableMap.<String, ParameterModel>builderWithExpectedSize(16)
                    .put("checkbox", (ParameterModel) checkboxParameterProvider.get())
                    .put("file", (ParameterModel) fileParameterProvider.get())
                    .put("picture", (ParameterModel) pictureParameterProvider.get())
                    .put("number", (ParameterModel) numberParameterProvider.get())
                    .put("string", (ParameterModel) stringParameterProvider.get())
                    .put("date", (ParameterModel) dateParameterProvider.get())
                    .put("datetime", (ParameterModel) datetimeParameterProvider.get())
                    .put("duration", (ParameterModel) durationParameterProvider.get())
                    .put("medication", (ParameterModel) medicationParameterProvider.get())
                    .put("round", (ParameterModel) roundParameterProvider.get())
                    .put("multi", (ParameterModel) multiParameterProvider.get())
                    .put("combined_multi_search", (ParameterModel) combinedMultiSearchParameterProvider.get())
                    .put("single_selector_search", (ParameterModel) singleSelectorSearchParameterProvider.get())
                    .put("person_picker", (ParameterModel) personPickerParameterProvider.get())
                    .put("signature", (ParameterModel) signatureParameterProvider.get())
                    .put("nourish_instance", (ParameterModel) nourishInstanceParameterProvider.get())
                    .build();
        }

        /**
         * Not scoped: every call creates a new DeviceSettings around the application context.
         */
        private DeviceSettings createSyncClient() {
            return new DeviceSettings((Context) contextProvider.get());
        }

        /**
         * Each call returns a new query object. Only the ModelContext and listener passed in are
         * shared singletons.
         */
        private SyncFileQuery createCarerCollection() {
            return new SyncFileQuery((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        private SyncRequestCollection createSyncRequestCollection() {
            return new SyncRequestCollection((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        private SyncScheduler createSyncTask() {
            return new SyncScheduler((JobManager) jobManagerProvider.get(),
                    (StringPreference) prefsNodeDProvider.get());
        }

        private AlarmCollection createCollection() {
            return new AlarmCollection((ModelContext) modelContextProvider.get(),
                    (InteractionListener) interactionListenerProvider.get());
        }

        /**
         * The device id is a cached singleton, while the DeviceSettings passed alongside it is
         * created fresh on each call.
         */
        private DeviceIdProvider createSearchHelper() {
            return new DeviceIdProvider((String) deviceIdProvider.get(), createSyncClient());
        }

        /**
         * Unscoped. Each caller gets its own fetcher, but they all share the same Session and
         * JobManager.
         */
        private RemoteInteractionActionsFetcher createSyncManager() {
            return new RemoteInteractionActionsFetcher((Session) sessionProvider.get(),
                    (JobManager) jobManagerProvider.get());
        }

        /**
         * Passes the component-wide JobManager to a runner created outside the graph.
         */
        private JobRunner injectJobRunner(JobRunner instance) {
            JobRunnerMembersInjector.injectJobManager(instance, (JobManager) jobManagerProvider.get());
            return instance;
        }

        /**
         * The messaging service is created by the platform, not by this graph, so its dependencies
         * are set on the existing object.
         */
        private NourishFirebaseMessagingService injectFirebaseService(
                NourishFirebaseMessagingService instance) {
            NourishFirebaseMessagingServiceMembersInjector.setJobManager(instance,
                    (JobManager) jobManagerProvider.get());
            NourishFirebaseMessagingServiceMembersInjector.setPreferences(instance,
                    (StringPreference) fcmDeviceTokenProvider.get());
            return instance;
        }

        /**
         * Must run before the other initialize methods. They read contextProvider,
         * sharedPreferencesProvider, deviceIdProvider and gsonProvider, and each factory captures
         * the field's value when it is created. A null captured here would only fail at the first
         * get().
         */
        private void initializeCoreProviders(AppModule2 appModule2, AppModule appModule) {
            // DoubleCheck makes each binding lazy and created at most once per component, even
            // under concurrent get() calls.
            this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModule2));
            this.stringsProvider = DoubleCheck.provider(StringProviderFactory.create(appModule));
            // Most preference bindings below take this instance and the device id. A change to
            // either one affects all of them.
            this.sharedPreferencesProvider = DoubleCheck
                    .provider(SharedPreferencesFactory.create(appModule, contextProvider));
            this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(appModule2, contextProvider));
            this.accessTokenPreferenceProvider = DoubleCheck
                    .provider(AccessTokenPreferenceFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeProvider = DoubleCheck
                    .provider(PrefsNodeFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreTwoProvider = DoubleCheck
                    .provider(PreferenceStoreTwoFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.viewSexAtBirthProvider = DoubleCheck
                    .provider(ViewSexAtBirthFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreFiveProvider = DoubleCheck
                    .provider(PreferenceStoreFiveFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreSevenProvider = DoubleCheck
                    .provider(PreferenceStoreSevenFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreEightProvider = DoubleCheck
                    .provider(PreferenceStoreEightFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreThreeProvider = DoubleCheck
                    .provider(PreferenceStoreThreeFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreNineProvider = DoubleCheck
                    .provider(PreferenceStoreNineFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreFourProvider = DoubleCheck
                    .provider(PreferenceStoreFourFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.preferenceStoreSixProvider = DoubleCheck
                    .provider(PreferenceStoreSixFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // Created here because gsonPersisterProvider, just below, and later groups depend on
            // it.
            this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
            this.gsonPersisterProvider = DoubleCheck
                    .provider(GsonPersisterFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider,
                            gsonProvider));
            this.prefsNodeBProvider = DoubleCheck
                    .provider(PrefsNodeBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeEProvider = DoubleCheck
                    .provider(PrefsNodeEFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeGProvider = DoubleCheck
                    .provider(PrefsNodeGFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.hasOnlyOneClientProvider = DoubleCheck
                    .provider(HasOnlyOneClientFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.hasOutdatedPermissionsProvider = DoubleCheck
                    .provider(HasOutdatedPermissionsFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.isInitialRequestCompletedProvider = DoubleCheck
                    .provider(IsInitialRequestCompletedFactory.create(appModule, sharedPreferencesProvider,
                            deviceIdProvider));
            this.prefsAlphaCProvider = DoubleCheck
                    .provider(PrefsAlphaCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeDProvider = DoubleCheck
                    .provider(PrefsNodeDFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
        }

        /**
         * Depends only on contextProvider, so it may run anywhere after initializeCoreProviders.
         */
        private void initializeUiProviders(AppModule2 appModule2, AppModule appModule) {
            this.watcherProvider = DoubleCheck.provider(WatcherFactory.create(contextProvider));
            this.parameterFactoryProvider = DoubleCheck.provider(ParameterFactory.create(contextProvider));
        }

        /**
         * Must follow initializeCoreProviders and precede initializeDataProviders, which needs
         * userSessionPreferencesProvider and apiClientProvider from this group.
         */
        private void initializeSyncProviders(AppModule2 appModule2, AppModule appModule) {
            this.prefsNodeCProvider = DoubleCheck
                    .provider(PrefsNodeCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.sessionStoreProvider = DoubleCheck
                    .provider(SessionStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsStoreProvider = DoubleCheck
                    .provider(PrefsStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeHProvider = DoubleCheck
                    .provider(PrefsNodeHFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsStore3Provider = DoubleCheck
                    .provider(PrefsStoreFactory3.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsCBProvider = DoubleCheck
                    .provider(PrefsCBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsNodeFProvider = DoubleCheck
                    .provider(PrefsNodeFFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // apiClientProvider and jobManagerProvider come from AppModule2, not AppModule. They
            // must be assigned before apiSessionProvider captures them.
            this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModule2));
            this.jobManagerProvider = DoubleCheck.provider(JobManagerFactory.create(appModule2));
            this.prefsStore2Provider = DoubleCheck
                    .provider(PrefsStoreFactory2.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // The SessionManager construction below depends on this group's earlier fields.
            // Reordering these lines would pass null providers into the factories.
            this.apiSessionProvider = DoubleCheck
                    .provider(ApiSessionFactory.create(apiClientProvider, gsonProvider, jobManagerProvider,
                            prefsStore2Provider));
            this.preferencesStore2Provider = DoubleCheck
                    .provider(PreferencesStoreFactory2.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.settingsStoreProvider = DoubleCheck
                    .provider(SettingsStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.personPreferencesCacheProvider = DoubleCheck
                    .provider(PersonPreferencesCache_Factory.create(gsonProvider, settingsStoreProvider));
            this.sessionManagerProvider = DoubleCheck
                    .provider(SessionManagerFactory.create(gsonProvider, preferencesStore2Provider,
                            personPreferencesCacheProvider, contextProvider, jobManagerProvider));
            this.preferenceStoreOneProvider = DoubleCheck
                    .provider(PreferenceStoreOneFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.isApplicationLockedProvider = DoubleCheck
                    .provider(IsApplicationLockedFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.secondaryPreferencesStoreProvider = DoubleCheck
                    .provider(SecondaryPreferencesStoreFactory.create(appModule, sharedPreferencesProvider,
                            deviceIdProvider));
            this.preferencesStoreProvider = DoubleCheck
                    .provider(PreferencesStoreFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsCProvider = DoubleCheck
                    .provider(PrefsCFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaBProvider = DoubleCheck
                    .provider(PrefsAlphaBFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaProvider = DoubleCheck
                    .provider(PrefsAlphaFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.prefsAlphaDProvider = DoubleCheck
                    .provider(PrefsAlphaDFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            // Combines preference bindings from both the core and sync groups. Every listed field
            // must already be assigned, so this stays after all of them.
            this.userSessionPreferencesProvider = DoubleCheck.provider(UserSessionFactory
                    .create(accessTokenPreferenceProvider, prefsNodeProvider, preferenceStoreTwoProvider,
                            viewSexAtBirthProvider, preferenceStoreFiveProvider, preferenceStoreSevenProvider,
                            preferenceStoreEightProvider, preferenceStoreThreeProvider, preferenceStoreNineProvider,
                            preferenceStoreFourProvider, preferenceStoreSixProvider, gsonPersisterProvider,
                            prefsNodeBProvider, prefsNodeEProvider, prefsNodeGProvider, hasOnlyOneClientProvider,
                            hasOutdatedPermissionsProvider, isInitialRequestCompletedProvider, prefsAlphaCProvider,
                            prefsNodeDProvider, prefsNodeCProvider, sessionStoreProvider, prefsStoreProvider,
                            prefsNodeHProvider, prefsStore3Provider, prefsCBProvider, prefsNodeFProvider,
                            apiSessionProvider, gsonProvider, preferencesStore2Provider, settingsStoreProvider,
                            sessionManagerProvider, preferenceStoreOneProvider, isApplicationLockedProvider,
                            secondaryPreferencesStoreProvider, preferencesStoreProvider, prefsCProvider,
                            prefsAlphaBProvider, prefsAlphaProvider, prefsAlphaDProvider));
            // Assigned last here because it is not read until Session_Factory runs in
            // initializeDataProviders.
            this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModule2));
        }

        /**
         * Requires the core and sync groups to have run. initializeRepositoryProviders in turn
         * needs sessionProvider and the persisters created here.
         */
        private void initializeDataProviders(AppModule2 appModule2, AppModule appModule) {
            // Session depends on the user session preferences and resources from the sync group.
            this.sessionProvider = DoubleCheck
                    .provider(Session_Factory.create(userSessionPreferencesProvider, resourcesProvider));
            this.urlResolverProvider = DoubleCheck.provider(UrlResolverFactory.create(sessionProvider));
            this.profileRepositoryProvider = DoubleCheck
                    .provider(ProfileRepository_Factory.create(urlResolverProvider));
            // Left unscoped on purpose: FeatureFlags receives the factory itself, so each get()
            // builds new client settings.
            ClientSettingsFactory clientSettingsFactory = ClientSettingsFactory.create(contextProvider);
            this.clientSettingsProvider = clientSettingsFactory;
            // This is a singleton, but its client settings source is not. Only the FeatureFlags
            // instance is cached.
            this.featureFlagsProvider = DoubleCheck
                    .provider(FeatureFlagsFactory.create(apiClientProvider, jobManagerProvider, clientSettingsFactory,
                            sessionProvider));
            this.sessionClientProvider = DoubleCheck
                    .provider(SessionClientFactory.create(profileRepositoryProvider, featureFlagsProvider));
            // Has no dependencies, so its position is constrained only by
            // outboxRepositoryProvider, which needs it.
            this.computedParameterTransformerProvider = DoubleCheck
                    .provider(ComputedParameterTransformerFactory.create());
            this.outboxRepositoryProvider = DoubleCheck
                    .provider(OutboxRepositoryFactory.create(appModule, sessionClientProvider,
                            computedParameterTransformerProvider));
            this.interactionRepositoryProvider = DoubleCheck
                    .provider(MessageRepositoryFactory.create(appModule, outboxRepositoryProvider));
            this.alarmDataSourceProvider = DoubleCheck
                    .provider(DefaultDataSourceFactory.create(appModule));
            this.alarmRepositoryProvider = DoubleCheck
                    .provider(BindDataSourceFactory.create(appModule, alarmDataSourceProvider));
            this.modelMapperProvider = DoubleCheck.provider(ModelMapperFactory.create());
            this.messageRepositoryProvider = DoubleCheck
                    .provider(RepositoryFactory2.create(appModule, modelMapperProvider));
            this.genericFileRepositoryProvider = DoubleCheck
                    .provider(RepositoryFactory.create(appModule, profileRepositoryProvider));
            // Repositories keyed by resource type
            this.repositoryMapProvider = dagger.internal.f_2.b(4)
                    .c("interaction", interactionRepositoryProvider)
                    .c("alarm", alarmRepositoryProvider)
                    .c("message", messageRepositoryProvider)
                    .c("generic_file", genericFileRepositoryProvider)
                    .b();
            // resourcePersisterProvider below needs this and repositoryMapProvider, so both must
            // be assigned before that line.
            this.resourceApiMapperProvider = DoubleCheck.provider(ResourceApiMapperFactory.create(gsonProvider));
            this.resourcePersisterProvider = DoubleCheck
                    .provider(ResourcePersisterFactory.create(appModule, repositoryMapProvider, gsonProvider,
                            resourceApiMapperProvider));
            this.serviceSpecificationPersisterProvider = DoubleCheck
                    .provider(ServiceSpecificationPersisterFactory.create(appModule, gsonProvider));
            this.filePersisterProvider = DoubleCheck.provider(FilePersisterFactory.create(appModule, gsonProvider));
            this.personPersisterProvider = DoubleCheck
                    .provider(PersonPersisterFactory.create(appModule, gsonProvider));
            this.stringArrayListPersisterProvider = DoubleCheck
                    .provider(StringArrayListPersisterFactory.create(appModule, gsonProvider));
            this.integerArrayListPersisterProvider = DoubleCheck
                    .provider(IntegerArrayListPersisterFactory.create(appModule, gsonProvider));
            this.addressesPersisterProvider = DoubleCheck
                    .provider(AddressesPersisterFactory.create(appModule, gsonProvider));
            this.computedParametersPersisterProvider = DoubleCheck
                    .provider(ComputedParametersPersisterFactory.create(appModule, gsonProvider));
            this.parameterValuesPersisterProvider = DoubleCheck
                    .provider(ParameterValuesPersisterFactory.create(appModule, gsonProvider));
        }

        /**
         * Must run after initializeDataProviders. It reads sessionProvider,
         * resourcePersisterProvider and the other persisters from that group.
         */
        private void initializeRepositoryProviders(AppModule2 appModule2, AppModule appModule) {
            this.photoPersisterProvider = DoubleCheck
                    .provider(PhotoPersisterFactory.create(appModule, gsonProvider));
            this.objectPersisterProvider = DoubleCheck
                    .provider(ObjectPersisterFactory.create(appModule, gsonProvider));
            this.clientDataPointPersisterProvider = DoubleCheck
                    .provider(ClientDataPointPersisterFactory.create(appModule, gsonProvider));
            this.fileListPersisterProvider = DoubleCheck
                    .provider(FileListPersisterFactory.create(appModule, gsonProvider));
            this.instanceInteractionPersisterProvider = DoubleCheck
                    .provider(InstanceInteractionPersisterFactory.create(appModule, gsonProvider));
            // Not wrapped in DoubleCheck, so each get() constructs a new PersisterInit. The
            // persisters it receives are still shared singletons.
            this.persisterInitProvider = PersisterInit_Factory.create(resourcePersisterProvider,
                    serviceSpecificationPersisterProvider, filePersisterProvider, personPersisterProvider,
                    stringArrayListPersisterProvider, integerArrayListPersisterProvider, addressesPersisterProvider,
                    computedParametersPersisterProvider, parameterValuesPersisterProvider, photoPersisterProvider,
                    objectPersisterProvider, clientDataPointPersisterProvider, fileListPersisterProvider,
                    instanceInteractionPersisterProvider);
            // The JobWorker factory is created inline and is unscoped. The notifier built from it
            // is cached.
            this.jobNotifierProvider = DoubleCheck
                    .provider(JobNotifierFactory.create(contextProvider, JobWorkerFactory.create()));
            this.cognitoCredentialsProvider = DoubleCheck
                    .provider(CognitoCredentialsProviderFactory.create(appModule, contextProvider));
            this.s3ClientProvider = DoubleCheck
                    .provider(S3ClientFactory.create(appModule, cognitoCredentialsProvider));
            this.transferUtilityProvider = DoubleCheck
                    .provider(TransferUtilityFactory.create(appModule, s3ClientProvider, contextProvider));
            this.jobCreatorProvider = DoubleCheck.provider(JobCreatorFactory.create(contextProvider,
                    jobNotifierProvider, transferUtilityProvider, sessionProvider));
            this.modelContextProvider = DoubleCheck
                    .provider(ModelContextFactory.create(contextProvider, stringsProvider, persisterInitProvider,
                            jobCreatorProvider));
            this.analyticsTrackerProvider = DoubleCheck
                    .provider(AnalyticsTrackerFactory.create(contextProvider, sessionProvider));
            this.interactionListenerProvider = DoubleCheck
                    .provider(InteractionTrackerFactory.create(analyticsTrackerProvider, jobNotifierProvider));
            // Unscoped: each get() creates a new collection, and SyncManager captures the factory
            // rather than one instance.
            this.syncRequestCollectionProvider = SyncRequestCollectionFactory.create(modelContextProvider,
                    interactionListenerProvider);
            // The local variable is passed straight to SyncManagerFactory. It is the same object
            // as the field, so either can be used.
            SyncFileQueryFactory syncFileQueryFactory = SyncFileQueryFactory.create(modelContextProvider,
                    interactionListenerProvider);
            this.syncFileQueryProvider = syncFileQueryFactory;
            // Needs both collection factories, sessionProvider and deviceIdProvider. This line
            // must stay after all of them.
            this.syncManagerProvider = DoubleCheck
                    .provider(SyncManagerFactory.create(syncRequestCollectionProvider, syncFileQueryFactory,
                            sessionProvider, deviceIdProvider, jobManagerProvider));
            this.syncTaskProvider = DoubleCheck
                    .provider(SyncTaskFactory.create(contextProvider, prefsNodeEProvider, gsonProvider));
            this.jobTaskProvider = DoubleCheck.provider(JobTaskFactory.create(syncManagerProvider, syncTaskProvider));
            this.jobCallbackProvider = DoubleCheck.provider(JobResultFactory.create(contextProvider, sessionProvider));
            // The messaging service reads this preference through injectFirebaseService. It must
            // be assigned before that injection runs.
            this.fcmDeviceTokenProvider = DoubleCheck
                    .provider(FcmDeviceTokenFactory.create(appModule, sharedPreferencesProvider, deviceIdProvider));
            this.alarmByIdJobSchedulerProvider = DoubleCheck
                    .provider(AlarmByIdJobSchedulerFactory.create(jobManagerProvider));
            // Wraps the alarm-by-id scheduler created just above. These two lines must stay in
            // this order.
            this.alarmJobSchedulerProvider = DoubleCheck
                    .provider(NotificationFactory.create(appModule2, alarmByIdJobSchedulerProvider));
            this.remoteServiceJobSchedulerProvider = DoubleCheck
                    .provider(RemoteServiceJobSchedulerFactory.create(jobManagerProvider));
            this.serviceJobSchedulerProvider = DoubleCheck
                    .provider(NotificationTwoFactory.create(appModule2, remoteServiceJobSchedulerProvider));
        }
    }
}
