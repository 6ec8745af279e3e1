/*
 * Wiring code in the style Dagger generates: it builds provider fields for the application, job
 * and activity graphs, injects members into jobs, activities and views, and assembles
 * collaborators through small create methods. Bindings wrapped in DoubleCheck build their object
 * on the first get() and return that same object afterwards, while bare factories build a new
 * object on every get(). Provider fields are assigned in statement order, and each factory
 * captures the references it receives at that moment, so a field must be assigned before any
 * statement that passes it on. Injection methods take an already built object and set its fields
 * through static injector calls.
 */
package app.injection;

import jobs.JobRunner;
import jobs.JobRunnerMembersInjector;
import watchers.WatcherFactory;
import uk.co.elladex.carerapp.ui.parameters.ParameterFactory;
import actions.ActionFactory;
import actions.ActionModule;
import api.ApiErrorHandlerFactory;
import api.ResponseProcessorFactory;
import app.alarm.AlarmHelper;
import app.auth.AuthHandler;
import app.auth.TokenStore;
import app.config.ModelHelperConfig;
import app.jobs.CleanupJob;
import app.jobs.NotificationJob;
import app.jobs.ResponseJob;
import app.jobs.SessionJob;
import app.network.ConnectivityChecker;
import app.prefs.UserSessionStore;
import app.repository.LocalDataRepository;
import app.repository.ProvidedServiceRepository;
import app.repository.ShiftRepository;
import app.repository.SyncedDataRepository;
import app.session.di.ProvidedServiceSyncHandler;
import app.session.di.ServicesSyncHandler;
import app.storage.UserStore;
import app.util.TimeSource;
import app.util.UsageStatistics;
import checks.SessionStateChecker;
import clientinteraction.ClientInteractionPresenter;
import clients.ClientRepositoryFactory;
import common.ActivityHelper;
import common.ClockModule;
import common.DataPointFormatter;
import common.DataPointsHelper;
import common.InteractionExtrasView_Factory;
import context.ContextRepositoryFactory;
import core.AlarmRepositoryFactory;
import core.AnalyticsConfigFactory;
import core.DashboardRepositoryFactory;
import core.DataPointRepositoryFactory;
import core.FormStoreFactory;
import core.FormValidatorFactory;
import core.PermissionsCheckerFactory;
import device.DeviceInfoFactory;
import dialogs.DialogFactory;
import dialogs.ViewBinderInjector;
import dialogs.ViewModelHelper;
import dialogs.ViewModelInjector;
import errors.ErrorReporter;
import fields.CheckboxFieldFactory;
import fields.FileFieldFactory;
import fields.MedicationFieldFactory;
import fields.MultiChoiceFieldFactory;
import fields.NourishInstanceFieldFactory;
import fields.NumberFieldFactory;
import fields.PersonPickerFieldFactory;
import fields.PictureFieldFactory;
import fields.RoundFieldFactory;
import fields.SignatureFieldFactory;
import fields.StringFieldFactory;
import handover.HandoverSecondaryPresenter;
import helpers.RoundViewHelper;
import images.CameraFactory;
import images.ImageLoader;
import images.ImageLoaderFactory;
import images.PhotoFactory;
import interactions.InteractionNavigatorFactory;
import interactions.InteractionRepositoryFactory;
import jobs.AlarmJob;
import jobs.AlarmJobMembersInjector;
import jobs.BackupJob;
import jobs.BackupJobMembersInjector;
import jobs.CacheJob;
import jobs.CacheJobMembersInjector;
import jobs.LogoutJob;
import jobs.LogoutJobMembersInjector;
import jobs.MediaJob;
import jobs.MediaJobMembersInjector;
import jobs.MessageJob;
import jobs.MessageJobMembersInjector;
import jobs.PhotoJob;
import jobs.PhotoJobMembersInjector;
import jobs.PingJob;
import jobs.PingJobMembersInjector;
import jobs.RefreshJob;
import jobs.RefreshJobMembersInjector;
import jobs.ReportJob;
import jobs.ReportJobMembersInjector;
import jobs.RetryJob;
import jobs.RetryJobMembersInjector;
import jobs.SearchJob;
import jobs.SearchJobMembersInjector;
import jobs.SettingsJob;
import jobs.SettingsJobMembersInjector;
import jobs.StatusJob;
import jobs.StatusJobMembersInjector;
import jobs.SyncJob;
import jobs.SyncJobMembersInjector;
import jobs.TokenJob;
import jobs.TokenJobMembersInjector;
import jobs.UploadJob;
import jobs.UploadJobMembersInjector;
import login.SessionPresenter;
import login.SignInPresenterFactory;
import mappers.AddressMapperFactory;
import mappers.AlertMapperFactory;
import mappers.AnswerMapperFactory;
import mappers.AttachmentMapperFactory;
import mappers.AttachmentUploaderFactory;
import mappers.CarerMapperFactory;
import mappers.CategoryMapperFactory;
import mappers.ClientMapperFactory;
import mappers.ContactMapperFactory;
import mappers.DataPointMapperFactory;
import mappers.DateMapperFactory;
import mappers.DocumentMapperFactory;
import mappers.ErrorMapperFactory;
import mappers.FileMapperFactory;
import mappers.FormMapperFactory;
import mappers.LocationMapperFactory;
import mappers.MedicationMapperFactory;
import mappers.OutcomeMapperFactory;
import mappers.PermissionMapperFactory;
import mappers.PersonMapperFactory;
import mappers.PhotoMapperFactory;
import mappers.QuestionMapperFactory;
import mappers.RiskMapperFactory;
import mappers.RoundMapperFactory;
import mappers.ScheduleMapperFactory;
import mappers.ServiceMapperFactory;
import mappers.ServiceStatusMapperFactory;
import mappers.SettingsMapperFactory;
import mappers.StatusMapperFactory;
import mappers.TagMapperFactory;
import mappers.TeamMapperFactory;
import mappers.UploadProcessorFactory;
import mappers.VisitMapperFactory;
import modules.ApiModuleProvideApiCacheFactory;
import modules.ApiModuleProvideApiServiceFactory;
import modules.ApiModuleProvideRetrofitFactory;
import modules.ApiModuleProvideUploadServiceFactory;
import modules.AppModuleProvideAlertNotificationHandlerFactory;
import modules.AppModuleProvideAppVersionFactory;
import modules.AppModuleProvideCheckboxFieldFactory;
import modules.AppModuleProvideCombinedMultiSearchFieldFactory;
import modules.AppModuleProvideDateFieldFactory;
import modules.AppModuleProvideDateTimeFieldFactory;
import modules.AppModuleProvideDurationFieldFactory;
import modules.AppModuleProvideFileFieldFactory;
import modules.AppModuleProvideMedicationFieldFactory;
import modules.AppModuleProvideMessageNotificationHandlerFactory;
import modules.AppModuleProvideMultiFieldFactory;
import modules.AppModuleProvideNotificationManagerFactory;
import modules.AppModuleProvideNourishInstanceFieldFactory;
import modules.AppModuleProvideNumberFieldFactory;
import modules.AppModuleProvidePersonPickerFieldFactory;
import modules.AppModuleProvidePictureFieldFactory;
import modules.AppModuleProvideRoundFieldFactory;
import modules.AppModuleProvideServiceRepositoryFactory;
import modules.AppModuleProvideServiceSyncFactory;
import modules.AppModuleProvideSignatureFieldFactory;
import modules.AppModuleProvideSingleSelectorSearchFieldFactory;
import modules.AppModuleProvideStringFieldFactory;
import modules.AppModuleProvideSyncNotificationHandlerFactory;
import modules.AppModuleProvideSyncPreferencesFactory;
import modules.AppModuleProvideTaskNotificationHandlerFactory;
import modules.AppModuleProvideVisitNotificationHandlerFactory;
import modules.BaseActivityFactory;
import modules.CurrentRecordsFactory;
import modules.CurrentRecordsSourceFactory;
import modules.ImageSourceFactory;
import modules.PastRecordsFactory;
import modules.PastRecordsSourceFactory;
import modules.SyncSourceFactory;
import modules.UpcomingRecordsFactory;
import modules.UpcomingRecordsSourceFactory;
import modules.UserFactory;
import modules.UserIdFactory;
import navigation.ParameterNavigatorFactory;
import navigation.RecordNavigatorFactory;
import nfc.NfcClientListPresenter;
import parameters.ParameterRegistryFactory;
import parameters.ParameterSupplierFactory;
import parameters.ParameterValidatorFactory;
import prefill.PrefillFactory;
import prefill.PrefillRepositoryFactory;
import presenters.ActivityPresenterFactory;
import presenters.ClientListFactory;
import presenters.ClientSummaryFactory;
import presenters.ParameterValuesPresenter;
import presenters.SearchFactory;
import presenters.ServicesFactory;
import presenters.ServicesViewFactory;
import presenters.SignaturePresenterFactory;
import records.DocumentFactory;
import records.ListFactory;
import records.ListPresenterFactory;
import records.MapperFactory;
import records.RequestFactory;
import records.TimelineFactory;
import resources.ResourceProvider;
import selection.SelectorFactory;
import services.ServiceRepositoryFactory;
import services.ServiceSyncFactory;
import services.ServicesListPresenter;
import sessions.SessionRepositoryFactory;
import settings.SettingsStore;
import settings.SettingsSyncFactory;
import snackbar.SnackbarHelper;
import snackbar.SnackbarMakerFactory;
import support.HelperFactory;
import sync.SyncFactory;
import tracking.AnalyticsClientFactory;
import tracking.EventTracker;
import tracking.SessionTracker;
import uk.co.elladex.carerapp.business.JobStatusFactory;
import uk.co.elladex.carerapp.business.job.api.RemoteSyncJobInjector;
import uk.co.elladex.carerapp.business.job.db.BaseDbJobInjector;
import uk.co.elladex.carerapp.business.job.db.LocalDataSetsLoader;
import uk.co.elladex.carerapp.business.notifications.AlertNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.MessageNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.NotificationHelperFactory;
import uk.co.elladex.carerapp.business.notifications.SyncNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.TaskNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.VisitNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.sync.SyncController;
import uk.co.elladex.carerapp.business.sync.SyncResponseHandling;
import uk.co.elladex.carerapp.business.sync.SyncStatusFactory;
import uk.co.elladex.carerapp.business.sync.SyncTracker;
import uk.co.elladex.carerapp.data.model.collection.BatchQuery;
import uk.co.elladex.carerapp.data.model.collection.CarePlanCollection;
import uk.co.elladex.carerapp.data.model.collection.CarerCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ChartCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientRelationCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.FormDefinitionQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedGroupQuery;
import uk.co.elladex.carerapp.data.model.collection.PreferenceQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.SessionFilteredQuery;
import uk.co.elladex.carerapp.data.model.collection.SessionFilteredQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.StaffQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.TaskQuery;
import uk.co.elladex.carerapp.data.model.helper.ClientHelperFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionPresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.ParameterRegistry;
import uk.co.elladex.carerapp.ui.parameters.date.DateFieldFactory;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeFieldFactory;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationFieldFactory;
import uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerHelper;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureViewInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.SignatureController;
import uk.co.elladex.carerapp.ui.parameters.signature.SignatureHelper;
import uk.co.elladex.carerapp.ui.view.parameterviews.MedicationHelper;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextHelper;
import uk.co.elladex.carerapp.ui.view.parameterviews.SingleParameterView;
import util.TimeProvider_Factory;
import utils.Clock;
import utils.SignatureFormatter;
import widgets.AnalyticsFactory;
import widgets.BundleFactory;
import widgets.KeyboardFactory;
import widgets.LoadingFactory;
import widgets.LocationFactory;
import widgets.ProgressFactory;
import widgets.ProviderFactory;
import app.settings.AppSettings;
import repository.TimelineRepository;
import storage.DataStore;

/**
 * Holds the members of the generated component (ActivityComponent) that wire classes which exist
 * nowhere in the project: not in the sources, the stand-ins or the libraries. They are kept here as
 * they were, outside the build, so the component itself compiles. Statements taken out of a member
 * that stays in ActivityComponent are grouped under a comment naming that member.
 */
class ActivityComponentUnwired {

    // ---- from AppComponentImpl ----

    /**
         * Passes the component-wide JobManager to a runner created outside the graph.
         */
        private JobRunner injectJobRunner(JobRunner instance) {
            // jobManagerProvider is a raw Provider, hence the cast. A binding of another type
            // fails here with ClassCastException, at injection rather than later inside the
            // runner.
            JobRunnerMembersInjector.injectJobManager(instance, (JobManager) jobManagerProvider.get());
            // Returning the same instance it was given lets a caller inject and use the runner in
            // one expression.
            return instance;
        }

    /**
         * Jobs get their dependencies through member injection after construction. Fields set here
         * are therefore unavailable in a job's constructor.
         */
        private SyncJob injectSyncJob(SyncJob job) {
            // The manager and the tracker are resolved when the job is injected. If those
            // providers are scoped, every sync job receives the same two objects.
            SyncJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            // sessionProvider's value is cast to EventTracker, so that provider must yield an
            // EventTracker, or injection throws ClassCastException.
            SyncJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private UploadJob injectUploadJob(UploadJob job) {
            // Upload jobs receive the same two members as sync jobs, in the same order, both from
            // the component's providers.
            UploadJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            UploadJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private PhotoJob injectPhotoJob(PhotoJob job) {
            // Photo jobs get the manager and the tracker just as upload jobs do. Each job type has
            // its own injector method, so adding a member for one type does not add it for the
            // others.
            PhotoJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            PhotoJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private MediaJob injectMediaJob(MediaJob job) {
            // Media jobs follow the two-member pattern, and the tracker again comes from
            // sessionProvider through a cast.
            MediaJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            MediaJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private ReportJob injectReportJob(ReportJob job) {
            // Report jobs also receive both the manager and the tracker.
            ReportJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            ReportJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private CacheJob injectCacheJob(CacheJob job) {
            // Cache jobs get the same two-step injection as the other tracked jobs.
            CacheJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            CacheJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    /**
         * Only the JobManager is injected into this job. The event tracker is not set, so the job
         * must not rely on it.
         */
        private PingJob injectPingJob(PingJob job) {
            PingJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private LogoutJob injectLogoutJob(LogoutJob job) {
            // Logout jobs get the JobManager only, as ping jobs do. Any tracker field such a job
            // declares stays unset.
            LogoutJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private MessageJob injectMessageJob(MessageJob job) {
            // Message jobs likewise receive only the JobManager.
            MessageJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private RefreshJob injectRefreshJob(RefreshJob job) {
            // Refresh jobs receive only the JobManager.
            RefreshJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private AlarmJob injectAlarmJob(AlarmJob job) {
            // Alarm jobs receive only the JobManager.
            AlarmJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private RetryJob injectRetryJob(RetryJob job) {
            // Retry jobs receive only the JobManager.
            RetryJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private BackupJob injectBackupJob(BackupJob job) {
            // Backup jobs are among the types that also receive the event tracker, next to the
            // sync, upload, photo, media, report and cache jobs.
            BackupJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            BackupJobMembersInjector.injectEventTracker(job, (EventTracker) sessionProvider.get());
            return job;
        }

    private StatusJob injectStatusJob(StatusJob job) {
            // Status jobs receive only the JobManager, and two public entry points lead here.
            StatusJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private SettingsJob injectSettingsJob(SettingsJob job) {
            // Settings jobs receive only the JobManager.
            SettingsJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private TokenJob injectTokenJob(TokenJob job) {
            // Token jobs receive only the JobManager.
            TokenJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    private SearchJob injectSearchJob(SearchJob job) {
            // Search jobs receive only the JobManager.
            SearchJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

    /**
         * The public inject methods only delegate to the private injectors. Adding a job type
         * needs both an override here and a matching injector above.
         */
        @Override
        public void inject(PhotoJob job) {
            // The private injector's return value is dropped, because the job passed in is changed
            // in place.
            injectPhotoJob(job);
        }

    @Override
        public void inject(SyncJob job) {
            // Same delegation for sync jobs: the caller sees the members set on the very object it
            // passed.
            injectSyncJob(job);
        }

    @Override
        public void inject(MediaJob job) {
            // Media jobs reached through this entry get the manager and the tracker.
            injectMediaJob(job);
        }

    @Override
        public void inject(StatusJob job) {
            // inject(StatusJob) and injectStatusJobMembers both call injectStatusJob, so either
            // entry sets the same single member.
            injectStatusJob(job);
        }

    @Override
        public void inject(BackupJob job) {
            // Backup jobs reached here get the manager and the tracker.
            injectBackupJob(job);
        }

    @Override
        public void injectReportJobMembers(ReportJob job) {
            // The interface method names do not always match the job names, but each method routes
            // to the injector for the job type in its parameter.
            injectReportJob(job);
        }

    @Override
        public void injectSessionJobMembers(SessionJob job) {
            // Delegates to injectSessionJob; the members a session job receives are set there.
            injectSessionJob(job);
        }

    @Override
        public void injectCleanupJobMembers(CleanupJob job) {
            // Delegates to injectCleanupJob; the members a cleanup job receives are set there.
            injectCleanupJob(job);
        }

    @Override
        public void injectJobRunnerMembers(JobRunner runner) {
            // The runner goes through injectJobRunner, so it receives the component-wide
            // JobManager.
            injectJobRunner(runner);
        }

    @Override
        public void injectStatusJobMembers(StatusJob job) {
            // Same target as inject(StatusJob). Either call sets the JobManager only.
            injectStatusJob(job);
        }

    @Override
        public void injectCacheJobMembers(CacheJob job) {
            // Cache jobs reached through this name get both the manager and the tracker.
            injectCacheJob(job);
        }

    @Override
        public void injectController(LogoutJob job) {
            // Takes a LogoutJob and routes it to injectLogoutJob, so only the JobManager is set.
            injectLogoutJob(job);
        }

    @Override
        public void injectPingJobMembers(PingJob job) {
            // Ping jobs end up with only the JobManager.
            injectPingJob(job);
        }

    @Override
        public void injectNotificationJobMembers(NotificationJob job) {
            // Delegates to injectNotificationJob; the members a notification job receives are set
            // there.
            injectNotificationJob(job);
        }

    @Override
        public void injectDataSource(MessageJob job) {
            // Takes a MessageJob and routes it to injectMessageJob, which sets only its
            // JobManager.
            injectMessageJob(job);
        }

    @Override
        public void injectUploadJobMembers(UploadJob job) {
            // Upload jobs reached through this entry get both the manager and the tracker.
            injectUploadJob(job);
        }

    @Override
        public void injectResponseJobMembers(ResponseJob job) {
            // Delegates to injectResponseJob; the members a response job receives are set there.
            injectResponseJob(job);
        }

    // Statements taken out of AppComponentImpl.initializeUiProviders (the member stays in ActivityComponent).
    void from_initializeUiProviders() {
            // Both bindings are scoped. The watcher and the parameter factory are each built from
            // the context provider on the first get() and shared from then on.
            this.watcherProvider = DoubleCheck.provider(WatcherFactory.create(contextProvider));
            this.parameterFactoryProvider = DoubleCheck.provider(ParameterFactory.create(contextProvider));
    }

    // Statements taken out of AppComponentImpl.initializeNotificationProviders (the member stays in ActivityComponent).
    void from_initializeNotificationProviders() {
            // Each handler is wrapped twice. The inner DoubleCheck makes the concrete handler a
            // single instance per component. The outer one caches what the AppModule method
            // returns for it. Both fields are kept so the concrete handler and its module binding
            // resolve to the same object.
            taskNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideTaskNotificationHandlerFactory.create(appModule,
                    taskNotificationHandlerProvider = DoubleCheck.provider(TaskNotificationHandlerFactory.create(jobManagerProvider))));
            // The visit handler follows the same double wrapping. The inner provider is stored in
            // visitNotificationHandlerProvider in the middle of the expression, before the outer
            // DoubleCheck wraps the module binding around it.
            visitNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideVisitNotificationHandlerFactory.create(appModule,
                    visitNotificationHandlerProvider = DoubleCheck.provider(VisitNotificationHandlerFactory.create(jobManagerProvider))));
            // The message handler follows the same pattern. All five handlers take nothing but the
            // JobManager provider, so they can be wired in any order among themselves.
            messageNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideMessageNotificationHandlerFactory.create(appModule,
                    messageNotificationHandlerProvider = DoubleCheck.provider(MessageNotificationHandlerFactory.create(jobManagerProvider))));
            // The alert handler follows the same pattern as the handlers above.
            alertNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideAlertNotificationHandlerFactory.create(appModule,
                    alertNotificationHandlerProvider = DoubleCheck.provider(AlertNotificationHandlerFactory.create(jobManagerProvider))));
            // The sync handler completes the set of five double-wrapped handlers.
            syncNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideSyncNotificationHandlerFactory.create(appModule,
                    syncNotificationHandlerProvider = DoubleCheck.provider(SyncNotificationHandlerFactory.create(jobManagerProvider))));
            // notificationManagerProvider is assigned inside the argument list and captured by the
            // helper in the same statement. The helper and any later reader of that field
            // therefore share one cached manager.
            notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(
                    notificationManagerProvider = DoubleCheck.provider(AppModuleProvideNotificationManagerFactory.create(appModule,
                            contextProvider))));
            // The concrete repository captures notificationHelperProvider, so the helper statement
            // above must come first. Otherwise this factory would hold a null provider and fail
            // only on its first get().
            serviceRepositoryProvider = DoubleCheck.provider(AppModuleProvideServiceRepositoryFactory.create(appModule,
                    serviceRepositoryImplProvider = DoubleCheck.provider(ServiceRepositoryFactory.create(contextProvider,
                            notificationHelperProvider, servicesQueryProvider, interactionListenerProvider, sessionProvider))));
            // Service sync also captures notificationHelperProvider and has the same ordering need
            // as the repository above.
            serviceSyncProvider = DoubleCheck.provider(AppModuleProvideServiceSyncFactory.create(appModule,
                    serviceSyncImplProvider = DoubleCheck.provider(ServiceSyncFactory.create(contextProvider, notificationHelperProvider))));
            // The API cache needs the context, cache directory and cache config providers. All
            // three must be assigned before this statement, because the factory keeps the
            // references it receives now.
            apiCacheProvider = DoubleCheck.provider(ApiModuleProvideApiCacheFactory.create(apiModule, contextProvider,
                    cacheDirectoryProvider, cacheConfigProvider));
            // The error handler is scoped and captures the session and apiClient providers as they
            // stand at this line.
            apiErrorHandlerProvider = DoubleCheck.provider(ApiErrorHandlerFactory.create(sessionProvider, apiClientProvider));
    }

    // Statements taken out of AppComponentImpl.initializeMapperProviders (the member stays in ActivityComponent).
    void from_initializeMapperProviders() {
            // The API service is built from the API Retrofit, header and error parser providers.
            // Those must be set before this method runs, and the response processor in
            // initializeResponseProviders captures apiServiceProvider in turn.
            apiServiceProvider = DoubleCheck.provider(ApiModuleProvideApiServiceFactory.create(apiModule, apiRetrofitProvider,
                    apiHeadersProvider, apiErrorParserProvider));
            // The upload service takes uploadRetrofitProvider, not apiRetrofitProvider. It shares
            // the API service's Retrofit only if the two providers happen to return the same
            // object.
            uploadServiceProvider = DoubleCheck.provider(ApiModuleProvideUploadServiceFactory.create(apiModule, uploadRetrofitProvider));
            // Each mapper with no inputs is wrapped in DoubleCheck. The first get() builds it, and
            // every consumer sees that one object afterwards; e.g. the person mapper and any other
            // reader of addressMapperProvider share one address mapper.
            clientMapperProvider = DoubleCheck.provider(ClientMapperFactory.create());
            carerMapperProvider = DoubleCheck.provider(CarerMapperFactory.create());
            addressMapperProvider = DoubleCheck.provider(AddressMapperFactory.create());
            photoMapperProvider = DoubleCheck.provider(PhotoMapperFactory.create());
            // The date mapper captures timeZoneProvider, which must already be assigned when this
            // method runs.
            dateMapperProvider = DoubleCheck.provider(DateMapperFactory.create(timeZoneProvider));
            // ContactMapperFactory.create() is unscoped and is called again for the response
            // processor. Person mapping and response processing may therefore hold different
            // contact mapper instances.
            personMapperProvider = DoubleCheck.provider(PersonMapperFactory.create(addressMapperProvider, ContactMapperFactory.create(),
                    photoMapperProvider, dateMapperProvider, sessionProvider));
            // statusMapperProvider must be set here because the next statement passes it to the
            // service status mapper.
            statusMapperProvider = DoubleCheck.provider(StatusMapperFactory.create());
            serviceStatusMapperProvider = DoubleCheck.provider(ServiceStatusMapperFactory.create(interactionListenerProvider,
                    statusMapperProvider));
            // The schedule mapper is assigned before the service mapper, which captures it in the
            // next statement.
            scheduleMapperProvider = DoubleCheck.provider(ScheduleMapperFactory.create());
            // serviceMapperProvider is assigned inside this expression. It must stay ahead of the
            // shift and round mappers below, which read the field. Moving those lines above this
            // one would pass them null.
            visitMapperProvider = DoubleCheck.provider(VisitMapperFactory.create(
                    serviceMapperProvider = DoubleCheck.provider(ServiceMapperFactory.create(serviceStatusMapperProvider,
                            scheduleMapperProvider, resourcesProvider))));
            roundMapperProvider = DoubleCheck.provider(RoundMapperFactory.create(serviceMapperProvider, shiftMapperProvider));
            // The team mapper reuses the scoped person mapper, so teams and persons map through
            // one instance.
            teamMapperProvider = DoubleCheck.provider(TeamMapperFactory.create(personMapperProvider));
            questionMapperProvider = DoubleCheck.provider(QuestionMapperFactory.create());
            answerMapperProvider = DoubleCheck.provider(AnswerMapperFactory.create());
            // Form mapping needs the question and answer mappers from the two statements above,
            // plus the resources provider.
            formMapperProvider = DoubleCheck.provider(FormMapperFactory.create(questionMapperProvider, answerMapperProvider,
                    resourcesProvider));
            alertMapperProvider = DoubleCheck.provider(AlertMapperFactory.create());
            documentMapperProvider = DoubleCheck.provider(DocumentMapperFactory.create());
            // Alert, document and medication mappers take no inputs. They only have to exist
            // before initializeResponseProviders hands them to the response processor.
            medicationMapperProvider = DoubleCheck.provider(MedicationMapperFactory.create());
    }

    // Statements taken out of AppComponentImpl.initializeResponseProviders (the member stays in ActivityComponent).
    void from_initializeResponseProviders() {
            // These stateless mappers are assigned first because the response processor further
            // down captures every one of them.
            riskMapperProvider = DoubleCheck.provider(RiskMapperFactory.create());
            outcomeMapperProvider = DoubleCheck.provider(OutcomeMapperFactory.create());
            locationMapperProvider = DoubleCheck.provider(LocationMapperFactory.create());
            categoryMapperProvider = DoubleCheck.provider(CategoryMapperFactory.create());
            tagMapperProvider = DoubleCheck.provider(TagMapperFactory.create());
            // clientDataPointsQueryProvider is assigned here and read again by the data point
            // repository in initializeRepositoryProviders. That makes this method a prerequisite
            // of that one.
            dataPointMapperProvider = DoubleCheck.provider(DataPointMapperFactory.create(
                    clientDataPointsQueryProvider = ClientDataPointsQueryFactory.create(modelContextProvider, interactionListenerProvider)));
            // The error mapper is scoped and reads the session provider. It has to be set before
            // the response processor captures it.
            errorMapperProvider = DoubleCheck.provider(ErrorMapperFactory.create(sessionProvider));
            permissionMapperProvider = DoubleCheck.provider(PermissionMapperFactory.create());
            // The argument order must match the ResponseProcessorFactory.create signature. Many
            // arguments share the raw Provider type, so swapping two of them still compiles but
            // injects the wrong mapper.
            responseProcessorProvider = DoubleCheck.provider(ResponseProcessorFactory.create(apiServiceProvider, uploadServiceProvider,
                    clientMapperProvider, carerMapperProvider, ContactMapperFactory.create(), personMapperProvider, shiftMapperProvider,
                    visitMapperProvider, roundMapperProvider, fileManagerProvider, teamMapperProvider, organisationMapperProvider,
                    formMapperProvider, noteMapperProvider, alertMapperProvider, documentMapperProvider, medicationMapperProvider,
                    needMapperProvider, riskMapperProvider, targetMapperProvider, outcomeMapperProvider, locationMapperProvider,
                    categoryMapperProvider, tagMapperProvider, dataPointMapperProvider, errorMapperProvider, permissionMapperProvider));
            // The dashboard repository captures clientDashboardQueryProvider, which must already
            // be assigned, together with the session provider.
            dashboardRepositoryProvider = DoubleCheck.provider(DashboardRepositoryFactory.create(interactionListenerProvider,
                    clientDashboardQueryProvider, sessionProvider));
            // The settings mapper has no inputs and is not among the arguments of the response
            // processor above.
            settingsMapperProvider = DoubleCheck.provider(SettingsMapperFactory.create());
            // The sync preferences provider is created inline and kept in a field so that other
            // bindings reuse the same cached instance.
            syncStatusProvider = DoubleCheck.provider(SyncStatusFactory.create(
                    syncPreferencesProvider = DoubleCheck.provider(AppModuleProvideSyncPreferencesFactory.create(appModule,
                            contextProvider)), jobManagerProvider));
            // uploadProcessorProvider is read later by the context repository. This line therefore
            // has to run before initializeRepositoryProviders.
            uploadProcessorProvider = DoubleCheck.provider(UploadProcessorFactory.create(apiServiceProvider, uploadServiceProvider,
                    fileManagerProvider, resourcesProvider, uploadQueueProvider));
            // AnalyticsConfigFactory.create() is passed without a DoubleCheck wrapper, so any
            // caching of the config is left to the analytics client that receives it.
            analyticsClientProvider = DoubleCheck.provider(AnalyticsClientFactory.create(contextProvider, interactionListenerProvider,
                    AnalyticsConfigFactory.create()));
            // Settings sync needs the settings API and settings store providers to be assigned
            // before this statement.
            settingsSyncProvider = DoubleCheck.provider(SettingsSyncFactory.create(contextProvider, settingsApiProvider,
                    settingsStoreProvider, sessionProvider));
            // The app version is computed by the module on the first get() and cached for the
            // component after that.
            appVersionProvider = DoubleCheck.provider(AppModuleProvideAppVersionFactory.create(appModule));
    }

    // Statements taken out of AppComponentImpl.initializeRepositoryProviders (the member stays in ActivityComponent).
    void from_initializeRepositoryProviders() {
            // The file, attachment and uploader providers are nested so that each is created and
            // cached once and stored for reuse.
            attachmentUploaderProvider = DoubleCheck.provider(AttachmentUploaderFactory.create(
                    attachmentMapperProvider = DoubleCheck.provider(AttachmentMapperFactory.create(
                            fileMapperProvider = DoubleCheck.provider(FileMapperFactory.create()))),
                    gsonProvider));
            // The client repository captures clientApiProvider and clientDaoProvider, so both must
            // be assigned before this line.
            clientRepositoryProvider = DoubleCheck.provider(ClientRepositoryFactory.create(interactionListenerProvider, clientApiProvider,
                    clientDaoProvider));
            // The Retrofit instance is built from the base URL and OkHttp client providers.
            // DoubleCheck keeps a single Retrofit for the component once it is first requested.
            retrofitProvider = DoubleCheck.provider(ApiModuleProvideRetrofitFactory.create(apiModule, baseUrlProvider,
                    okHttpClientProvider));
            // The form store is scoped and depends on the JSON parser and form DAO providers being
            // assigned first. It is then shared by every interaction repository built below.
            formStoreProvider = DoubleCheck.provider(FormStoreFactory.create(jsonParserProvider, FormValidatorFactory.create(),
                    formDaoProvider));
            // The interaction repository is unscoped, so each get() builds a new repository over
            // the same cached form store. The navigator holds just the one it first received.
            interactionRepositoryProvider = InteractionRepositoryFactory.create(contextProvider, sessionProvider,
                    connectivityMonitorProvider, formStoreProvider, jsonParserProvider, interactionListenerProvider);
            // interactionRepositoryProvider must be assigned in the statement above, because the
            // navigator factory captures it here.
            interactionNavigatorProvider = DoubleCheck.provider(InteractionNavigatorFactory.create(sessionProvider,
                    interactionRepositoryProvider));
            dataPointRepositoryProvider = DoubleCheck.provider(DataPointRepositoryFactory.create(clientDataPointsQueryProvider,
                    interactionListenerProvider));
            // The alarm repository needs alarmCollectionProvider to be set beforehand.
            alarmRepositoryProvider = DoubleCheck.provider(AlarmRepositoryFactory.create(interactionListenerProvider, alarmCollectionProvider));
            permissionsCheckerProvider = DoubleCheck.provider(PermissionsCheckerFactory.create(sessionProvider, contextProvider));
            clientHelperProvider = DoubleCheck.provider(ClientHelperFactory.create(jsonParserProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(contextProvider));
            // The context repository shares gsonProvider and clientDaoProvider with the attachment
            // uploader and client repository above.
            contextRepositoryProvider = DoubleCheck.provider(ContextRepositoryFactory.create(interactionListenerProvider, resourcesProvider,
                    gsonProvider, sessionProvider, clientDaoProvider, uploadProcessorProvider));
            // The parameter registry is scoped and has no inputs. The supplier and the validator
            // in initializeParameterFieldProviders share this one registry.
            parameterRegistryProvider = DoubleCheck.provider(ParameterRegistryFactory.create());
            // The bare field factory is kept in checkboxFieldFactoryProvider, while the module
            // binding around it is cached. A get() on the stored factory field therefore builds a
            // new field factory each time.
            checkboxFieldProvider = DoubleCheck.provider(AppModuleProvideCheckboxFieldFactory.create(appModule,
                    checkboxFieldFactoryProvider = CheckboxFieldFactory.create(contextProvider)));
            // File fields follow the checkbox pattern: the bare factory is stored, and the module
            // binding is cached.
            fileFieldProvider = DoubleCheck.provider(AppModuleProvideFileFieldFactory.create(appModule,
                    fileFieldFactoryProvider = FileFieldFactory.create(contextProvider)));
            // Only the factory is built here. Its field is read by the picture field binding in
            // initializeParameterFieldProviders, which must run after this method.
            pictureFieldFactoryProvider = PictureFieldFactory.create(contextProvider);
    }

    // Statements taken out of AppComponentImpl.initializeParameterFieldProviders (the member stays in ActivityComponent).
    void from_initializeParameterFieldProviders() {
            pictureFieldProvider = DoubleCheck.provider(AppModuleProvidePictureFieldFactory.create(appModule, pictureFieldFactoryProvider));
            // The number, string, date, date-time and duration field factories need no inputs, so
            // they are created inline and not kept in fields of their own.
            numberFieldProvider = DoubleCheck.provider(AppModuleProvideNumberFieldFactory.create(appModule, NumberFieldFactory.create()));
            stringFieldProvider = DoubleCheck.provider(AppModuleProvideStringFieldFactory.create(appModule, StringFieldFactory.create()));
            dateFieldProvider = DoubleCheck.provider(AppModuleProvideDateFieldFactory.create(appModule, DateFieldFactory.create()));
            dateTimeFieldProvider = DoubleCheck.provider(AppModuleProvideDateTimeFieldFactory.create(appModule,
                    DateTimeFieldFactory.create()));
            durationFieldProvider = DoubleCheck.provider(AppModuleProvideDurationFieldFactory.create(appModule,
                    DurationFieldFactory.create()));
            // The medication and round field factories take the context and, like the checkbox
            // one, are also stored in fields of their own.
            medicationFieldProvider = DoubleCheck.provider(AppModuleProvideMedicationFieldFactory.create(appModule,
                    medicationFieldFactoryProvider = MedicationFieldFactory.create(contextProvider)));
            roundFieldProvider = DoubleCheck.provider(AppModuleProvideRoundFieldFactory.create(appModule,
                    roundFieldFactoryProvider = RoundFieldFactory.create(contextProvider)));
            // The same multi-choice factory provider also backs the combined and single-selector
            // search fields below. All three need it assigned here first.
            multiFieldProvider = DoubleCheck.provider(AppModuleProvideMultiFieldFactory.create(appModule,
                    multiChoiceFieldFactoryProvider = MultiChoiceFieldFactory.create(contextProvider)));
            combinedMultiSearchFieldProvider = DoubleCheck.provider(AppModuleProvideCombinedMultiSearchFieldFactory.create(appModule,
                    multiChoiceFieldFactoryProvider));
            singleSelectorSearchFieldProvider = DoubleCheck.provider(AppModuleProvideSingleSelectorSearchFieldFactory.create(appModule,
                    multiChoiceFieldFactoryProvider));
            // staffQueryProvider is not wrapped in DoubleCheck. It is assigned first so the person
            // picker factory in the next statement can capture it.
            staffQueryProvider = StaffQueryFactory.create(modelContextProvider, interactionListenerProvider);
            // The person picker also needs personCollectionProvider, which must be set before this
            // method runs.
            personPickerFieldProvider = DoubleCheck.provider(AppModuleProvidePersonPickerFieldFactory.create(appModule,
                    personPickerFieldFactoryProvider = PersonPickerFieldFactory.create(contextProvider, personCollectionProvider,
                            staffQueryProvider)));
            signatureFieldProvider = DoubleCheck.provider(AppModuleProvideSignatureFieldFactory.create(appModule,
                    signatureFieldFactoryProvider = SignatureFieldFactory.create(contextProvider)));
            nourishInstanceFieldProvider = DoubleCheck.provider(AppModuleProvideNourishInstanceFieldFactory.create(appModule,
                    nourishInstanceFieldFactoryProvider = NourishInstanceFieldFactory.create(contextProvider)));
            // From initializeParameterFieldProviders: nothing reads this map, and no input-field provider is built anywhere.
            // Form parameter type keys mapped to the providers of their input fields
            parameterFieldMapProvider = dagger.internal.MapFactory.builder(16).put("checkbox", checkboxFieldProvider)
                    .put("file", fileFieldProvider).put("picture", pictureFieldProvider).put("number", numberFieldProvider)
                    .put("string", stringFieldProvider).put("date", dateFieldProvider).put("datetime", dateTimeFieldProvider)
                    .put("duration", durationFieldProvider).put("medication", medicationFieldProvider).put("round", roundFieldProvider)
                    .put("multi", multiFieldProvider).put("combined_multi_search", combinedMultiSearchFieldProvider)
                    .put("single_selector_search", singleSelectorSearchFieldProvider).put("person_picker", personPickerFieldProvider)
                    .put("signature", signatureFieldProvider).put("nourish_instance", nourishInstanceFieldProvider)
                    .build();
            // The supplier receives the whole field map. Its provider must be built after every
            // field provider above, or the map would hold null entries.
            parameterSupplierProvider = DoubleCheck.provider(ParameterSupplierFactory.create(contextProvider, parameterRegistryProvider,
                    dataPointRepositoryProvider, parameterFieldMapProvider, jsonParserProvider));
            // The validator shares the scoped parameter registry with the supplier, so both
            // resolve parameter types through one registry.
            parameterValidatorProvider = DoubleCheck.provider(ParameterValidatorFactory.create(parameterRegistryProvider));
    }

    // ---- from JobComponentImpl ----

    private Provider<ModelHelperConfig> modelHelperConfigProvider;

    /**
          * Built new on each call from the app-level model context and analytics. The other create
          * methods below follow the same pattern and cache nothing.
          */
        private ClientCollection createClientCollection() {
            return new ClientCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }

    /**
          * The writer factory is built new each call. The form definition query, event dispatcher and
          * analytics come from the app graph.
          */
        private LocalDataSetsLoader createLocalDataSetsLoader() {
            // Unlike the query factories, this loader also takes the event bus, which is
            // apiClientProvider's value cast to EventBus.
            return new LocalDataSetsLoader((FormDefinitionQuery) appComponentImpl.formDefinitionQueryProvider.get(),
                    createWriterFactory(), (EventBus) appComponentImpl.apiClientProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }

    private ServicesSyncHandler createServicesSyncHandler() {
            // servicesStateProvider is passed as a Provider rather than resolved here, so the handler
            // resolves it at its own time of use. The other arguments are resolved or built right now,
            // and createRelatedModelLoader and createAuthHandler yield fresh objects.
            return new ServicesSyncHandler((InteractionListener) appComponentImpl.interactionListenerProvider.get(), servicesStateProvider,
                    createRelatedModelLoader(), (OrganisationUnitsApi) carerApiProvider.get(), createAuthHandler(),
                    (EventBus) appComponentImpl.apiClientProvider.get());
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

    private CarePlanCollection createCarePlanCollection() {
            return new CarePlanCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }

    private ChartCollection createChartCollection() {
            return new ChartCollection((ModelContext) appComponentImpl.modelContextProvider.get(),
                    (InteractionListener) appComponentImpl.interactionListenerProvider.get());
        }

    /**
          * The updateable-services query and the auth handler are built new for this handler. The other
          * collaborators come from providers, app-level or job-level as prefixed.
          */
        private ProvidedServiceSyncHandler createProvidedServiceSyncHandler() {
            return new ProvidedServiceSyncHandler((InteractionListener) appComponentImpl.interactionListenerProvider.get(), servicesStateProvider,
                    createCarerUpdateableServicesQuery(), (OrganisationUnitsApi) carerApiProvider.get(),
                    (UserStore) appComponentImpl.userStoreProvider.get(), (ProvidedServicesApi) providedServiceApiProvider.get(),
                    (ProvidedServiceRepository) appComponentImpl.providedServiceRepositoryProvider.get(), createAuthHandler());
        }

    /**
          * Builds a BatchQuery over the model context and interaction listener, new on every call.
          */
        private BatchQuery createBatchFactory() {
            // Unlike the methods above, this reads appComponent rather than appComponentImpl and
            // passes the get() results without casts.
            return new BatchQuery(appComponent.modelContextProvider.get(), appComponent.interactionListenerProvider.get());
        }

    /**
         * Builds a new query on every call, with the current session from the app-wide provider.
         */
        private SessionFilteredQuery sessionFilteredQuery() {
            return new SessionFilteredQuery((ModelContext) appComponent.modelContextProvider.get(),
                    (InteractionListener) appComponent.interactionListenerProvider.get(),
                    (Session) appComponent.sessionProvider.get());
        }

    /**
         * The data source is passed as a Provider so the repository can resolve it lazily, on each
         * use.
         */
        private LocalDataRepository createLocalDataRepository() {
            return new LocalDataRepository((InteractionListener) appComponent.interactionListenerProvider.get(), dataSourceProvider);
        }

    /**
         * A new ClientQuery per call; it shares the model context with the other query factories
         * here.
         */
        private ClientQuery createClientQuery() {
            return new ClientQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

    /**
         * Like the other query factories: a fresh query bound to the shared model context and
         * interaction listener.
         */
        private PreferenceQuery createPreferenceQuery() {
            return new PreferenceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

    /**
         * A fresh provided-service query per call; same construction as the other query factories.
         */
        private ProvidedServiceQuery createProvidedServiceQuery() {
            return new ProvidedServiceQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

    /**
         * Besides the listener and the lazily resolved data source, this repository takes feature
         * flags and the EventBus.
         */
        private SyncedDataRepository createSyncedDataRepository() {
            // Feature flags and the event bus are resolved now and stay fixed for this
            // repository's life; only the data source stays a Provider.
            return new SyncedDataRepository((InteractionListener) appComponent.interactionListenerProvider.get(), dataSourceProvider, (FeatureFlags) appComponent.featureFlagsProvider.get(), (EventBus) appComponent.apiClientProvider.get());
        }

    /**
         * A fresh TaskQuery per call, built like the other query factories.
         */
        private TaskQuery createTaskQuery() {
            return new TaskQuery((ModelContext) appComponent.modelContextProvider.get(), (InteractionListener) appComponent.interactionListenerProvider.get());
        }

    // Statements taken out of JobComponentImpl.injectGetLocalHandoverJob (the member stays in ActivityComponent).
    void from_injectGetLocalHandoverJob() {
            // The user store comes from the application graph and is set on the handover job at
            // injection time.
            GetLocalHandoverJobMembersInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteReportJob (the member stays in ActivityComponent).
    void from_injectGetRemoteReportJob() {
            // The provider fields are raw Provider types, so every get() result is cast. A provider
            // bound to a different type would fail with ClassCastException at this line, when the job is
            // injected, not when the job runs.
            RemoteReportJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            // Each report job gets a new TimeSource rather than a shared one.
            RemoteReportJobInjector.injectTimeSource(job, new TimeSource());
            // createAuthHandler builds a fresh handler for this job alone.
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteServiceJob (the member stays in ActivityComponent).
    void from_injectGetRemoteServiceJob() {
            // The sync controller comes from the app graph, while the connectivity checker and
            // sync tracker come from this job component's own providers.
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            // Each of the two auth-handler calls runs createAuthHandler, so the job receives two
            // separate AuthHandler objects, one through each injector.
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalInteractionsJob (the member stays in ActivityComponent).
    void from_injectGetLocalInteractionsJob() {
            // Interaction jobs get the app user store, as the handover job does.
            GetLocalInteractionsJobMembersInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteServiceSummariesJob (the member stays in ActivityComponent).
    void from_injectGetRemoteServiceSummariesJob() {
            // BaseApiJobInjector runs first here, whereas in the service job above the
            // RemoteSyncJobInjector calls come first. Each call still builds its own AuthHandler.
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalKeyWorkers (the member stays in ActivityComponent).
    void from_injectGetLocalKeyWorkers() {
            // Each key-workers object receives a new TimeSource through injectScheduler.
            GetLocalDataAbstractJobMembersInjector.injectScheduler(workers, new TimeSource());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteServicesJob (the member stays in ActivityComponent).
    void from_injectGetRemoteServicesJob() {
            // Same sequence as the summaries job, followed by one member of its own.
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
            // The user store is the only member specific to this job, and it is set last.
            RemoteServicesJobInjector.injectUserStore(job, (UserStore) appComponentImpl.userStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteShiftAllocationsJob (the member stays in ActivityComponent).
    void from_injectGetRemoteShiftAllocationsJob() {
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
            // Shift allocation jobs also get the app shift repository, after the shared
            // remote-sync members.
            RemoteShiftAllocationsJobInjector.injectShiftRepository(job,
                    (ShiftRepository) appComponentImpl.shiftRepositoryProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalMostUsedProvidedServices (the member stays in ActivityComponent).
    void from_injectGetLocalMostUsedProvidedServices() {
            // Usage statistics come from the app graph through a cast of the raw provider.
            GetLocalMostUsedProvidedServicesMembersInjector.injectUsageStatistics(services,
                    (UsageStatistics) appComponentImpl.usageStatisticsProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteSkinConditionsJob (the member stays in ActivityComponent).
    void from_injectGetRemoteSkinConditionsJob() {
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
            // A third AuthHandler, built by another createAuthHandler call, is set through
            // RemoteSkinConditionsJobInjector for this job.
            RemoteSkinConditionsJobInjector.injectAuthHandler(job, createAuthHandler());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalNeedsJob (the member stays in ActivityComponent).
    void from_injectGetLocalNeedsJob() {
            // The need group query is taken from the app component's provider, not built per call
            // as client queries are.
            GetLocalNeedsJobMembersInjector.injectNeedGroupQuery(job, (NeedGroupQuery) appComponentImpl.needGroupQueryProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteSubscribedServiceJob (the member stays in ActivityComponent).
    void from_injectGetRemoteSubscribedServiceJob() {
            // Subscribed-service jobs get only the shared remote-sync members.
            BaseApiJobInjector.injectAuthHandler(job, createAuthHandler());
            RemoteSyncJobInjector.injectSyncController(job, (SyncController) appComponentImpl.syncControllerProvider.get());
            RemoteSyncJobInjector.injectConnectivityChecker(job, (ConnectivityChecker) connectivityCheckerProvider.get());
            RemoteSyncJobInjector.injectSyncTracker(job, (SyncTracker) syncTrackerProvider.get());
            RemoteSyncJobInjector.injectAuthHandler(job, createAuthHandler());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalNourishInstanceInteractionsJob (the member stays in ActivityComponent).
    void from_injectGetLocalNourishInstanceInteractionsJob() {
            GetLocalNourishInstanceInteractionsJobMembersInjector.injectUserStore(job,
                    (UserStore) appComponentImpl.userStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.initializeProvidersB (the member stays in ActivityComponent).
    void from_initializeProvidersB() {
            // Uses both organisation unit providers from initializeProvidersA. The person
            // collection on the next statement in turn depends on this one.
            carerCollectionProvider = CarerCollectionFactory.create(appComponent.modelContextProvider,
                    organisationUnitCollectionProvider, appComponent.interactionListenerProvider,
                    personOrganisationUnitCollectionProvider);
            // Not wrapped in DoubleCheck, so each get() builds a new query with the session
            // current at that moment, as sessionFilteredQuery() does.
            sessionFilteredQueryProvider = SessionFilteredQueryFactory.create(appComponent.modelContextProvider,
                    appComponent.interactionListenerProvider, appComponent.sessionProvider);
    }

    // Statements taken out of JobComponentImpl.initializeProvidersD (the member stays in ActivityComponent).
    void from_initializeProvidersD() {
            // Not wrapped in DoubleCheck, so every get() yields a new collection.
            clientRelationCollectionProvider = ClientRelationCollectionFactory.create(
                    appComponent.modelContextProvider, appComponent.interactionListenerProvider);
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteLibrariesJob (the member stays in ActivityComponent).
    void from_injectGetRemoteLibrariesJob() {
            // The sync response handling is resolved from this component's provider once per
            // injected job. Every remote data job below takes the same member through the same
            // injector.
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteMessagesJob (the member stays in ActivityComponent).
    void from_injectGetRemoteMessagesJob() {
            // Message jobs get the same sync response handling as library jobs.
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteNeedsJob (the member stays in ActivityComponent).
    void from_injectGetRemoteNeedsJob() {
            // Need jobs get the same sync response handling.
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteNourishInstanceJob (the member stays in ActivityComponent).
    void from_injectGetRemoteNourishInstanceJob() {
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteOrganisationJob (the member stays in ActivityComponent).
    void from_injectGetRemoteOrganisationJob() {
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            // Organisation jobs also receive the user session store from appComponent.
            GetRemoteOrganisationMembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob (the member stays in ActivityComponent).
    void from_injectGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob() {
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalClientsJob (the member stays in ActivityComponent).
    void from_injectGetLocalClientsJob() {
            // createClientQuery builds a new query for each injected job.
            GetLocalClientsJobMembersInjector.injectClientQuery(job, createClientQuery());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteOrganisationUnitsJob (the member stays in ActivityComponent).
    void from_injectGetRemoteOrganisationUnitsJob() {
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            // Organisation unit jobs take the same user session store as organisation jobs.
            GetRemoteOrganisationUnitsMembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetLocalClientsWithAlarmsJob (the member stays in ActivityComponent).
    void from_injectGetLocalClientsWithAlarmsJob() {
            // The alarm helper comes from this component's own provider, not from the application
            // component.
            GetLocalClientsWithAlarmsJobMembersInjector.injectAlarmHelper(job, (AlarmHelper) alarmHelperProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemotePersonPreferencesJob (the member stays in ActivityComponent).
    void from_injectGetRemotePersonPreferencesJob() {
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
            // Person preference jobs are the third job type here to receive the user session
            // store.
            GetRemotePersonPreferencesMembersInjector.injectUserSessionStore(job, (UserSessionStore) appComponent.userSessionStoreProvider.get());
    }

    // Statements taken out of JobComponentImpl.injectGetRemoteProvidedServiceJob (the member stays in ActivityComponent).
    void from_injectGetRemoteProvidedServiceJob() {
            // Provided-service jobs get only the shared sync response handling.
            GetRemoteDataAbstractJobMembersInjector.injectSyncResponseHandling(job,
                    (SyncResponseHandling) syncResponseHandlingProvider.get());
    }

    // ---- from ActivityComponentImpl ----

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

    private PersonPickerHelper createPersonPickerHelper() {
            // The person query comes straight from activityModule, with no provider or caching in
            // between.
            return new PersonPickerHelper(this.activityModule.personQuery());
        }

    /**
         * Wraps the activity-level Context. A new ResourceProvider is made on every call.
         */
        private tasks.ResourceProvider resourceProvider() {
            return new tasks.ResourceProvider((Context) contextProvider.get());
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

    /**
         * The checker is bound to whatever session the current-session provider returns at
         * construction.
         */
        private SessionStateChecker createSessionStateChecker() {
            return new SessionStateChecker((Session) appComponent.sessionProvider.get());
        }

    /**
         * The thirteen arguments are positional, and several are created per call: the message
         * repository, the sync client, the Scheduler and the activity helper.
         */
        private SessionPresenter createSessionPresenter() {
            // Two different session providers are read: appComponent.sessionProvider cast to
            // Session, and this component's sessionProvider cast to SessionTracker. The arguments
            // rely on the constructor's parameter order.
            return new SessionPresenter(
                    (Session) appComponent.sessionProvider.get(),
                    (SessionTracker) sessionProvider.get(),
                    (LocaleManager) appComponent.localeManagerProvider.get(),
                    activityModule.createMessageRepository(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (JobManager) appComponent.jobManagerProvider.get(),
                    (SettingsStore) appComponent.settingsStoreProvider.get(),
                    appComponent.createDeviceSettings(),
                    (JobCallback) appComponent.jobCallbackProvider.get(),
                    new Scheduler(),
                    createActivityHelper(),
                    (ErrorReporter) errorReporterProvider.get(),
                    (UserSession) appComponent.userSessionPreferencesProvider.get()
            );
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

    // Statements taken out of ActivityComponentImpl.injectCreateSignatureActivity (the member stays in ActivityComponent).
    void from_injectCreateSignatureActivity() {
            // notificationHelper's value is cast to SignatureController. That provider must yield
            // one, or injection throws ClassCastException.
            CreateSignatureActivityInjector.injectController(createSignatureActivity, (SignatureController) this.notificationHelper.get());
    }

    // Statements taken out of ActivityComponentImpl.injectHandoverActivity (the member stays in ActivityComponent).
    void from_injectHandoverActivity() {
            // This cast requires authServiceProvider to yield a HandoverSecondaryPresenter.
            HandoverActivityInjector.injectSecondaryPresenter(handoverActivity, (HandoverSecondaryPresenter) this.authServiceProvider.get());
    }

    // Statements taken out of ActivityComponentImpl.injectInteractionDetailsActivity (the member stays in ActivityComponent).
    void from_injectInteractionDetailsActivity() {
            // interactionDetailsModelProvider has to yield an InteractionPresenterImpl for this
            // cast to succeed.
            InteractionDetailsActivityInjector.injectFormController(interactionDetailsActivity, (InteractionPresenterImpl) this.interactionDetailsModelProvider.get());
    }

    // Statements taken out of ActivityComponentImpl.injectMessageDetailsActivity (the member stays in ActivityComponent).
    void from_injectMessageDetailsActivity() {
            // The loader type here is imaging.ImageLoader, written in full to keep it apart from
            // the images.ImageLoader imported above.
            uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivityMembersInjector.injectImageLoader(activity, (imaging.ImageLoader) imageLoaderProvider.get());
    }

    // Statements taken out of ActivityComponentImpl.injectNfcClientListActivity (the member stays in ActivityComponent).
    void from_injectNfcClientListActivity() {
            // The value taken from this provider is cast to NfcClientListPresenter. Binding it to
            // anything else throws at injection time.
            NfcClientListActivityInjector.injectNfcPresenter(activity, (NfcClientListPresenter) hasDispatchingActivityAndroidInjectorProvider.get());
    }

    // Statements taken out of ActivityComponentImpl.injectNfcProvidedServiceListActivity (the member stays in ActivityComponent).
    void from_injectNfcProvidedServiceListActivity() {
            // The services-list presenter is injected through its own binder, separate from the
            // activity's injector for the NFC presenter.
            ServicesListPresenterBinder.injectPresenter(activity, (ServicesListPresenter) servicesListPresenterProvider.get());
    }

    // Statements taken out of ActivityComponentImpl.injectParameterPersonPickerSelectorActivity (the member stays in ActivityComponent).
    void from_injectParameterPersonPickerSelectorActivity() {
            // Each injection gets a new PersonPickerHelper, built over the module's person query.
            ParameterPersonPickerSelectorActivityMembersInjector.setHelper(activity, createPersonPickerHelper());
    }

    // Statements taken out of ActivityComponentImpl.initializeInteractionProviders (the member stays in ActivityComponent).
    void from_initializeInteractionProviders() {
            // The ClockModule.create() argument gives the watcher its time source. It is the same
          // kind of clock argument passed to the presenters below.
          watcherProvider = DoubleCheck.provider(
            WatcherFactory.create(
              activityModule.interactionActionQueryProvider,
              appComponent.clientRepositoryProvider,
              activityModule.serviceUserRepositoryProvider,
              activityModule.clientLibraryServicesQueryProvider,
              activityModule.taskRepositoryProvider,
              activityModule.personOrganisationUnitCollectionProvider,
              appComponent.interactionListenerProvider,
              ClockModule.create()));
            // Needs documentNavigatorProvider, attachmentNavigatorProvider,
          // bulkCloseControllerProvider, watcherProvider and visibilityControllerProvider from
          // just above. Moving any of those assignments below this call would hand the factory a
          // null.
          interactionDetailsPresenterProvider =
            DoubleCheck.provider(
              InteractionDetailsPresenter_Factory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                appComponent.jobManagerProvider,
                dialogProvider,
                genericFileLoaderProvider,
                parameterPresenterProvider,
                viewProvider,
                contextProvider,
                ClockModule.create(),
                documentNavigatorProvider,
                attachmentNavigatorProvider,
                appComponent.permissionUtilsProvider,
                bulkCloseControllerProvider,
                activityModule.clientCollectionProvider,
                appComponent.clientDataPointsQueryProvider,
                appComponent.urlResolverProvider,
                appComponent.fileRepositoryProvider,
                activityModule.interactionActionQueryProvider,
                watcherProvider,
                appComponent.clientRepositoryProvider,
                visibilityControllerProvider,
                activityModule.dataSetsQueryProvider,
                appComponent.parameterValueFormatterProvider,
                appComponent.featureFlagsProvider,
                activityModule.personOrganisationUnitCollectionProvider,
                activityModule.serviceUserRepositoryProvider,
                activityModule.clientLibraryServicesQueryProvider));
            // The mapper, document and list providers are unscoped. Each footer built from them
          // receives whatever instances these factories return at that time.
          mapperProvider = MapperFactory.create(baseActivityProvider);
            // The document provider is later passed to the footer factory twice, in two argument
            // slots.
            documentProvider = DocumentFactory.create(baseActivityProvider);
            // listProvider is cast to ListFactory when it is handed to the footer. It must
            // therefore stay the bare factory object, not a DoubleCheck wrapper, or that cast
            // fails.
            listProvider = ListFactory.create(baseActivityProvider);
            // Scoped. It depends on interactionPresenterProvider, mapperProvider, documentProvider
          // and listProvider, so all four must be assigned first.
          interactionFooterProvider =
            DoubleCheck.provider(
              InteractionFooterFactory.create(
                baseActivityProvider, interactionPresenterProvider, mapperProvider, documentProvider,
                documentProvider, (ListFactory) listProvider, appComponent.featureFlagsProvider));
            // Reads the ActivityModule argument directly instead of going through another provider.
          imageSourceProvider = DoubleCheck.provider(ImageSourceFactory.create(module));
            // The photo source has no inputs and is cached for the component.
            photoProvider = DoubleCheck.provider(PhotoFactory.create());
            // The camera takes the application context provider rather than an activity one.
            cameraProvider = DoubleCheck.provider(CameraFactory.create(appComponent.contextProvider));
            // Combines the image source, photo and camera providers. Those three must be assigned
          // before this line.
          imageLoaderProvider = DoubleCheck.provider(
            ImageLoaderFactory.create(imageSourceProvider, photoProvider, cameraProvider));
            // The helper is scoped and combines the interaction listener with preferences.
            helperProvider = DoubleCheck.provider(
            HelperFactory.create(appComponent.interactionListenerProvider, appComponent.preferencesProvider));
            // Search takes its own ClockModule.create() instance, like the other consumers in this
            // method.
            searchProvider = DoubleCheck.provider(
            SearchFactory.create(appComponent.jobManagerProvider, appComponent.apiClientProvider, ClockModule.create()));
            // Reads recordsModule directly. The matching upcoming and past sources follow the same
          // pattern with the same app-level inputs.
          currentRecordsSourceProvider = DoubleCheck.provider(
            CurrentRecordsSourceFactory.create(recordsModule, appComponent.jobManagerProvider,
              appComponent.apiClientProvider, ClockModule.create(), appComponent.sessionProvider));
            // Unscoped, so each records provider that asks for a request object gets its own.
          requestProvider = RequestFactory.create(baseActivityProvider, imageLoaderProvider,
            appComponent.gsonProvider, appComponent.uploadManagerProvider,
            appComponent.userSessionPreferencesProvider);
            // Depends on currentRecordsSourceProvider and requestProvider, both assigned above.
          currentRecordsProvider = DoubleCheck.provider(
            CurrentRecordsFactory.create(
              recordsModule,
              activityProvider,
              currentRecordsSourceProvider,
              (RequestFactory) requestProvider));
            upcomingRecordsSourceProvider = DoubleCheck.provider(
            UpcomingRecordsSourceFactory.create(
              recordsModule,
              appComponent.jobManagerProvider,
              appComponent.apiClientProvider,
              ClockModule.create(),
              appComponent.sessionProvider));
            // requestProvider is passed as it is here, while the current-records factory receives
            // it cast to RequestFactory.
            upcomingRecordsProvider = DoubleCheck.provider(
            UpcomingRecordsFactory.create(
              recordsModule,
              activityProvider,
              upcomingRecordsSourceProvider,
              requestProvider));
            // The past-records source is assigned here, but its consumer pastRecordsProvider is
          // built in initializeScreenProviders. This split means the interaction step must run
          // before the screen step.
          pastRecordsSourceProvider = DoubleCheck.provider(
            PastRecordsSourceFactory.create(
              recordsModule,
              appComponent.jobManagerProvider,
              appComponent.apiClientProvider,
              ClockModule.create(),
              appComponent.sessionProvider));
    }

    // Statements taken out of ActivityComponentImpl.initializeScreenProviders (the member stays in ActivityComponent).
    void from_initializeScreenProviders() {
            pastRecordsProvider = DoubleCheck.provider(
            PastRecordsFactory.create(recordsModule, activityProvider, pastRecordsSourceProvider, requestProvider));
            // Takes all three record lists, so the current, upcoming and past records providers must
          // already be assigned.
          listPresenterProvider = DoubleCheck.provider(
            ListPresenterFactory.create(appComponent.contextProvider, currentRecordsProvider,
              upcomingRecordsProvider, pastRecordsProvider));
            // Client summary and client list are scoped and share the app session and job manager
            // providers.
            clientSummaryProvider = DoubleCheck.provider(
            ClientSummaryFactory.create(activityProvider, appComponent.sessionProvider,
              appComponent.jobManagerProvider, contextProvider));
            clientListProvider = DoubleCheck.provider(
            ClientListFactory.create(activityProvider, appComponent.sessionProvider,
              appComponent.jobManagerProvider));
            // The services presenter captures several activityModule query providers, which must
            // be set before this step runs.
            servicesPresenterProvider = DoubleCheck.provider(
            ServicesPresenterFactory.create(
              appComponent.jobManagerProvider,
              appComponent.apiClientProvider,
              appComponent.sessionProvider,
              contextProvider,
              ClockModule.create(),
              activityModule.clientLibraryServicesQueryProvider,
              activityModule.serviceUserRepositoryProvider,
              activityModule.serviceQueryProvider,
              activityModule.personOrganisationUnitCollectionProvider,
              appComponent.nourishInstanceCollectionProvider,
              activityModule.stateFilterQueryProvider,
              appComponent.featureFlagsProvider));
            // The bundle provider must be assigned before servicesProvider, which consumes it.
          bundleProvider = DoubleCheck.provider(BundleFactory.create(activityProvider, ClockModule.create()));
            servicesProvider = DoubleCheck.provider(
            ServicesFactory.create(
              appComponent.jobManagerProvider,
              appComponent.apiClientProvider,
              appComponent.sessionProvider,
              contextProvider,
              ClockModule.create(),
              bundleProvider));
            // The loading, location and keyboard providers are scoped here because the sign-in
          // presenter below takes all three.
          loadingProvider = DoubleCheck.provider(
            LoadingFactory.create(baseActivityProvider, appComponent.loginSettingsProvider));
            locationProvider = DoubleCheck.provider(LocationFactory.create(baseActivityProvider));
            keyboardProvider = DoubleCheck.provider(KeyboardFactory.create(baseActivityProvider));
            // Shares serviceFactoryProvider and syncProvider with the re-sign-in presenter. Both are
          // set in the core step.
          signInPresenterProvider = DoubleCheck.provider(
            SignInPresenterFactory.create(
              appComponent.interactionListenerProvider,
              appComponent.sessionProvider,
              serviceFactoryProvider,
              appComponent.jobManagerProvider,
              contextProvider,
              loadingProvider,
              locationProvider,
              keyboardProvider,
              activityModule.apiResponseHelperProvider,
              appComponent.authServiceProvider,
              syncProvider,
              appComponent.featureFlagsProvider));
            // Unscoped. Only prefillRepositoryProvider consumes it, and that consumer is scoped, so
          // it is effectively built once per activity.
          prefillProvider =
            PrefillFactory.create(
              appComponent.interactionListenerProvider,
              appComponent.featureFlagsProvider,
              appComponent.prefillServiceProvider,
              appComponent.userSessionPreferencesProvider,
              appComponent.serviceRepositoryProvider,
              appComponent.modelContextProvider,
              appComponent.jobManagerProvider,
              appComponent.clientRepositoryProvider);
            // Both meltaVanPresenterProvider and sessionRepositoryProvider depend on it, so it must
          // be assigned before either.
          prefillRepositoryProvider =
            DoubleCheck.provider(
              PrefillRepositoryFactory.create(
                activityProvider, (PrefillFactory) prefillProvider, appComponent.modelContextProvider,
                appComponent.interactionListenerProvider));
            // Must precede welcomePresenterProvider, which takes it.
          sessionRepositoryProvider =
            DoubleCheck.provider(
              SessionRepositoryFactory.create(baseActivityProvider, prefillRepositoryProvider));
            // The welcome presenter takes the resident repository from activityModule and its own
            // ClockModule.create() clock.
            welcomePresenterProvider =
            DoubleCheck.provider(
              WelcomePresenterFactory.create(
                appComponent.apiClientProvider,
                appComponent.jobManagerProvider,
                appComponent.sessionProvider,
                activityModule.residentRepositoryProvider,
                sessionRepositoryProvider,
                ClockModule.create(),
                appComponent.featureFlagsProvider,
                appComponent.appStateProvider));
            // The services view is scoped and reads the app service repository alongside
            // serviceFactoryProvider.
            servicesViewProvider =
            DoubleCheck.provider(
              ServicesViewFactory.create(
                activityProvider, appComponent.interactionListenerProvider, serviceFactoryProvider,
                appComponent.apiClientProvider, appComponent.sessionProvider, appComponent.serviceRepositoryProvider,
                appComponent.userSessionPreferencesProvider));
            // Unscoped. Each get() through the scoped actionModuleProvider happens only once, so one
          // action object is used per activity.
          actionProvider = ActionFactory.create(baseActivityProvider);
            // Needs navigatorProvider from the core step together with actionProvider from just
          // above.
          actionModuleProvider =
            DoubleCheck.provider(
              ActionModule.create(
                appComponent.jobManagerProvider,
                appComponent.apiClientProvider,
                ClockModule.create(),
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                actionProvider,
                navigatorProvider,
                appComponent.featureFlagsProvider,
                appComponent.crashReporterProvider,
                appComponent.appStateProvider,
                appComponent.userSessionPreferencesProvider));
            // The user and user-id providers are unscoped and read the session on each get().
          userProvider = UserFactory.create(userModule, appComponent.sessionProvider);
            userIdProvider = UserIdFactory.create(userModule, appComponent.sessionProvider);
            // The timeline and snackbar-helper providers must be assigned before
          // snackbarMakerProvider, which takes both.
          timelineProvider = TimelineFactory.create(baseActivityProvider, appComponent.interactionListenerProvider);
            // The snackbar helper provider is not wrapped in DoubleCheck, and the scoped snackbar
            // maker is its consumer.
            snackbarHelperProvider = SnackbarHelper.create(baseActivityProvider);
            // Has the widest set of inputs in this method. It depends on the user, user-id, prefill
          // repository, timeline and snackbar-helper providers, all assigned earlier in this
          // method.
          snackbarMakerProvider =
            DoubleCheck.provider(
              SnackbarMakerFactory.create(
                activityProvider,
                appComponent.interactionListenerProvider,
                userProvider,
                userIdProvider,
                appComponent.sessionProvider,
                prefillRepositoryProvider,
                appComponent.connectionMonitorProvider,
                appComponent.jobManagerProvider,
                contextProvider,
                ClockModule.create(),
                appComponent.crashReporterProvider,
                appComponent.notificationManagerProvider,
                appComponent.featureFlagsProvider,
                appComponent.apiClientProvider,
                appComponent.userSessionPreferencesProvider,
                timelineProvider,
                snackbarHelperProvider));
            // The record navigator is not scoped, so each get() builds a new navigator over the
            // cached base activity.
            recordNavigatorProvider = RecordNavigatorFactory.create(baseActivityProvider);
    }

    // Statements taken out of ActivityComponentImpl.initializeCoreProviders (the member stays in ActivityComponent).
    void from_initializeCoreProviders() {
            // Scoped, so all activities injected through this component receive the same tag handler
          // from get().
          nfcTagHandlerProvider =
            DoubleCheck.provider(
              NfcTagHandlerFactory.create(
                activityProvider,
                appComponent.sessionProvider,
                activityModule.residentRepositoryProvider,
                activityModule.taskRepositoryProvider,
                activityModule.clientCollectionProvider,
                appComponent.interactionRepositoryProvider,
                appComponent.jobManagerProvider,
                contextProvider,
                ClockModule.create(),
                appComponent.permissionUtilsProvider,
                appComponent.nfcSettingsProvider,
                appComponent.userSessionPreferencesProvider));
            // Built from the same module as activityProvider, but through a separate factory. Most
          // navigators and widget factories key off this one.
          baseActivityProvider = DoubleCheck.provider(BaseActivityFactory.create(module));
            // activityServicesProvider needs baseActivityProvider from the statement above.
            activityServicesProvider = DoubleCheck.provider(ProviderFactory.create(baseActivityProvider));
            // The sync source must exist before syncProvider, and syncProvider must exist before
          // serviceFactoryProvider.
          syncSourceProvider = DoubleCheck.provider(
            SyncSourceFactory.create(module, appComponent.interactionListenerProvider));
            syncProvider = DoubleCheck.provider(
            SyncFactory.create(syncSourceProvider, appComponent.interactionListenerProvider));
            // navigatorProvider must be set before this step, and so must appStateProvider on the
            // app component.
            activityPresenterProvider =
            DoubleCheck.provider(
              ActivityPresenterFactory.create(
                appComponent.jobManagerProvider,
                appComponent.apiClientProvider,
                appComponent.sessionProvider,
                navigatorProvider,
                ClockModule.create(),
                appComponent.appStateProvider));
            // Unscoped navigator that only parameterProvider consumes.
          parameterNavigatorProvider =
            ParameterNavigatorFactory.create(baseActivityProvider);
            // Called here with five providers, unlike the single-context call in
            // initializeUiProviders, and it captures the parameter navigator from just above.
            parameterProvider =
            DoubleCheck.provider(
              ParameterFactory.create(
                appComponent.jobManagerProvider,
                appComponent.apiClientProvider,
                appComponent.sessionProvider,
                parameterNavigatorProvider,
                ClockModule.create()));
            // The selector is scoped and reads preferences from the app component.
            selectorProvider =
            DoubleCheck.provider(
              SelectorFactory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                appComponent.jobManagerProvider,
                contextProvider,
                appComponent.preferencesProvider));
            // The signature presenter built here needs the job manager, API client, session and a
            // clock.
            signaturePresenterProvider =
            DoubleCheck.provider(
              SignaturePresenterFactory.create(
                appComponent.jobManagerProvider,
                appComponent.apiClientProvider,
                appComponent.sessionProvider,
                ClockModule.create()));
            // The list presenter needs interactionNavigatorProvider to be assigned already, and
            // shares that navigator with any other reader of the field.
            interactionListPresenterProvider =
            DoubleCheck.provider(
              InteractionListPresenter_Factory.create(
                appComponent.jobManagerProvider,
                appComponent.apiClientProvider,
                ClockModule.create(),
                appComponent.interactionListenerProvider,
                activityModule.residentRepositoryProvider,
                activityModule.serviceUserRepositoryProvider,
                appComponent.featureFlagsProvider,
                appComponent.sessionProvider,
                interactionNavigatorProvider,
                appComponent.permissionUtilsProvider));
            // The analytics provider must be assigned before dialogProvider, which takes it.
          analyticsProvider =
            DoubleCheck.provider(AnalyticsFactory.create(activityProvider, InteractionExtrasView_Factory.create()));
            // Assigned here because the interaction details presenter in the next step captures it.
          dialogProvider = DoubleCheck.provider(DialogFactory.create(activityProvider, analyticsProvider));
            // Unscoped progress source that feeds the supporting-document opener.
          progressProvider = ProgressFactory.create(baseActivityProvider);
            // From initializeCoreProviders: nothing reads viewProvider, and ViewFactory takes a CustomViewModule and an OpenedAlarmsSubscriber.
          viewProvider = DoubleCheck.provider(ViewFactory.create(activityProvider, appComponent.fileRepositoryProvider));
    }

    // Statements taken out of ActivityComponentImpl.injectShowFileActivity2 (the member stays in ActivityComponent).
    void from_injectShowFileActivity2() {
            // Injects the result of createSnackbarMakerOrNull(), so the field can receive null. Code
          // reading it must allow for that.
          // The presenter comes from a create method rather than a cached provider, so each
          // injection builds its own.
          ShowFileActivityInjector.injectPresenter(
              instance, createClientInteractionPresenter());
    }

    // Statements taken out of ActivityComponentImpl.initialiseBindings (the member stays in ActivityComponent).
    void from_initialiseBindings() {
            // Each factory's create captures the provider references passed at that moment, so a
            // provider field has to be assigned before it is handed to another factory. A field
            // that is still null at this point stays null inside that factory.
            carePlanPresenterProvider = DoubleCheck.provider(careplan.CarePlanPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.sessionStoreProvider, carePlanRepositoryProvider));
            // The client overview presenter captures clientServicesProvider,
            // interactionRepositoryProvider and serviceRepositoryProvider from this component, so
            // all three must be assigned before this line.
            clientOverviewPresenterProvider = DoubleCheck.provider(presenters.ClientOverviewPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.sessionStoreProvider, clientServicesProvider, interactionRepositoryProvider, appComponent.analyticsTrackerProvider, serviceRepositoryProvider, appComponent.carerRepositoryProvider, appComponent.alarmRepositoryProvider, appComponent.apiServiceProvider));
            // Notes use the client, note and body map repositories from the app component.
            notesPresenterProvider = DoubleCheck.provider(notes.NotesPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider, appComponent.clientRepositoryProvider, appComponent.noteRepositoryProvider, appComponent.bodyMapRepositoryProvider, appComponent.modelHelperProvider));
            chartsPresenterProvider = DoubleCheck.provider(charts.ChartsPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.clientRepositoryProvider));
            // Handover needs only the four shared inputs: context, API client, time provider and
            // session store.
            handoverPresenterProvider = DoubleCheck.provider(handover.HandoverPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider));
            // Captures fileResolverProvider and jobComponent.taskServiceProvider at this point, so
            // both fields must already hold their providers when this line runs.
            taskListPresenterProvider = DoubleCheck.provider(tasks.TaskListPresenter_Factory.create(activityProvider, jobComponent.taskServiceProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.taskRepositoryProvider, appComponent.taskSchedulerProvider, fileResolverProvider, appComponent.analyticsTrackerProvider));
            taskDetailsPresenterProvider = DoubleCheck.provider(tasks.TaskDetailsPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), formNavigatorProvider, appComponent.sessionStoreProvider, taskListRepositoryProvider, appComponent.analyticsTrackerProvider));
            // Documents take the fragment manager provider and the app API service rather than the
            // API client.
            documentsPresenterProvider = DoubleCheck.provider(documents.DocumentsPresenter_Factory.create(appComponent.contextProvider, fragmentManagerProvider, appComponent.apiServiceProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider, appComponent.analyticsTrackerProvider));
            filesPresenterProvider = DoubleCheck.provider(files.FilesPresenter_Factory.create(appComponent.contextProvider, appComponent.apiClientProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider));
    }

    // Statements taken out of ActivityComponentImpl.injectSplashActivity (the member stays in ActivityComponent).
    void from_injectSplashActivity() {
            // The session presenter is passed through SplashInjector and not through a
            // SplashActivity members injector. Moving this step before the base injections would
            // let the presenter see unset base fields.
            startup.SplashInjector.injectSessionPresenter(activity, createSessionPresenter());
    }

    // ---- from ViewInjector ----

    // Statements taken out of ViewInjector.injectMedicationTimelineView (the member stays in ActivityComponent).
    void from_injectMedicationTimelineView() {
            // Each view gets its own MedicationHelper, with no sharing between views or with
            // ParameterMedicationView.
            MedicationTimelineViewInjector.injectMembers(instance, new MedicationHelper());
    }

    // Statements taken out of ViewInjector.injectParameterCheckBoxView (the member stays in ActivityComponent).
    void from_injectParameterCheckBoxView() {
            // Every parameter view first receives the activity's visibility controller through the
            // shared ParameterViewInjector. Whether all views see one instance depends on how
            // visibilityControllerProvider is scoped, not on this method.
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectMultiSearchView (the member stays in ActivityComponent).
    void from_injectMultiSearchView() {
            // Multi search views take only the controller here, like every parameter view.
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterDateTimeView (the member stays in ActivityComponent).
    void from_injectParameterDateTimeView() {
            // Date-time views need only the controller.
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterDateView (the member stays in ActivityComponent).
    void from_injectParameterDateView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterDurationView (the member stays in ActivityComponent).
    void from_injectParameterDurationView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterFileView (the member stays in ActivityComponent).
    void from_injectParameterFileView() {
            // The controller is set before the image loader, and both are read at injection time.
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The image loader is activity-scoped, unlike the app-scoped collaborators used by
            // most views here.
            ParameterFileViewInjector.injectImageLoader(instance, (ImageLoader) activityComponent.imageLoaderProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterMedicationView (the member stays in ActivityComponent).
    void from_injectParameterMedicationView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            MedicationViewInjector.injectPresenter(instance, new MedicationHelper());
    }

    // Statements taken out of ViewInjector.injectParameterMultiView (the member stays in ActivityComponent).
    void from_injectParameterMultiView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterMultipleChoicesArrayView (the member stays in ActivityComponent).
    void from_injectParameterMultipleChoicesArrayView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterMultipleChoicesInlineView (the member stays in ActivityComponent).
    void from_injectParameterMultipleChoicesInlineView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterMultipleChoicesView (the member stays in ActivityComponent).
    void from_injectParameterMultipleChoicesView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterPersonPickerView (the member stays in ActivityComponent).
    void from_injectParameterPersonPickerView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterPictureView (the member stays in ActivityComponent).
    void from_injectParameterPictureView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterPupilSizeView (the member stays in ActivityComponent).
    void from_injectParameterPupilSizeView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterRoundView (the member stays in ActivityComponent).
    void from_injectParameterRoundView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Each round view gets a new RoundViewHelper.
            ParameterRoundViewInjector.inject(instance, new RoundViewHelper());
    }

    // Statements taken out of ViewInjector.injectParameterSignatureFlagOnView (the member stays in ActivityComponent).
    void from_injectParameterSignatureFlagOnView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Each flag-on view gets a new SignatureFormatter.
            SignatureFlagOnViewInjector.injectFormatter(instance, new SignatureFormatter());
    }

    // Statements taken out of ViewInjector.injectParameterSignatureView (the member stays in ActivityComponent).
    void from_injectParameterSignatureView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Helper, formatter and network utils are all set before the view is used. The helper
            // and formatter are new per view, while the network utils come from the app component.
            ParameterSignatureViewInjector.injectHelper(instance,
                    new SignatureHelper());
            ParameterSignatureViewInjector.injectFormatter(instance, new SignatureFormatter());
    }

    // Statements taken out of ViewInjector.injectParameterSkinInstanceView (the member stays in ActivityComponent).
    void from_injectParameterSkinInstanceView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
    }

    // Statements taken out of ViewInjector.injectParameterTextView (the member stays in ActivityComponent).
    void from_injectParameterTextView() {
            ParameterViewInjector.injectController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Each text view gets a new ParameterTextHelper.
            ParameterTextViewInjector.inject(instance,
                    new ParameterTextHelper());
    }

    // Statements taken out of ViewInjector.injectParameterValuesView (the member stays in ActivityComponent).
    void from_injectParameterValuesView() {
            // Unlike most presenters here, this one comes from an activity provider rather than a
            // per-view factory method.
            ParameterValuesViewInjector.injectPresenter(instance, (ParameterValuesPresenter) activityComponent.parameterValuesPresenterProvider.get());
    }

    // Statements taken out of ViewInjector.injectClientProfileHeader (the member stays in ActivityComponent).
    void from_injectClientProfileHeader() {
            // Client profile headers read the loader from fragmentComponent, not activityComponent
            // as the parameter file view does.
            ClientProfileHeaderInjector.injectImageLoader(view, (ImageLoader) fragmentComponent.imageLoaderProvider.get());
    }

    // Statements taken out of ViewInjector.initProviders (the member stays in ActivityComponent).
    void from_initProviders() {
            // The counter presenter wraps the view factory, which wraps the job status source.
            this.uikitCounterPresenterProvider = DoubleCheck.provider(CustomViewPresenterFactory.create(customViewModule,
                    this.viewFactoryProvider = DoubleCheck.provider(ViewFactory.create(customViewModule,
                            this.jobStatusProvider = JobStatusFactory.create(appComponent.apiClientProvider, appComponent.jobManagerProvider)))));
    }

    // Statements taken out of ViewInjector.injectDialog (the member stays in ActivityComponent).
    void from_injectDialog() {
            // createDialogHelper builds a new helper for each dialog.
            ViewBinderInjector.injectHelper(dialog, fragmentComponent.createDialogHelper());
    }

    // Statements taken out of ViewInjector.injectComputedParametersView (the member stays in ActivityComponent).
    void from_injectComputedParametersView() {
            // The clock comes from the fragment component's provider; if that provider is scoped,
            // every view shares one clock.
            ComputedParametersViewInjector.injectClock(view, (Clock) fragmentComponent.clockProvider.get());
    }

    // Statements taken out of ViewInjector.injectSelectionDialog (the member stays in ActivityComponent).
    void from_injectSelectionDialog() {
            // Each dialog gets its own helper.
            ViewModelInjector.injectHelper(dialog, new ViewModelHelper());
    }


    // ---- taken out of JobComponentImpl by the network wiring: these build classes that exist nowhere ----
    void from_jobComponentNetwork() {
            // Depends on retrofitProvider from the statement above. Moving it earlier would
            // capture a null provider.
            authInterceptorProvider = DoubleCheck.provider(
                    network.AuthInterceptorFactory.create(networkModule, retrofitProvider));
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
                    appComponent.nourishInstanceCollectionProvider, modelQueryProvider, sessionFilteredQueryProvider);
            // Not memoised, so every get() builds a new LocalDataManager. The jobs below receive
            // this provider itself, not an instance, so each get() they make yields a separate
            // manager.
            localDataManagerProvider = network.LocalDataManagerFactory.create(networkModule, localCollectionsProvider,
                    appComponent.syncSettingsProvider, clientsApiProvider, interactionsApiProvider,
                    providedServicesApiProvider, appComponent.sessionProvider, appSignalReporterProvider,
                    appComponent.apiClientProvider);
            // Each API interface is built from retrofitProvider through networkModule and cached,
            // so jobs in this component share one instance per API.
            carersApiProvider = DoubleCheck.provider(network.CarersApiFactory.create(networkModule, retrofitProvider));
            shiftsApiProvider = DoubleCheck.provider(network.ShiftsApiFactory.create(networkModule, retrofitProvider));
            devicesApiProvider = DoubleCheck.provider(network.DevicesApiFactory.create(networkModule, retrofitProvider));
            systemApiProvider = DoubleCheck.provider(network.SystemApiFactory.create(networkModule, retrofitProvider));
            // Takes the same arguments in the same order as localDataManagerProvider, and is also
            // not memoised.
            dataRepositoryProvider = network.DataRepositoryFactory.create(networkModule, localCollectionsProvider,
                    appComponent.syncSettingsProvider, clientsApiProvider, interactionsApiProvider,
                    providedServicesApiProvider, appComponent.sessionProvider, appSignalReporterProvider,
                    appComponent.apiClientProvider);
            // Notifications use the same Retrofit and module as the other APIs.
            notificationsApiProvider = DoubleCheck.provider(
                    network.NotificationsApiFactory.create(networkModule, retrofitProvider));
            interactionFiltersApiProvider = DoubleCheck.provider(
                    network.InteractionFiltersApiFactory.create(networkModule, retrofitProvider));
            messagingApiProvider = DoubleCheck.provider(
                    network.MessagingApiFactory.create(networkModule, retrofitProvider));
            dataSetsApiProvider = DoubleCheck.provider(network.DataSetsApiFactory.create(networkModule, retrofitProvider));
            throttleApiProvider = DoubleCheck.provider(network.ThrottleApiFactory.create(networkModule, retrofitProvider));
            healthTeamApiProvider = DoubleCheck.provider(
                    network.HealthTeamApiFactory.create(networkModule, retrofitProvider));
            mediaApiProvider = DoubleCheck.provider(network.MediaApiFactory.create(networkModule, retrofitProvider));
            assessmentsApiProvider = DoubleCheck.provider(
                    network.AssessmentsApiFactory.create(networkModule, retrofitProvider));
            // The last of the cached API providers. Like the others, it captures retrofitProvider
            // as it stands when this statement runs.
            clientServicesApiProvider = DoubleCheck.provider(
                    network.ClientServicesApiFactory.create(networkModule, retrofitProvider));
    }

        /**
         * Builds a LocalDataManager directly, with a freshly assembled LocalCollections and
         * resolved instances. This is separate from the instances produced by
         * localDataManagerProvider.
         */
        private core.LocalDataManager localDataManager() {
            // Each call builds a new LocalCollections through localCollections(), so two managers
            // from this method never share the collections created there. Objects from app-wide
            // providers may still be the same.
            return network.LocalDataManagerFactory.provideLocalDataManager(networkModule, localCollections(),
                    (core.SyncSettings) appComponent.syncSettingsProvider.get(),
                    (api.ClientsApi) clientsApiProvider.get(), (api.InteractionsApi) interactionsApiProvider.get(),
                    (api.ProvidedServicesApi) providedServicesApiProvider.get(),
                    (Session) appComponent.sessionProvider.get(), (AppSignalHelper) appSignalReporterProvider.get(),
                    (EventBus) appComponent.apiClientProvider.get());
        }

        /**
         * Every collection and query here is built fresh on each call, except those taken from the
         * app-wide providers. The argument order must match the LocalCollections constructor, as
         * at the provider wiring above.
         */
        private core.LocalCollections localCollections() {
            // The results of raw providers are cast in place. A provider bound to another type
            // fails here with ClassCastException, when the collections are built.
            return new core.LocalCollections(clientCollection(), appComponent.syncEntries(), carerCollection(),
                    createPersonCollection(), ((uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection) nonSystemPersonCollectionProvider.get()), createCarerUpdateableServicesQuery(),
                    (HealthProfileQuery) appComponent.healthProfileQueryProvider.get(), ((uk.co.elladex.carerapp.data.model.collection.ServiceQuery) serviceQueryProvider.get()),
                    createProvidedServiceCollection(), createSubscribedServiceQuery(), interactionCollection(), responsibleQuery(),
                    ((uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery) serviceSummaryQueryProvider.get()), (NeedQuery) appComponent.needQueryProvider.get(), ((uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery) shiftAllocationQueryProvider.get()),
                    (SkinConditionQuery) appComponent.skinConditionQueryProvider.get(),
                    (ClientDataPointsQuery) appComponent.clientDataPointsQueryProvider.get(),
                    createPersonOrganisationUnitCollection(), ((uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery) clientLibraryServicesQueryProvider.get()), createOrganisationCollection(),
                    ((uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollection) activeClientTypeCollectionProvider.get()), createOrganisationUnitActiveTypesCollection(), createUserCredentialsQuery(),
                    createInteractionActionQuery(), ((uk.co.elladex.carerapp.data.model.collection.StateFilterQuery) stateFilterQueryProvider.get()), createWriterFactory(),
                    (NourishInstanceCollection) appComponent.nourishInstanceCollectionProvider.get(), modelQuery(),
                    sessionFilteredQuery());
        }

        /**
         * Builds a new ClientDataManager on every call. The endpoint is passed as a provider, so
         * the manager can create an endpoint when it needs one.
         */
        private manager.ClientDataManager clientDataManager() {
            // endpointProvider stays unresolved, while the settings, both APIs, the session and
            // the signal helper are resolved once, at construction.
            return new manager.ClientDataManager((InteractionListener) appComponent.interactionListenerProvider.get(),
                    endpointProvider, collectionHelper(), (config.AppSettings) appComponent.appSettingsProvider.get(),
                    (api.ClientsApi) clientsApiProvider.get(), (api.InteractionsApi) interactionsApiProvider.get(),
                    (Session) appComponent.sessionProvider.get(), (AppSignalHelper) appSignalReporterProvider.get());
        }

    // Statements taken out of ActivityComponentImpl.initialiseBindings (the member stays in ActivityComponent).
    void from_initialiseBindings_rest() {
            // The chart navigator and the need presenter share the app chart repository provider.
            chartNavigatorProvider = DoubleCheck.provider(charts.ChartNavigator_Factory.create(activityProvider, appComponent.chartRepositoryProvider));
            needPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.need.NeedPresenter_Factory.create(appComponent.appPreferencesProvider, appComponent.chartRepositoryProvider, appComponent.analyticsTrackerProvider, appComponent.needRepositoryProvider));
            // The handover navigator reads modelHelperProvider, as the notes presenter does.
            handoverNavigatorProvider = DoubleCheck.provider(handover.HandoverNavigator_Factory.create(activityProvider, appComponent.modelHelperProvider));
            // This binding is not wrapped in DoubleCheck, so every get() through
            // fileResolverProvider builds a new resolver. Only the task list presenter, which is
            // scoped, is built once with it.
            fileResolverProvider = util.FileResolver_Factory.create(appComponent.fileStorageProvider, appComponent.gsonProvider);
            // formNavigatorProvider and taskListRepositoryProvider are unscoped as well, so each
            // get() yields a fresh instance. They are assigned before line 93 because the task
            // details factory captures them there.
            formNavigatorProvider = forms.FormNavigator_Factory.create(activityProvider);
            taskListRepositoryProvider = repository.TaskListRepository_Factory.create(appComponent.sessionStoreProvider);
            // The media picker helper uses activityContextProvider. It must be assigned before the
            // media presenter on the next line captures it.
            mediaPickerHelperProvider = DoubleCheck.provider(dialogs.MediaPickerHelper_Factory.create(activityContextProvider));
            mediaPresenterProvider = DoubleCheck.provider(media.MediaPresenter_Factory.create(appComponent.contextProvider, fragmentManagerProvider, mediaPickerHelperProvider));
            // The lifecycle is scoped so that the media viewer and anything else reading
            // lifecycleProvider observe the same object for this graph. It has to be assigned
            // before line 97 captures it.
            lifecycleProvider = DoubleCheck.provider(di.ActivityModule_ProvideLifecycleFactory.create(activityModule));
            mediaViewerProvider = DoubleCheck.provider(media.MediaViewer_Factory.create(appComponent.contextProvider, lifecycleProvider));
            // The files navigator, the instruction file navigator and the opener all take
            // navigatorProvider, which must already be set.
            filesNavigatorProvider = DoubleCheck.provider(files.FilesNavigator_Factory.create(activityProvider, navigatorProvider));
            // The chained assignment stores the scoped uploader in the field as well as the local.
            // initialiseMoreBindings reads attachmentUploaderProvider for the photo dialog helper,
            // so initialiseBindings must run first or that helper captures a null provider.
            Provider attachmentUploader = attachmentUploaderProvider = DoubleCheck.provider(uk.co.elladex.carerapp.business.AttachmentUploader_Factory.create(jobComponent.uploadServiceProvider, jobComponent.uploadQueueProvider, jobComponent.uploadStoreProvider));
            // The attachment helper receives the same scoped uploader as the photo dialog helper
            // at line 134. Both dialogs therefore share one uploader for this graph.
            attachmentDialogHelperProvider = DoubleCheck.provider(dialogs.AttachmentDialogHelper_Factory.create(activityProvider, attachmentUploader, appComponent.contextProvider, fragmentManagerProvider));
            // The timeline presenter captures attachmentDialogHelperProvider, which is assigned
            // one line above. Moving this line earlier would pass the field before it is set.
            timelinePresenterProvider = DoubleCheck.provider(timeline.TimelinePresenter_Factory.create(appComponent.appPreferencesProvider, timelineRepositoryProvider, attachmentDialogHelperProvider, appComponent.timelineSettingsProvider));
            instructionFileNavigatorProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.instructionfiles.InstructionFileNavigator_Factory.create(activityProvider, navigatorProvider));
            instructionFileOpenerProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.instructionfiles.InstructionFileOpener_Factory.create(activityProvider, navigatorProvider));
    }

    // Statements taken out of ActivityComponentImpl.initialiseMoreBindings (the member stays in ActivityComponent).
    void from_initialiseMoreBindings_rest() {
            // The scanner presenter has no inputs; DoubleCheck caches its one instance.
            scannerPresenterProvider = DoubleCheck.provider(scanner.ScannerPresenter_Factory.create());
            // The adapter provider is assigned inside the argument list so the presenter factory
            // captures the same unscoped adapter provider that is stored in the field. Each get()
            // on the adapter provider still creates a new adapter.
            personPickerPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerPresenter_Factory.create(personPickerAdapterProvider = uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerAdapter_Factory.create(jobComponent.personRepositoryProvider),
                    jobComponent.personRepositoryProvider, jobComponent.jaldaTiaProvider));
            // This reassigns signaturePresenterProvider, which initializeCoreProviders also sets
            // with SignaturePresenterFactory. Whichever assignment runs later stays in the field,
            // and bindings built between the two keep the earlier provider.
            signaturePresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.signature.SignaturePresenter_Factory.create(appComponent.signatureStoreProvider));
            // The photo dialog helper relies on attachmentUploaderProvider, which is assigned in
            // initialiseBindings. If this method ran first, the helper would capture null.
            photoDialogHelperProvider = DoubleCheck.provider(dialogs.PhotoDialogHelper_Factory.create(activityContextProvider, attachmentUploaderProvider, appComponent.contextProvider, fragmentManagerProvider));
    }

    // ---- taken out of ActivityComponentImpl and ViewInjector: these build classes that exist nowhere ----

        /**
         * Combines the app JobManager and EventBus with a new Scheduler and the activity's string
         * provider. Each call creates a separate submitter.
         */
        private tasks.JobSubmitter jobSubmitter() {
            return new tasks.JobSubmitter((JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.apiClientProvider.get(), new Scheduler(), activityModule.stringProvider());
        }

        /**
         * Built through its factory with the activity-level Context. A new helper is created on
         * each call.
         */
        private uk.co.elladex.carerapp.ui.bodymap.BodyMapHelper bodyMapHelper() {
            return uk.co.elladex.carerapp.ui.bodymap.BodyMapHelperFactory.newInstance((Context) contextProvider.get());
        }

        /**
          * Needs the activity Context, so it relies on the activity component and must not be used once
          * that component has gone.
          */
        private uk.co.elladex.carerapp.ui.parameters.ParameterFormatHelper createParameterFormatHelper() {
            return new uk.co.elladex.carerapp.ui.parameters.ParameterFormatHelper(
                    (Context) fragmentComponent.contextProvider.get(),
                    appComponent.createParameterSettings(),
                    (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get()
            );
        }

        /**
          * As in the sync handlers, servicesStateProvider is passed unresolved while analytics and
          * organisation terms are resolved at construction.
          */
        private AppDependenciesFactory createSyncDependencies() {
            // The cast to OrganisationTerms requires syncTaskProvider to yield that type.
            return new AppDependenciesFactory((InteractionListener) appComponentImpl.interactionListenerProvider.get(), servicesStateProvider,
                    (OrganisationTerms) appComponentImpl.syncTaskProvider.get());
        }

    // Statements taken out of JobComponentImpl's network-provider setup (nothing in JobComponentImpl reads these two fields).
    void from_jobNetworkProviders() {
            // The session store is scoped over the app session provider, and the local store below
            // takes no inputs.
            sessionStoreProvider = DoubleCheck.provider(
                    storage.SessionStoreFactory.create(appComponent.sessionProvider));
            localStoreProvider = DoubleCheck.provider(storage.LocalStoreFactory.create());
    }

    // From injectTimelineOverviewActivity: the activity has no navigator field, and no members injector exists.
    void from_injectTimelineOverviewActivity() {
            // navigation.Navigator is written in full to keep this cast apart from other Navigator
            // types. navigatorProvider must yield that type.
            uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity_MembersInjector.injectNavigator(activity, (navigation.Navigator) navigatorProvider.get());
    }

}
