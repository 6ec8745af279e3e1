package app.injection;

import api.ApiClientFactory;
import api.ApiErrorHandlerFactory;
import api.ResponseProcessorFactory;

import clients.ClientRepositoryFactory;

import com.birbit.android.jobqueue.JobManager;

import context.ContextRepositoryFactory;

import core.ActivityTracker;
import core.AlarmRepositoryFactory;
import core.AnalyticsConfigFactory;
import core.ConnectivityMonitor;
import core.DashboardRepositoryFactory;
import core.DataPointRepositoryFactory;
import core.FormStoreFactory;
import core.FormValidatorFactory;
import core.InteractionActionsRepositoryFactory;
import core.PermissionsCheckerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import device.DeviceInfoFactory;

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
import mappers.NeedMapperFactory;
import mappers.NoteMapperFactory;
import app.mapper.OrganisationMapperFactory;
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
import mappers.ShiftMapperFactory;
import mappers.StatusMapperFactory;
import mappers.TagMapperFactory;
import mappers.TargetMapperFactory;
import mappers.TeamMapperFactory;
import mappers.UploadProcessorFactory;
import mappers.VisitMapperFactory;

import modules.ApiModule;
import modules.ApiModuleProvideApiCacheFactory;
import modules.ApiModuleProvideApiServiceFactory;
import modules.ApiModuleProvideRetrofitFactory;
import modules.ApiModuleProvideUploadServiceFactory;
import modules.AppModule;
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

import parameters.ParameterRegistryFactory;
import parameters.ParameterSupplierFactory;
import parameters.ParameterValidatorFactory;

import services.ServiceRepositoryFactory;
import services.ServiceSyncFactory;

import session.SessionManager;

import settings.SettingsSyncFactory;

import tracking.AnalyticsClientFactory;
import tracking.EventTracker;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.CarerApplicationMembersInjector;
import uk.co.elladex.carerapp.business.LocaleManagerFactory;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcherFactory;
import uk.co.elladex.carerapp.business.notifications.AlertNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.MessageNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationHelperFactory;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingService;
import uk.co.elladex.carerapp.business.notifications.SyncNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.TaskNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.notifications.VisitNotificationHandlerFactory;
import uk.co.elladex.carerapp.business.sync.SyncStatusFactory;
import uk.co.elladex.carerapp.business.sync.SyncThrottleFactory;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.CategoryQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.ModelQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NeedQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.PersonCollectionFactory;
import uk.co.elladex.carerapp.data.model.collection.ResponsibleQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.StaffQueryFactory;
import uk.co.elladex.carerapp.data.model.collection.TargetQueryFactory;
import uk.co.elladex.carerapp.data.model.helper.ClientHelperFactory;
import uk.co.elladex.carerapp.data.model.helper.ModelHelperFactory;
import uk.co.elladex.carerapp.ui.parameters.date.DateFieldFactory;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeFieldFactory;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationFieldFactory;

public abstract class ActivityComponent {

    private static final class AppComponentImpl implements AppInjector {
        private Provider carerMapperProvider;
        private Provider formStoreProvider;
        private Provider addressMapperProvider;
        private Provider remoteInteractionActionsFetcherProvider;
        private Provider photoMapperProvider;
        private Provider interactionActionsRepositoryProvider;
        private Provider clockProvider;
        private Provider cacheDirectoryProvider;
        private Provider dateMapperProvider;
        private Provider localeManagerProvider;
        private Provider settingsApiProvider;
        private Provider personMapperProvider;
        private Provider interactionRepositoryProvider;
        private Provider statusMapperProvider;
        private Provider interactionNavigatorProvider;
        private Provider serviceStatusMapperProvider;
        private Provider dataPointRepositoryProvider;
        private Provider settingsStoreProvider;
        private Provider scheduleMapperProvider;
        private Provider alarmCollectionProvider;
        private Provider jobManagerProvider;
        private Provider cacheConfigProvider;
        private Provider serviceMapperProvider;
        private Provider alarmRepositoryProvider;
        private Provider databaseProvider;
        private Provider visitMapperProvider;
        private Provider permissionsCheckerProvider;
        private Provider shiftMapperProvider;
        private Provider clientHelperProvider;
        private Provider sessionManagerProvider;
        private Provider roundMapperProvider;
        private Provider deviceInfoProvider;
        private Provider teamMapperProvider;
        private Provider contextRepositoryProvider;
        private Provider clientDaoProvider;
        private Provider organisationMapperProvider;
        private Provider parameterRegistryProvider;
        private Provider clientApiProvider;
        private Provider questionMapperProvider;
        private Provider checkboxFieldFactoryProvider;
        private Provider answerMapperProvider;
        private Provider checkboxFieldProvider;
        private Provider activityTrackerProvider;
        private Provider formMapperProvider;
        private Provider fileFieldFactoryProvider;
        private Provider connectivityMonitorProvider;
        private Provider noteMapperProvider;
        private Provider fileFieldProvider;
        private Provider alertMapperProvider;
        private Provider pictureFieldFactoryProvider;
        private Provider documentMapperProvider;
        private Provider pictureFieldProvider;
        private Provider medicationMapperProvider;
        private Provider numberFieldProvider;
        private Provider needMapperProvider;
        private Provider stringFieldProvider;
        private Provider riskMapperProvider;
        private Provider dateFieldProvider;
        private Provider formDaoProvider;
        private Provider taskNotificationHandlerProvider;
        private Provider targetMapperProvider;
        private Provider dateTimeFieldProvider;
        private Provider taskNotificationHandlerBindingProvider;
        private Provider outcomeMapperProvider;
        private Provider durationFieldProvider;
        private Provider eventTrackerProvider;
        private Provider visitNotificationHandlerProvider;
        private Provider locationMapperProvider;
        private Provider medicationFieldFactoryProvider;
        private Provider timeZoneProvider;
        private Provider visitNotificationHandlerBindingProvider;
        private Provider categoryMapperProvider;
        private Provider medicationFieldProvider;
        private Provider contextProvider;
        private Provider resourcesProvider;
        private Provider messageNotificationHandlerProvider;
        private Provider tagMapperProvider;
        private Provider roundFieldFactoryProvider;
        private Provider applicationProvider;
        private Provider authInterceptorProvider;
        private Provider messageNotificationHandlerBindingProvider;
        private Provider clientDataPointsQueryProvider;
        private Provider roundFieldProvider;
        private Provider baseUrlProvider;
        private Provider jsonParserProvider;
        private Provider alertNotificationHandlerProvider;
        private Provider dataPointMapperProvider;
        private Provider multiChoiceFieldFactoryProvider;
        private Provider okHttpClientProvider;
        private Provider apiHeadersProvider;
        private Provider alertNotificationHandlerBindingProvider;
        private Provider errorMapperProvider;
        private Provider multiFieldProvider;
        private Provider workManagerProvider;
        private Provider apiErrorParserProvider;
        private Provider syncNotificationHandlerProvider;
        private Provider permissionMapperProvider;
        private Provider combinedMultiSearchFieldProvider;
        private Provider sharedPreferencesProvider;
        private Provider uploadRetrofitProvider;
        private Provider syncNotificationHandlerBindingProvider;
        private Provider responseProcessorProvider;
        private Provider singleSelectorSearchFieldProvider;
        private Provider notificationManagerProvider;
        private Provider clientDashboardQueryProvider;
        private Provider personCollectionProvider;
        private Provider apiRetrofitProvider;
        private Provider notificationHelperProvider;
        private Provider dashboardRepositoryProvider;
        private Provider staffQueryProvider;
        private Provider servicesQueryProvider;
        private Provider categoryQueryProvider;
        private Provider personPickerFieldFactoryProvider;
        private Provider fileManagerProvider;
        private Provider serviceRepositoryImplProvider;
        private Provider responsibleQueryProvider;
        private Provider personPickerFieldProvider;
        private Provider serviceRepositoryProvider;
        private Provider modelQueryProvider;
        private Provider signatureFieldFactoryProvider;
        private Provider serviceSyncImplProvider;
        private Provider modelHelperProvider;
        private Provider signatureFieldProvider;
        private Provider serviceSyncProvider;
        private Provider settingsMapperProvider;
        private Provider nourishInstanceFieldFactoryProvider;
        private Provider uploadQueueProvider;
        private Provider syncThrottleProvider;
        private Provider syncPreferencesProvider;
        private Provider nourishInstanceFieldProvider;
        private Provider apiCacheProvider;
        private Provider syncStatusProvider;
        private Provider parameterFieldMapProvider;
        private Provider executorProvider;
        private Provider apiClientProvider;
        private Provider uploadProcessorProvider;
        private Provider parameterSupplierProvider;
        private Provider apiErrorHandlerProvider;
        private Provider analyticsClientProvider;
        private Provider parameterValidatorProvider;
        private Provider healthProfileQueryProvider;
        private Provider settingsSyncProvider;
        private Provider targetQueryProvider;
        private Provider appVersionProvider;
        private Provider needQueryProvider;
        private Provider nourishInstanceCollectionProvider;
        private Provider needProvidedServiceQueryProvider;
        private Provider fileMapperProvider;
        private Provider riskAssessmentQueryProvider;
        private Provider attachmentMapperProvider;
        private Provider apiServiceProvider;
        private Provider attachmentUploaderProvider;
        private Provider uploadServiceProvider;
        private Provider clientRepositoryProvider;
        private Provider clientMapperProvider;
        private Provider retrofitProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Factories capture the provider fields as they are when create() runs. Every field read
         * here, such as jobManagerProvider, contextProvider, eventTrackerProvider,
         * databaseProvider and sessionManagerProvider, must already be assigned before this method
         * is called. Otherwise the factory keeps null and fails on first get().
         */
        private void initializeNotificationProviders(AppModule appModule, ApiModule apiModule) {
            // Each handler is wrapped twice. The inner DoubleCheck makes the concrete handler a
            // single instance per component. The outer one caches what the AppModule method
            // returns for it. Both fields are kept so the concrete handler and its module binding
            // resolve to the same object.
            taskNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideTaskNotificationHandlerFactory.create(appModule,
                    taskNotificationHandlerProvider = DoubleCheck.provider(TaskNotificationHandlerFactory.create(jobManagerProvider))));
            visitNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideVisitNotificationHandlerFactory.create(appModule,
                    visitNotificationHandlerProvider = DoubleCheck.provider(VisitNotificationHandlerFactory.create(jobManagerProvider))));
            messageNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideMessageNotificationHandlerFactory.create(appModule,
                    messageNotificationHandlerProvider = DoubleCheck.provider(MessageNotificationHandlerFactory.create(jobManagerProvider))));
            alertNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideAlertNotificationHandlerFactory.create(appModule,
                    alertNotificationHandlerProvider = DoubleCheck.provider(AlertNotificationHandlerFactory.create(jobManagerProvider))));
            syncNotificationHandlerBindingProvider = DoubleCheck.provider(AppModuleProvideSyncNotificationHandlerFactory.create(appModule,
                    syncNotificationHandlerProvider = DoubleCheck.provider(SyncNotificationHandlerFactory.create(jobManagerProvider))));
            notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(
                    notificationManagerProvider = DoubleCheck.provider(AppModuleProvideNotificationManagerFactory.create(appModule,
                            contextProvider))));
            // This query is not wrapped in DoubleCheck, so every get() builds a new query. The
            // service repository only sees one because it is itself cached.
            servicesQueryProvider = CarerUpdateableServicesQueryFactory.create(databaseProvider, sessionManagerProvider);
            serviceRepositoryProvider = DoubleCheck.provider(AppModuleProvideServiceRepositoryFactory.create(appModule,
                    serviceRepositoryImplProvider = DoubleCheck.provider(ServiceRepositoryFactory.create(contextProvider,
                            notificationHelperProvider, servicesQueryProvider, sessionManagerProvider, eventTrackerProvider))));
            serviceSyncProvider = DoubleCheck.provider(AppModuleProvideServiceSyncFactory.create(appModule,
                    serviceSyncImplProvider = DoubleCheck.provider(ServiceSyncFactory.create(contextProvider, notificationHelperProvider))));
            syncThrottleProvider = DoubleCheck.provider(SyncThrottleFactory.create(clockProvider, executorProvider));
            apiCacheProvider = DoubleCheck.provider(ApiModuleProvideApiCacheFactory.create(apiModule, contextProvider,
                    cacheDirectoryProvider, cacheConfigProvider));
            // This client is unscoped, so each get() makes a new one. The error handler below
            // captures the first one it asks for and then keeps it, because the handler is cached.
            apiClientProvider = ApiClientFactory.create(okHttpClientProvider, authInterceptorProvider);
            apiErrorHandlerProvider = DoubleCheck.provider(ApiErrorHandlerFactory.create(eventTrackerProvider, apiClientProvider));
            healthProfileQueryProvider = DoubleCheck.provider(HealthProfileQueryFactory.create(databaseProvider, sessionManagerProvider));
            targetQueryProvider = DoubleCheck.provider(TargetQueryFactory.create(databaseProvider, sessionManagerProvider));
            needQueryProvider = DoubleCheck.provider(NeedQueryFactory.create(databaseProvider, sessionManagerProvider));
            needProvidedServiceQueryProvider = DoubleCheck.provider(NeedProvidedServiceQueryFactory.create(databaseProvider,
                    sessionManagerProvider));
        }

        /**
         * apiRetrofitProvider, uploadRetrofitProvider, apiHeadersProvider, apiErrorParserProvider
         * and timeZoneProvider are read here. They must be set before this runs.
         */
        private void initializeMapperProviders(AppModule appModule, ApiModule apiModule) {
            riskAssessmentQueryProvider = DoubleCheck.provider(RiskAssessmentQueryFactory.create(databaseProvider, sessionManagerProvider));
            apiServiceProvider = DoubleCheck.provider(ApiModuleProvideApiServiceFactory.create(apiModule, apiRetrofitProvider,
                    apiHeadersProvider, apiErrorParserProvider));
            uploadServiceProvider = DoubleCheck.provider(ApiModuleProvideUploadServiceFactory.create(apiModule, uploadRetrofitProvider));
            clientMapperProvider = DoubleCheck.provider(ClientMapperFactory.create());
            carerMapperProvider = DoubleCheck.provider(CarerMapperFactory.create());
            addressMapperProvider = DoubleCheck.provider(AddressMapperFactory.create());
            photoMapperProvider = DoubleCheck.provider(PhotoMapperFactory.create());
            dateMapperProvider = DoubleCheck.provider(DateMapperFactory.create(timeZoneProvider));
            // ContactMapperFactory.create() is unscoped and is called again for the response
            // processor. Person mapping and response processing may therefore hold different
            // contact mapper instances.
            personMapperProvider = DoubleCheck.provider(PersonMapperFactory.create(addressMapperProvider, ContactMapperFactory.create(),
                    photoMapperProvider, dateMapperProvider, eventTrackerProvider));
            statusMapperProvider = DoubleCheck.provider(StatusMapperFactory.create());
            serviceStatusMapperProvider = DoubleCheck.provider(ServiceStatusMapperFactory.create(sessionManagerProvider,
                    statusMapperProvider));
            scheduleMapperProvider = DoubleCheck.provider(ScheduleMapperFactory.create());
            // serviceMapperProvider is assigned inside this expression. It must stay ahead of the
            // shift and round mappers below, which read the field. Moving those lines above this
            // one would pass them null.
            visitMapperProvider = DoubleCheck.provider(VisitMapperFactory.create(
                    serviceMapperProvider = DoubleCheck.provider(ServiceMapperFactory.create(serviceStatusMapperProvider,
                            scheduleMapperProvider, resourcesProvider))));
            shiftMapperProvider = DoubleCheck.provider(ShiftMapperFactory.create(serviceMapperProvider, visitMapperProvider));
            roundMapperProvider = DoubleCheck.provider(RoundMapperFactory.create(serviceMapperProvider, shiftMapperProvider));
            teamMapperProvider = DoubleCheck.provider(TeamMapperFactory.create(personMapperProvider));
            organisationMapperProvider = DoubleCheck.provider(OrganisationMapperFactory.create(sessionManagerProvider));
            questionMapperProvider = DoubleCheck.provider(QuestionMapperFactory.create());
            answerMapperProvider = DoubleCheck.provider(AnswerMapperFactory.create());
            formMapperProvider = DoubleCheck.provider(FormMapperFactory.create(questionMapperProvider, answerMapperProvider,
                    resourcesProvider));
            noteMapperProvider = DoubleCheck.provider(NoteMapperFactory.create());
            alertMapperProvider = DoubleCheck.provider(AlertMapperFactory.create());
            documentMapperProvider = DoubleCheck.provider(DocumentMapperFactory.create());
            medicationMapperProvider = DoubleCheck.provider(MedicationMapperFactory.create());
        }

        /**
         * This method relies on the API, upload and mapper providers from
         * initializeMapperProviders. It also relies on fileManagerProvider and
         * uploadQueueProvider, so it must run after those are assigned.
         */
        private void initializeResponseProviders(AppModule appModule, ApiModule apiModule) {
            needMapperProvider = DoubleCheck.provider(NeedMapperFactory.create());
            riskMapperProvider = DoubleCheck.provider(RiskMapperFactory.create());
            targetMapperProvider = DoubleCheck.provider(TargetMapperFactory.create());
            outcomeMapperProvider = DoubleCheck.provider(OutcomeMapperFactory.create());
            locationMapperProvider = DoubleCheck.provider(LocationMapperFactory.create());
            categoryMapperProvider = DoubleCheck.provider(CategoryMapperFactory.create());
            tagMapperProvider = DoubleCheck.provider(TagMapperFactory.create());
            // clientDataPointsQueryProvider is assigned here and read again by the data point
            // repository in initializeRepositoryProviders. That makes this method a prerequisite
            // of that one.
            dataPointMapperProvider = DoubleCheck.provider(DataPointMapperFactory.create(
                    clientDataPointsQueryProvider = ClientDataPointsQueryFactory.create(databaseProvider, sessionManagerProvider)));
            errorMapperProvider = DoubleCheck.provider(ErrorMapperFactory.create(eventTrackerProvider));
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
            clientDashboardQueryProvider = ClientDashboardQueryFactory.create(databaseProvider, sessionManagerProvider);
            dashboardRepositoryProvider = DoubleCheck.provider(DashboardRepositoryFactory.create(sessionManagerProvider,
                    clientDashboardQueryProvider, eventTrackerProvider));
            categoryQueryProvider = DoubleCheck.provider(CategoryQueryFactory.create(databaseProvider, sessionManagerProvider));
            responsibleQueryProvider = DoubleCheck.provider(ResponsibleQueryFactory.create(databaseProvider, sessionManagerProvider));
            modelHelperProvider = DoubleCheck.provider(ModelHelperFactory.create(
                    modelQueryProvider = DoubleCheck.provider(ModelQueryFactory.create(databaseProvider, sessionManagerProvider))));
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
            analyticsClientProvider = DoubleCheck.provider(AnalyticsClientFactory.create(contextProvider, sessionManagerProvider,
                    AnalyticsConfigFactory.create()));
            settingsSyncProvider = DoubleCheck.provider(SettingsSyncFactory.create(contextProvider, settingsApiProvider,
                    settingsStoreProvider, eventTrackerProvider));
            appVersionProvider = DoubleCheck.provider(AppModuleProvideAppVersionFactory.create(appModule));
        }

        /**
         * This method needs clientDataPointsQueryProvider and uploadProcessorProvider from
         * initializeResponseProviders. It must be called after that method.
         */
        private void initializeRepositoryProviders(AppModule appModule, ApiModule apiModule) {
            nourishInstanceCollectionProvider = DoubleCheck.provider(NourishInstanceCollectionFactory.create(databaseProvider,
                    executorProvider, sessionManagerProvider));
            // The file, attachment and uploader providers are nested so that each is created and
            // cached once and stored for reuse.
            attachmentUploaderProvider = DoubleCheck.provider(AttachmentUploaderFactory.create(
                    attachmentMapperProvider = DoubleCheck.provider(AttachmentMapperFactory.create(
                            fileMapperProvider = DoubleCheck.provider(FileMapperFactory.create()))),
                    executorProvider));
            clientRepositoryProvider = DoubleCheck.provider(ClientRepositoryFactory.create(sessionManagerProvider, clientApiProvider,
                    clientDaoProvider));
            retrofitProvider = DoubleCheck.provider(ApiModuleProvideRetrofitFactory.create(apiModule, baseUrlProvider,
                    okHttpClientProvider));
            formStoreProvider = DoubleCheck.provider(FormStoreFactory.create(jsonParserProvider, FormValidatorFactory.create(),
                    formDaoProvider));
            // This fetcher is unscoped. The interaction actions repository captures one instance
            // because the repository is cached.
            remoteInteractionActionsFetcherProvider = RemoteInteractionActionsFetcherFactory.create(eventTrackerProvider,
                    jobManagerProvider);
            interactionActionsRepositoryProvider = DoubleCheck.provider(InteractionActionsRepositoryFactory.create(contextProvider,
                    remoteInteractionActionsFetcherProvider));
            localeManagerProvider = DoubleCheck.provider(LocaleManagerFactory.create(contextProvider, eventTrackerProvider));
            // The interaction repository is unscoped, so each get() builds a new repository over
            // the same cached form store. The navigator holds just the one it first received.
            interactionRepositoryProvider = InteractionRepositoryFactory.create(contextProvider, eventTrackerProvider,
                    connectivityMonitorProvider, formStoreProvider, jsonParserProvider, sessionManagerProvider);
            interactionNavigatorProvider = DoubleCheck.provider(InteractionNavigatorFactory.create(eventTrackerProvider,
                    interactionRepositoryProvider));
            dataPointRepositoryProvider = DoubleCheck.provider(DataPointRepositoryFactory.create(clientDataPointsQueryProvider,
                    sessionManagerProvider));
            alarmCollectionProvider = AlarmCollectionFactory.create(databaseProvider, sessionManagerProvider);
            alarmRepositoryProvider = DoubleCheck.provider(AlarmRepositoryFactory.create(sessionManagerProvider, alarmCollectionProvider));
            permissionsCheckerProvider = DoubleCheck.provider(PermissionsCheckerFactory.create(eventTrackerProvider, contextProvider));
            clientHelperProvider = DoubleCheck.provider(ClientHelperFactory.create(jsonParserProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(contextProvider));
            contextRepositoryProvider = DoubleCheck.provider(ContextRepositoryFactory.create(sessionManagerProvider, resourcesProvider,
                    executorProvider, eventTrackerProvider, clientDaoProvider, uploadProcessorProvider));
            parameterRegistryProvider = DoubleCheck.provider(ParameterRegistryFactory.create());
            checkboxFieldProvider = DoubleCheck.provider(AppModuleProvideCheckboxFieldFactory.create(appModule,
                    checkboxFieldFactoryProvider = CheckboxFieldFactory.create(contextProvider)));
            fileFieldProvider = DoubleCheck.provider(AppModuleProvideFileFieldFactory.create(appModule,
                    fileFieldFactoryProvider = FileFieldFactory.create(contextProvider)));
            // Only the factory is built here. Its field is read by the picture field binding in
            // initializeParameterFieldProviders, which must run after this method.
            pictureFieldFactoryProvider = PictureFieldFactory.create(contextProvider);
        }

        /**
         * pictureFieldFactoryProvider, parameterRegistryProvider and dataPointRepositoryProvider
         * are assigned in initializeRepositoryProviders, so this method must run after it.
         */
        private void initializeParameterFieldProviders(AppModule appModule, ApiModule apiModule) {
            pictureFieldProvider = DoubleCheck.provider(AppModuleProvidePictureFieldFactory.create(appModule, pictureFieldFactoryProvider));
            numberFieldProvider = DoubleCheck.provider(AppModuleProvideNumberFieldFactory.create(appModule, NumberFieldFactory.create()));
            stringFieldProvider = DoubleCheck.provider(AppModuleProvideStringFieldFactory.create(appModule, StringFieldFactory.create()));
            dateFieldProvider = DoubleCheck.provider(AppModuleProvideDateFieldFactory.create(appModule, DateFieldFactory.create()));
            dateTimeFieldProvider = DoubleCheck.provider(AppModuleProvideDateTimeFieldFactory.create(appModule,
                    DateTimeFieldFactory.create()));
            durationFieldProvider = DoubleCheck.provider(AppModuleProvideDurationFieldFactory.create(appModule,
                    DurationFieldFactory.create()));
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
            // The person collection and staff query are unscoped and are used only to build the
            // person picker factory.
            personCollectionProvider = PersonCollectionFactory.create(databaseProvider, sessionManagerProvider);
            staffQueryProvider = StaffQueryFactory.create(databaseProvider, sessionManagerProvider);
            personPickerFieldProvider = DoubleCheck.provider(AppModuleProvidePersonPickerFieldFactory.create(appModule,
                    personPickerFieldFactoryProvider = PersonPickerFieldFactory.create(contextProvider, personCollectionProvider,
                            staffQueryProvider)));
            signatureFieldProvider = DoubleCheck.provider(AppModuleProvideSignatureFieldFactory.create(appModule,
                    signatureFieldFactoryProvider = SignatureFieldFactory.create(contextProvider)));
            nourishInstanceFieldProvider = DoubleCheck.provider(AppModuleProvideNourishInstanceFieldFactory.create(appModule,
                    nourishInstanceFieldFactoryProvider = NourishInstanceFieldFactory.create(contextProvider)));
            // Form parameter type keys mapped to the providers of their input fields
            parameterFieldMapProvider = dagger.internal.f_2.b(16).c("checkbox", checkboxFieldProvider)
                    .c("file", fileFieldProvider).c("picture", pictureFieldProvider).c("number", numberFieldProvider)
                    .c("string", stringFieldProvider).c("date", dateFieldProvider).c("datetime", dateTimeFieldProvider)
                    .c("duration", durationFieldProvider).c("medication", medicationFieldProvider).c("round", roundFieldProvider)
                    .c("multi", multiFieldProvider).c("combined_multi_search", combinedMultiSearchFieldProvider)
                    .c("single_selector_search", singleSelectorSearchFieldProvider).c("person_picker", personPickerFieldProvider)
                    .c("signature", signatureFieldProvider).c("nourish_instance", nourishInstanceFieldProvider)
                    .b();
            // The supplier receives the whole field map. Its provider must be built after every
            // field provider above, or the map would hold null entries.
            parameterSupplierProvider = DoubleCheck.provider(ParameterSupplierFactory.create(contextProvider, parameterRegistryProvider,
                    dataPointRepositoryProvider, parameterFieldMapProvider, jsonParserProvider));
            parameterValidatorProvider = DoubleCheck.provider(ParameterValidatorFactory.create(parameterRegistryProvider));
        }

        /**
         * Dependencies are resolved when this runs, not when the component is built. The providers
         * must therefore all be initialized before the application is injected.
         */
        private CarerApplication injectCarerApplication(CarerApplication application) {
            CarerApplicationMembersInjector.injectActivityTracker(application, (ActivityTracker) activityTrackerProvider.get());
            CarerApplicationMembersInjector.injectConnectivityMonitor(application,
                    (ConnectivityMonitor) connectivityMonitorProvider.get());
            CarerApplicationMembersInjector.injectSessionManager(application, (SessionManager) sessionManagerProvider.get());
            // syncManager() is evaluated at this call. Each injection of the application receives
            // whatever that method returns at that moment.
            CarerApplicationMembersInjector.injectSyncManager(application, syncManager());
            return application;
        }

        /**
         * Jobs get their dependencies through member injection after construction. Fields set here
         * are therefore unavailable in a job's constructor.
         */
        private SyncJob injectSyncJob(SyncJob job) {
            SyncJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            SyncJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private UploadJob injectUploadJob(UploadJob job) {
            UploadJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            UploadJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private PhotoJob injectPhotoJob(PhotoJob job) {
            PhotoJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            PhotoJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private MediaJob injectMediaJob(MediaJob job) {
            MediaJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            MediaJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private ReportJob injectReportJob(ReportJob job) {
            ReportJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            ReportJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private CacheJob injectCacheJob(CacheJob job) {
            CacheJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            CacheJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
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
            LogoutJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private MessageJob injectMessageJob(MessageJob job) {
            MessageJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private RefreshJob injectRefreshJob(RefreshJob job) {
            RefreshJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private AlarmJob injectAlarmJob(AlarmJob job) {
            AlarmJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private RetryJob injectRetryJob(RetryJob job) {
            RetryJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private BackupJob injectBackupJob(BackupJob job) {
            BackupJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            BackupJobMembersInjector.injectEventTracker(job, (EventTracker) eventTrackerProvider.get());
            return job;
        }

        private StatusJob injectStatusJob(StatusJob job) {
            StatusJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private SettingsJob injectSettingsJob(SettingsJob job) {
            SettingsJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private TokenJob injectTokenJob(TokenJob job) {
            TokenJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        private SearchJob injectSearchJob(SearchJob job) {
            SearchJobMembersInjector.injectJobManager(job, (JobManager) jobManagerProvider.get());
            return job;
        }

        /**
         * The public inject methods only delegate to the private injectors. Adding a job type
         * needs both an override here and a matching injector above.
         */
        @Override
        public void inject(PhotoJob job) {
            injectPhotoJob(job);
        }

        @Override
        public void inject(SyncJob job) {
            injectSyncJob(job);
        }

        @Override
        public void inject(MediaJob job) {
            injectMediaJob(job);
        }

        @Override
        public void inject(StatusJob job) {
            injectStatusJob(job);
        }

        @Override
        public void inject(NotificationDeleteMessagesHandler handler) {
            injectNotificationDeleteMessagesHandler(handler);
        }

        @Override
        public void inject(BackupJob job) {
            injectBackupJob(job);
        }

        @Override
        public void inject(NourishFirebaseMessagingService service) {
            injectNourishFirebaseMessagingService(service);
        }
    }
}
