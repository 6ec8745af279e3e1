package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import database.SessionStore;

import di.ActivityModule;
import app.di.CurrentUserProvider;
import app.di.MessageJobModule;

import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;
import uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivity;
import uk.co.elladex.carerapp.ui.welcome.WelcomeActivity;

import util.TimeProvider_Factory;

public abstract class ActivityComponent {

    /**
     * Holds one activity graph. Each field keeps the Provider that later inject calls read through
     * get(); the appComponent and jobComponent fields supply the providers that outlive the
     * activity.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        private Provider carePlanPresenterProvider;
        private Provider clientOverviewPresenterProvider;
        private Provider notesPresenterProvider;
        private Provider chartsPresenterProvider;
        private Provider chartNavigatorProvider;
        private Provider needPresenterProvider;
        private Provider handoverPresenterProvider;
        private Provider handoverNavigatorProvider;
        private Provider fileResolverProvider;
        private Provider taskListPresenterProvider;
        private Provider formNavigatorProvider;
        private Provider taskListRepositoryProvider;
        private Provider taskDetailsPresenterProvider;
        private Provider mediaPickerHelperProvider;
        private Provider timelineOverviewPresenterProvider;
        private Provider mediaPresenterProvider;
        private Provider lifecycleProvider;
        private Provider mediaViewerProvider;
        private Provider documentsPresenterProvider;
        private Provider navigatorProvider;
        private Provider filesPresenterProvider;
        private Provider snoozePresenterProvider;
        private Provider filesNavigatorProvider;
        private Provider attachmentUploaderProvider;
        private Provider attachmentDialogHelperProvider;
        private Provider timelinePresenterProvider;
        private Provider instructionFileNavigatorProvider;
        private Provider instructionFileOpenerProvider;
        private Provider scannerPresenterProvider;
        private Provider personPickerAdapterProvider;
        private Provider personPickerPresenterProvider;
        private Provider signaturePresenterProvider;
        private Provider activityContextProvider;
        private Provider photoDialogHelperProvider;
        private Provider fragmentManagerProvider;
        private Provider syncManagerProvider;
        private Provider activityProvider;
        private Provider serviceRepositoryProvider;
        private Provider alertDialogHelperProvider;
        private Provider progressDialogHelperProvider;
        private Provider permissionManagerProvider;
        private Provider interactionRepositoryProvider;
        private Provider alarmListPresenterProvider;
        private Provider welcomePresenterProvider;
        private Provider alarmClosePresenterProvider;
        private Provider assignCarerPresenterProvider;
        private Provider clientServicesProvider;
        private Provider timelineRepositoryProvider;
        private Provider carePlanRepositoryProvider;
        /**
         * Application-level providers are shared with every activity graph, so the scoped objects
         * read from here are the same instances across activities.
         */
        private final AppComponentImpl appComponent;
        /**
         * Supplies the job-level bindings, such as the task, upload and person providers and the
         * session handler and job scheduler, that this graph builds on.
         */
        private final JobComponentImpl jobComponent;

        // Creates the providers of this activity graph; the scoped ones are wrapped in DoubleCheck.
        private void initialiseBindings(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            // Each factory's create captures the provider references passed at that moment, so a
            // provider field has to be assigned before it is handed to another factory. A field
            // that is still null at this point stays null inside that factory.
            carePlanPresenterProvider = DoubleCheck.provider(careplan.CarePlanPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.sessionStoreProvider, carePlanRepositoryProvider));
            clientOverviewPresenterProvider = DoubleCheck.provider(presenters.ClientOverviewPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.sessionStoreProvider, clientServicesProvider, interactionRepositoryProvider, appComponent.analyticsTrackerProvider, serviceRepositoryProvider, appComponent.carerRepositoryProvider, appComponent.alarmRepositoryProvider, appComponent.apiServiceProvider));
            notesPresenterProvider = DoubleCheck.provider(notes.NotesPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider, appComponent.clientRepositoryProvider, appComponent.noteRepositoryProvider, appComponent.bodyMapRepositoryProvider, appComponent.dateTimeHelperProvider));
            chartsPresenterProvider = DoubleCheck.provider(charts.ChartsPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.clientRepositoryProvider));
            chartNavigatorProvider = DoubleCheck.provider(charts.ChartNavigator_Factory.create(activityProvider, appComponent.chartRepositoryProvider));
            needPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.need.NeedPresenter_Factory.create(appComponent.appPreferencesProvider, appComponent.chartRepositoryProvider, appComponent.analyticsTrackerProvider, appComponent.needRepositoryProvider));
            handoverPresenterProvider = DoubleCheck.provider(handover.HandoverPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider));
            handoverNavigatorProvider = DoubleCheck.provider(handover.HandoverNavigator_Factory.create(activityProvider, appComponent.dateTimeHelperProvider));
            // This binding is not wrapped in DoubleCheck, so every get() through
            // fileResolverProvider builds a new resolver. Only the task list presenter, which is
            // scoped, is built once with it.
            fileResolverProvider = util.FileResolver_Factory.create(appComponent.fileStorageProvider, appComponent.downloadManagerProvider);
            taskListPresenterProvider = DoubleCheck.provider(tasks.TaskListPresenter_Factory.create(activityProvider, jobComponent.taskServiceProvider, TimeProvider_Factory.create(), appComponent.appPreferencesProvider, appComponent.taskRepositoryProvider, appComponent.taskSchedulerProvider, fileResolverProvider, appComponent.analyticsTrackerProvider));
            // formNavigatorProvider and taskListRepositoryProvider are unscoped as well, so each
            // get() yields a fresh instance. They are assigned before line 93 because the task
            // details factory captures them there.
            formNavigatorProvider = forms.FormNavigator_Factory.create(activityProvider);
            taskListRepositoryProvider = repository.TaskListRepository_Factory.create(appComponent.sessionStoreProvider);
            taskDetailsPresenterProvider = DoubleCheck.provider(tasks.TaskDetailsPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), formNavigatorProvider, appComponent.sessionStoreProvider, taskListRepositoryProvider, appComponent.analyticsTrackerProvider));
            mediaPickerHelperProvider = DoubleCheck.provider(dialogs.MediaPickerHelper_Factory.create(activityContextProvider));
            mediaPresenterProvider = DoubleCheck.provider(media.MediaPresenter_Factory.create(appComponent.contextProvider, fragmentManagerProvider, mediaPickerHelperProvider));
            // The lifecycle is scoped so that the media viewer and anything else reading
            // lifecycleProvider observe the same object for this graph. It has to be assigned
            // before line 97 captures it.
            lifecycleProvider = DoubleCheck.provider(di.ActivityModule_ProvideLifecycleFactory.create(activityModule));
            mediaViewerProvider = DoubleCheck.provider(media.MediaViewer_Factory.create(appComponent.applicationProvider, lifecycleProvider));
            documentsPresenterProvider = DoubleCheck.provider(documents.DocumentsPresenter_Factory.create(appComponent.contextProvider, fragmentManagerProvider, appComponent.apiServiceProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider, appComponent.analyticsTrackerProvider));
            filesPresenterProvider = DoubleCheck.provider(files.FilesPresenter_Factory.create(appComponent.contextProvider, appComponent.eventBusProvider, TimeProvider_Factory.create(), appComponent.sessionStoreProvider));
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

        /**
         * Members are injected in the order shown. The BaseActivity fields come first and the
         * activity's own presenter comes last, so every base dependency is already set when the
         * subclass injector runs.
         */
        private SnoozeInteractionActivity injectSnoozeInteractionActivity(SnoozeInteractionActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            // KeyboardHelper and PermissionHelper are created with new on each injection. They are
            // per activity instance rather than shared through a provider.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            // jobScheduler() and sessionHandler() are called on the job component for each
            // injection. Whether they return shared instances depends on that component.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            // newPhotoHelper() is called per injection, so each activity receives its own photo
            // helper.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity_MembersInjector.injectPresenter(activity, (snoozing.SnoozePresenter) snoozePresenterProvider.get());
            return activity;
        }

        /**
         * This method runs as a continuation of initialiseBindings. It reads
         * attachmentUploaderProvider, fragmentManagerProvider and activityContextProvider, so
         * those fields must already be assigned when it is called.
         */
        private void initialiseMoreBindings(ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            scannerPresenterProvider = DoubleCheck.provider(scanner.ScannerPresenter_Factory.create());
            // The adapter provider is assigned inside the argument list so the presenter factory
            // captures the same unscoped adapter provider that is stored in the field. Each get()
            // on the adapter provider still creates a new adapter.
            personPickerPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerPresenter_Factory.create(personPickerAdapterProvider = uk.co.elladex.carerapp.ui.parameters.personpicker.PersonPickerAdapter_Factory.create(jobComponent.personRepositoryProvider),
                    jobComponent.personRepositoryProvider, jobComponent.jaldaTiaProvider));
            signaturePresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.parameters.signature.SignaturePresenter_Factory.create(appComponent.signatureStoreProvider));
            // The photo dialog helper relies on attachmentUploaderProvider, which is assigned in
            // initialiseBindings. If this method ran first, the helper would capture null.
            photoDialogHelperProvider = DoubleCheck.provider(dialogs.PhotoDialogHelper_Factory.create(activityContextProvider, attachmentUploaderProvider, appComponent.contextProvider, fragmentManagerProvider));
        }

        /**
         * Follows the same base-first injection order as the other activities. It ends by giving
         * the splash screen a session presenter from createSessionPresenter(), which builds the
         * presenter directly instead of taking it from a scoped provider field.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            // The session presenter is passed through SplashInjector and not through a
            // SplashActivity members injector. Moving this step before the base injections would
            // let the presenter see unset base fields.
            startup.SplashInjector.injectSessionPresenter(activity, createSessionPresenter());
            return activity;
        }

        /**
         * Injects the shared BaseActivity members, then the alarm close presenter. That presenter
         * is read from its provider on every injection, so its scoping decides whether activities
         * share it.
         */
        private AlarmCloseActivity injectAlarmCloseActivity(AlarmCloseActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity_MembersInjector.injectPresenter(activity, (alarming.AlarmClosePresenter) alarmClosePresenterProvider.get());
            return activity;
        }

        /**
         * The timeline overview gets both a presenter and the navigator. The navigator comes from
         * navigatorProvider, which is the same provider captured by the files and instruction file
         * navigators.
         */
        private TimelineOverviewActivity injectTimelineOverviewActivity(TimelineOverviewActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity_MembersInjector.injectPresenter(activity, (presenters.TimelineOverviewPresenter) timelineOverviewPresenterProvider.get());
            uk.co.elladex.carerapp.ui.timeline.TimelineOverviewActivity_MembersInjector.injectNavigator(activity, (navigation.Navigator) navigatorProvider.get());
            return activity;
        }

        /**
         * Besides the base members, the alarm list gets its presenter and the application-wide
         * DateTimeHelper. That helper is the same provider the notes presenter and handover
         * navigator were built with.
         */
        private AlarmListActivity injectAlarmListActivity(AlarmListActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity_MembersInjector.injectPresenter(activity, (presenters.AlarmListPresenter) alarmListPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity_MembersInjector.injectDateTimeHelper(activity,
                    (uk.co.elladex.carerapp.data.model.helper.DateTimeHelper) appComponent.dateTimeHelperProvider.get());
            return activity;
        }

        /**
         * This activity has no presenter. It only adds the DateTimeHelper after the base members.
         */
        private UpdateInteractionTimeActivity injectUpdateInteractionTimeActivity(UpdateInteractionTimeActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.UpdateInteractionTimeActivity_MembersInjector.injectDateTimeHelper(activity,
                    (uk.co.elladex.carerapp.data.model.helper.DateTimeHelper) appComponent.dateTimeHelperProvider.get());
            return activity;
        }

        /**
         * AppPreferences is injected twice here: once into the BaseActivity field and once into
         * the AssignCarerActivity field. Both values come from the same application provider.
         */
        private AssignCarerActivity injectAssignCarerActivity(AssignCarerActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity_MembersInjector.injectPresenter(activity, (presenters.AssignCarerPresenter) assignCarerPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            return activity;
        }

        /**
         * The welcome presenter is passed without a cast, unlike the other presenters. Its members
         * injector accepts the provider's result type as it is.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAppPreferences(activity, (prefs.AppPreferences) appComponent.appPreferencesProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionHandler(activity, jobComponent.sessionHandler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectEventBus(activity, (events.AppEventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectKeyboardHelper(activity, new util.KeyboardHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSyncManager(activity,
                    (uk.co.elladex.carerapp.business.SyncManager) syncManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAlertDialogHelper(activity, (dialogs.AlertDialogHelper) alertDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectJobScheduler(activity, jobComponent.jobScheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectProgressDialogHelper(activity, (dialogs.ProgressDialogHelper) progressDialogHelperProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionHelper(activity, new util.PermissionHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectSessionStore(activity, (SessionStore) appComponent.sessionStoreProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPhotoHelper(activity, newPhotoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectAnalyticsTracker(activity, (app.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectConnectivityMonitor(activity, (util.ConnectivityMonitor) appComponent.connectivityMonitorProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectNetworkStateNotifier(activity, (util.NetworkStateNotifier) appComponent.networkStateNotifierProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivity_MembersInjector.injectPermissionManager(activity, (permissions.PermissionManager) permissionManagerProvider.get());
            uk.co.elladex.carerapp.ui.welcome.WelcomeActivity_MembersInjector.injectPresenter(activity, welcomePresenterProvider.get());
            uk.co.elladex.carerapp.ui.welcome.WelcomeActivity_MembersInjector.injectNavigator(activity, (navigation.Navigator) navigatorProvider.get());
            return activity;
        }
    }
}
