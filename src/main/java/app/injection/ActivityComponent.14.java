package app.injection;

import app.session.UserSession;

import actions.ActionFactory;
import actions.ActionModule;

import de.greenrobot.event.EventBus;

import common.ClockModule;
import app.forms.GenericFileLoaderFactory;
import common.InteractionExtrasView_Factory;
import app.forms.Scheduler;
import app.forms.SessionManager;
import app.forms.SupportingDocumentOpenerFactory;
import app.forms.SyncService;
import app.forms.ViewUtils;
import app.forms.VisibilityControllerFactory;

import context.ContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dialogs.DialogFactory;
import dialogs.ViewFactory;

import features.FeatureFlags;

import images.CameraFactory;
import images.ImageLoaderFactory;
import images.PhotoFactory;

import app.analytics.InteractionListener;

import login.SignInPresenter;
import login.SignInPresenterFactory;

import app.di.ActivityFactory;
import modules.ActivityModule;
import modules.BaseActivityFactory;
import modules.CurrentRecordsFactory;
import modules.CurrentRecordsSourceFactory;
import modules.ImageSourceFactory;
import modules.PastRecordsFactory;
import modules.PastRecordsSourceFactory;
import modules.RecordsModule;
import modules.SyncSourceFactory;
import modules.UpcomingRecordsFactory;
import modules.UpcomingRecordsSourceFactory;
import modules.UserFactory;
import modules.UserIdFactory;
import modules.UserModule;

import navigation.AttachmentNavigatorFactory;
import navigation.DocumentNavigatorFactory;
import navigation.InteractionNavigatorFactory;
import navigation.NavigatorFactory;
import navigation.ParameterNavigatorFactory;
import navigation.RecordNavigatorFactory;

import prefill.PrefillFactory;
import prefill.PrefillRepositoryFactory;

import presenters.ActivityPresenterFactory;
import presenters.ClientListFactory;
import presenters.ClientSummaryFactory;
import presenters.NotificationFactory;
import presenters.ParameterFactory;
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

import app.meltavan.MeltaVanPresenterFactory;

import schedule.ScheduleFactory;

import selection.SelectorFactory;

import app.services2.ServicesPresenterFactory;

import services.ServiceFactory;
import services.ServiceProviderFactory;

import ui.services.ServiceInteractionAdapter;
import ui.services.ServicesViewPresenter;

import app.util.Session;

import sessions.SessionRepositoryFactory;

import snackbar.SnackbarHelper;
import snackbar.SnackbarMakerFactory;

import support.HelperFactory;

import sync.SyncFactory;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.NfcTagHandler;
import uk.co.elladex.carerapp.business.NfcTagHandlerFactory;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.BulkCloseControllerFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter_Factory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionFooterFactory;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionPresenterFactory;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListPresenter_Factory;
import uk.co.elladex.carerapp.ui.parameters.ParameterPresenterFactory;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivityInjector;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivityInjector;
import uk.co.elladex.carerapp.ui.timeline.TimelineActivityInjector;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineInjector;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivityInjector;
import uk.co.elladex.carerapp.ui.welcome.WelcomePresenterFactory;

import widgets.ActivityProviderFactory;
import widgets.AnalyticsFactory;
import widgets.BundleFactory;
import widgets.KeyboardFactory;
import widgets.LoadingDialog;
import widgets.LoadingFactory;
import widgets.LocationFactory;
import widgets.ProgressFactory;
import widgets.ProgressOverlay;
import widgets.ProviderFactory;
import widgets.ResourcesFactory;

import watchers.WatcherFactory;

/**
 * Holds the per-activity dependency graph that the activity injectors draw from.
 */
public abstract class ActivityComponent {

    /**
     * Builds and caches every provider for one activity scope. Values wrapped in
     * DoubleCheck.provider are created once and shared within this component. Unwrapped factories
     * build a new object on every get(). The app-wide and job-level graphs are reached through
     * appComponent and activityModule.
     */
    private static final class ActivityComponentImpl implements ActivityInjector {
        // Parent components.
        private final AppComponentImpl appComponent;
        /**
         * Source of the repository, cache and template providers that sit between the app graph
         * and this activity graph.
         */
        private final JobComponentImpl activityModule;

        // Core activity providers.
        private Provider activityProvider;
        private Provider contextProvider;
        private Provider nfcTagHandlerProvider;
        private Provider baseActivityProvider;
        private Provider progressOverlayProvider;
        private Provider loadingDialogProvider;
        private Provider activityServicesProvider;
        private Provider syncSourceProvider;
        private Provider syncProvider;
        private Provider serviceFactoryProvider;
        private Provider navigatorProvider;
        private Provider activityPresenterProvider;
        private Provider parameterNavigatorProvider;
        private Provider parameterProvider;
        private Provider selectorProvider;
        private Provider signaturePresenterProvider;
        private Provider interactionNavigatorProvider;
        private Provider interactionListPresenterProvider;
        private Provider analyticsProvider;
        private Provider dialogProvider;
        private Provider progressProvider;
        private Provider supportingDocumentOpenerProvider;
        private Provider genericFileLoaderProvider;

        // Further providers, used by the interaction, timeline and sign-in screens.
        private Provider parameterPresenterProvider;
        private Provider viewProvider;
        private Provider documentNavigatorProvider;
        private Provider attachmentNavigatorProvider;
        private Provider bulkCloseControllerProvider;
        private Provider watcherProvider;
        private Provider visibilityControllerProvider;
        private Provider interactionDetailsPresenterProvider;
        private Provider interactionPresenterProvider;
        private Provider mapperProvider;
        private Provider documentProvider;
        private Provider listProvider;
        private Provider interactionFooterProvider;
        private Provider scheduleProvider;
        private Provider notificationProvider;
        private Provider imageSourceProvider;
        private Provider photoProvider;
        private Provider cameraProvider;
        private Provider imageLoaderProvider;
        private Provider helperProvider;
        private Provider searchProvider;
        private Provider currentRecordsSourceProvider;
        private Provider requestProvider;
        private Provider currentRecordsProvider;
        private Provider upcomingRecordsSourceProvider;
        private Provider upcomingRecordsProvider;
        private Provider pastRecordsSourceProvider;
        private Provider pastRecordsProvider;
        private Provider listPresenterProvider;
        private Provider clientSummaryProvider;
        private Provider clientListProvider;
        private Provider servicesPresenterProvider;
        private Provider bundleProvider;
        private Provider servicesProvider;
        private Provider loadingProvider;
        private Provider locationProvider;
        private Provider keyboardProvider;
        private Provider signInPresenterProvider;
        private Provider prefillProvider;
        private Provider prefillRepositoryProvider;
        private Provider meltaVanPresenterProvider;
        private Provider sessionRepositoryProvider;
        private Provider welcomePresenterProvider;
        private Provider servicesViewProvider;
        private Provider actionProvider;
        private Provider actionModuleProvider;
        private Provider userProvider;
        private Provider userIdProvider;
        private Provider timelineProvider;
        private Provider snackbarHelperProvider;
        private Provider snackbarMakerProvider;
        private Provider recordNavigatorProvider;
        private Provider serviceInteractionAdapterProvider;
        private Provider servicesViewPresenterProvider;

        /**
         * Must run after initializeCoreProviders. Java passes each provider field's current value
         * into create(), so a field still null at that moment stays null inside the factory and
         * fails only on get(). This method reads baseActivityProvider, contextProvider,
         * activityProvider, dialogProvider, genericFileLoaderProvider, parameterPresenterProvider
         * and viewProvider, all of which are assigned in the core step.
         */
        private void initializeInteractionProviders(
          ActivityModule module,
          UserModule userModule,
          RecordsModule recordsModule
        ) {
          // Unscoped, so each get() builds a new navigator bound to the current base activity.
          documentNavigatorProvider = DocumentNavigatorFactory.create(baseActivityProvider);

          attachmentNavigatorProvider = AttachmentNavigatorFactory.create(baseActivityProvider);

          // Scoped, so the details presenter and any later consumer share one bulk-close
          // controller for this activity.
          bulkCloseControllerProvider = DoubleCheck.provider(
            BulkCloseControllerFactory.create(
              appComponent.interactionListenerProvider, activityModule.interactionCacheProvider, contextProvider,
              appComponent.schedulersProvider, appComponent.sessionProvider,
              appComponent.interactionRepositoryProvider));
          // The ClockModule.create() argument gives the watcher its time source. It is the same
          // kind of clock argument passed to the presenters below.
          watcherProvider = DoubleCheck.provider(
            WatcherFactory.create(
              activityModule.watchRepositoryProvider,
              appComponent.clientRepositoryProvider,
              activityModule.serviceUserRepositoryProvider,
              activityModule.planRepositoryProvider,
              activityModule.taskRepositoryProvider,
              activityModule.teamRepositoryProvider,
              appComponent.interactionListenerProvider,
              ClockModule.create()));
          // getInstance() returns a factory that takes no inputs. DoubleCheck still limits it to
          // one controller per component.
          visibilityControllerProvider = DoubleCheck.provider(VisibilityControllerFactory.getInstance());

          // Needs documentNavigatorProvider, attachmentNavigatorProvider,
          // bulkCloseControllerProvider, watcherProvider and visibilityControllerProvider from
          // just above. Moving any of those assignments below this call would hand the factory a
          // null.
          interactionDetailsPresenterProvider =
            DoubleCheck.provider(
              InteractionDetailsPresenter_Factory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                appComponent.schedulersProvider,
                dialogProvider,
                genericFileLoaderProvider,
                parameterPresenterProvider,
                viewProvider,
                contextProvider,
                ClockModule.create(),
                documentNavigatorProvider,
                attachmentNavigatorProvider,
                appComponent.interactionServiceProvider,
                bulkCloseControllerProvider,
                activityModule.interactionCacheProvider,
                appComponent.attachmentRepositoryProvider,
                appComponent.locationServiceProvider,
                appComponent.fileRepositoryProvider,
                activityModule.watchRepositoryProvider,
                watcherProvider,
                appComponent.clientRepositoryProvider,
                visibilityControllerProvider,
                activityModule.signatureRepositoryProvider,
                appComponent.syncStateProvider,
                appComponent.featureFlagsProvider,
                activityModule.teamRepositoryProvider,
                activityModule.serviceUserRepositoryProvider,
                activityModule.planRepositoryProvider));
          // Must be assigned before interactionFooterProvider, which takes it as a dependency.
          interactionPresenterProvider =
            DoubleCheck.provider(
              InteractionPresenterFactory.create(
                appComponent.featureFlagsProvider,
                appComponent.interactionRepositoryProvider,
                appComponent.schedulersProvider,
                contextProvider,
                appComponent.interactionServiceProvider,
                appComponent.sessionProvider,
                appComponent.organisationTermsProvider,
                activityModule.interactionTemplateProvider));

          // The mapper, document and list providers are unscoped. Each footer built from them
          // receives whatever instances these factories return at that time.
          mapperProvider = MapperFactory.create(baseActivityProvider);

          documentProvider = DocumentFactory.create(baseActivityProvider);

          listProvider = ListFactory.create(baseActivityProvider);

          // Scoped. It depends on interactionPresenterProvider, mapperProvider, documentProvider
          // and listProvider, so all four must be assigned first.
          interactionFooterProvider =
            DoubleCheck.provider(
              InteractionFooterFactory.create(
                baseActivityProvider, interactionPresenterProvider, mapperProvider, documentProvider,
                documentProvider, (ListFactory) listProvider, appComponent.featureFlagsProvider));
          // Built from activityProvider rather than baseActivityProvider. Both come from the same
          // ActivityModule, but through different factories.
          scheduleProvider =
            DoubleCheck.provider(
              ScheduleFactory.create(
                activityProvider, appComponent.interactionListenerProvider, activityModule.interactionCacheProvider,
                appComponent.interactionServiceProvider, appComponent.sessionProvider));
          notificationProvider =
            DoubleCheck.provider(
              NotificationFactory.create(
                appComponent.sessionProvider,
                appComponent.eventBusProvider,
                activityModule.taskRepositoryProvider,
                appComponent.schedulersProvider,
                contextProvider,
                appComponent.crashReporterProvider));

          // Reads the ActivityModule argument directly instead of going through another provider.
          imageSourceProvider = DoubleCheck.provider(ImageSourceFactory.create(module));

          photoProvider = DoubleCheck.provider(PhotoFactory.create());

          cameraProvider = DoubleCheck.provider(CameraFactory.create(appComponent.applicationContextProvider));

          // Combines the image source, photo and camera providers. Those three must be assigned
          // before this line.
          imageLoaderProvider = DoubleCheck.provider(
            ImageLoaderFactory.create(imageSourceProvider, photoProvider, cameraProvider));

          helperProvider = DoubleCheck.provider(
            HelperFactory.create(appComponent.interactionListenerProvider, appComponent.preferencesProvider));

          searchProvider = DoubleCheck.provider(
            SearchFactory.create(appComponent.schedulersProvider, appComponent.eventBusProvider, ClockModule.create()));

          // Reads recordsModule directly. The matching upcoming and past sources follow the same
          // pattern with the same app-level inputs.
          currentRecordsSourceProvider = DoubleCheck.provider(
            CurrentRecordsSourceFactory.create(recordsModule, appComponent.schedulersProvider,
              appComponent.eventBusProvider, ClockModule.create(), appComponent.sessionProvider));

          // Unscoped, so each records provider that asks for a request object gets its own.
          requestProvider = RequestFactory.create(baseActivityProvider, imageLoaderProvider,
            appComponent.downloadManagerProvider, appComponent.uploadManagerProvider,
            appComponent.userSessionProvider);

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
              appComponent.schedulersProvider,
              appComponent.eventBusProvider,
              ClockModule.create(),
              appComponent.sessionProvider));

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
              appComponent.schedulersProvider,
              appComponent.eventBusProvider,
              ClockModule.create(),
              appComponent.sessionProvider));
        }

        /**
         * Must run after both initializeInteractionProviders and initializeCoreProviders. It reads
         * providers from both: pastRecordsSourceProvider, currentRecordsProvider,
         * upcomingRecordsProvider, requestProvider, serviceFactoryProvider, syncProvider,
         * navigatorProvider and baseActivityProvider.
         */
        private void initializeScreenProviders(
          ActivityModule module,
          UserModule userModule,
          RecordsModule recordsModule
        ) {
          pastRecordsProvider = DoubleCheck.provider(
            PastRecordsFactory.create(recordsModule, activityProvider, pastRecordsSourceProvider, requestProvider));
          // Takes all three record lists, so the current, upcoming and past records providers must
          // already be assigned.
          listPresenterProvider = DoubleCheck.provider(
            ListPresenterFactory.create(appComponent.applicationContextProvider, currentRecordsProvider,
              upcomingRecordsProvider, pastRecordsProvider));
          clientSummaryProvider = DoubleCheck.provider(
            ClientSummaryFactory.create(activityProvider, appComponent.sessionProvider,
              appComponent.schedulersProvider, contextProvider));
          clientListProvider = DoubleCheck.provider(
            ClientListFactory.create(activityProvider, appComponent.sessionProvider,
              appComponent.schedulersProvider));
          servicesPresenterProvider = DoubleCheck.provider(
            ServicesPresenterFactory.create(
              appComponent.schedulersProvider,
              appComponent.eventBusProvider,
              appComponent.sessionProvider,
              contextProvider,
              ClockModule.create(),
              activityModule.planRepositoryProvider,
              activityModule.serviceUserRepositoryProvider,
              activityModule.scheduleRepositoryProvider,
              activityModule.teamRepositoryProvider,
              appComponent.serviceSettingsProvider,
              activityModule.alertRepositoryProvider,
              appComponent.featureFlagsProvider));
          // The bundle provider must be assigned before servicesProvider, which consumes it.
          bundleProvider = DoubleCheck.provider(BundleFactory.create(activityProvider, ClockModule.create()));
          servicesProvider = DoubleCheck.provider(
            ServicesFactory.create(
              appComponent.schedulersProvider,
              appComponent.eventBusProvider,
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
              appComponent.schedulersProvider,
              contextProvider,
              loadingProvider,
              locationProvider,
              keyboardProvider,
              activityModule.accountRepositoryProvider,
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
              appComponent.userSessionProvider,
              appComponent.serviceRepositoryProvider,
              appComponent.databaseProvider,
              appComponent.schedulersProvider,
              appComponent.clientRepositoryProvider);
          // Both meltaVanPresenterProvider and sessionRepositoryProvider depend on it, so it must
          // be assigned before either.
          prefillRepositoryProvider =
            DoubleCheck.provider(
              PrefillRepositoryFactory.create(
                activityProvider, (PrefillFactory) prefillProvider, appComponent.databaseProvider,
                appComponent.interactionListenerProvider));
          meltaVanPresenterProvider =
            DoubleCheck.provider(
              MeltaVanPresenterFactory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                serviceFactoryProvider,
                appComponent.schedulersProvider,
                contextProvider,
                prefillRepositoryProvider,
                appComponent.userSessionProvider,
                activityModule.accountRepositoryProvider,
                syncProvider,
                appComponent.featureFlagsProvider));
          // Must precede welcomePresenterProvider, which takes it.
          sessionRepositoryProvider =
            DoubleCheck.provider(
              SessionRepositoryFactory.create(baseActivityProvider, prefillRepositoryProvider));
          welcomePresenterProvider =
            DoubleCheck.provider(
              WelcomePresenterFactory.create(
                appComponent.eventBusProvider,
                appComponent.schedulersProvider,
                appComponent.sessionProvider,
                activityModule.residentRepositoryProvider,
                sessionRepositoryProvider,
                ClockModule.create(),
                appComponent.featureFlagsProvider,
                appComponent.appStateProvider));
          servicesViewProvider =
            DoubleCheck.provider(
              ServicesViewFactory.create(
                activityProvider, appComponent.interactionListenerProvider, serviceFactoryProvider,
                appComponent.eventBusProvider, appComponent.sessionProvider, appComponent.serviceRepositoryProvider,
                appComponent.userSessionProvider));
          // Unscoped. Each get() through the scoped actionModuleProvider happens only once, so one
          // action object is used per activity.
          actionProvider = ActionFactory.create(baseActivityProvider);
          // Needs navigatorProvider from the core step together with actionProvider from just
          // above.
          actionModuleProvider =
            DoubleCheck.provider(
              ActionModule.create(
                appComponent.schedulersProvider,
                appComponent.eventBusProvider,
                ClockModule.create(),
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                actionProvider,
                navigatorProvider,
                appComponent.featureFlagsProvider,
                appComponent.crashReporterProvider,
                appComponent.appStateProvider,
                appComponent.userSessionProvider));

          // The user and user-id providers are unscoped and read the session on each get().
          userProvider = UserFactory.create(userModule, appComponent.sessionProvider);

          userIdProvider = UserIdFactory.create(userModule, appComponent.sessionProvider);

          // The timeline and snackbar-helper providers must be assigned before
          // snackbarMakerProvider, which takes both.
          timelineProvider = TimelineFactory.create(baseActivityProvider, appComponent.interactionListenerProvider);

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
                appComponent.schedulersProvider,
                contextProvider,
                ClockModule.create(),
                appComponent.crashReporterProvider,
                appComponent.notificationManagerProvider,
                appComponent.featureFlagsProvider,
                appComponent.eventBusProvider,
                appComponent.userSessionProvider,
                timelineProvider,
                snackbarHelperProvider));

          recordNavigatorProvider = RecordNavigatorFactory.create(baseActivityProvider);
        }

        /**
         * Must run first. Every later initialiser captures providers assigned here. Within this
         * method, each assignment likewise needs the ones above it. For example, contextProvider
         * needs activityProvider, and serviceFactoryProvider needs both activityServicesProvider
         * and syncProvider.
         */
        private void initializeCoreProviders(
          ActivityModule module,
          UserModule userModule,
          RecordsModule recordsModule
        ) {
          // Scoped, so every dependent in this component sees one activity object.
          activityProvider = DoubleCheck.provider(ActivityFactory.create(module));

          // Combines the activity with the app locale. Many presenters below take this context, so
          // it must be set early.
          contextProvider = DoubleCheck.provider(
            ContextFactory.create(activityProvider, appComponent.localeProvider));

          // Scoped, so all activities injected through this component receive the same tag handler
          // from get().
          nfcTagHandlerProvider =
            DoubleCheck.provider(
              NfcTagHandlerFactory.create(
                activityProvider,
                appComponent.sessionProvider,
                activityModule.residentRepositoryProvider,
                activityModule.taskRepositoryProvider,
                activityModule.interactionCacheProvider,
                appComponent.interactionRepositoryProvider,
                appComponent.schedulersProvider,
                contextProvider,
                ClockModule.create(),
                appComponent.interactionServiceProvider,
                appComponent.nfcSettingsProvider,
                appComponent.userSessionProvider));

          // Built from the same module as activityProvider, but through a separate factory. Most
          // navigators and widget factories key off this one.
          baseActivityProvider = DoubleCheck.provider(BaseActivityFactory.create(module));

          progressOverlayProvider = DoubleCheck.provider(ResourcesFactory.create(baseActivityProvider));

          loadingDialogProvider = DoubleCheck.provider(ActivityProviderFactory.create(baseActivityProvider));

          activityServicesProvider = DoubleCheck.provider(ProviderFactory.create(baseActivityProvider));

          // The sync source must exist before syncProvider, and syncProvider must exist before
          // serviceFactoryProvider.
          syncSourceProvider = DoubleCheck.provider(
            SyncSourceFactory.create(module, appComponent.interactionListenerProvider));

          syncProvider = DoubleCheck.provider(
            SyncFactory.create(syncSourceProvider, appComponent.interactionListenerProvider));

          // Depends on activityServicesProvider and syncProvider from just above.
          serviceFactoryProvider =
            DoubleCheck.provider(
              ServiceProviderFactory.create(
                appComponent.apiClientProvider,
                appComponent.eventBusProvider,
                appComponent.connectivityProvider,
                appComponent.tokenStoreProvider,
                appComponent.userSessionProvider,
                appComponent.deviceInfoProvider,
                appComponent.schedulersProvider,
                appComponent.interactionListenerProvider,
                appComponent.crashReporterProvider,
                appComponent.fileRepositoryProvider,
                activityServicesProvider,
                syncProvider,
                appComponent.syncServiceProvider,
                appComponent.syncStateProvider));
          // Unscoped. Both activityPresenterProvider and actionModuleProvider capture this
          // provider.
          navigatorProvider =
            NavigatorFactory.create(
              baseActivityProvider,
              activityModule.careplanRepositoryProvider,
              activityModule.assessmentRepositoryProvider,
              activityModule.formRepositoryProvider,
              activityModule.serviceUserRepositoryProvider,
              appComponent.appStateProvider,
              appComponent.interactionListenerProvider);
          activityPresenterProvider =
            DoubleCheck.provider(
              ActivityPresenterFactory.create(
                appComponent.schedulersProvider,
                appComponent.eventBusProvider,
                appComponent.sessionProvider,
                navigatorProvider,
                ClockModule.create(),
                appComponent.appStateProvider));
          // Unscoped navigator that only parameterProvider consumes.
          parameterNavigatorProvider =
            ParameterNavigatorFactory.create(baseActivityProvider);
          parameterProvider =
            DoubleCheck.provider(
              ParameterFactory.create(
                appComponent.schedulersProvider,
                appComponent.eventBusProvider,
                appComponent.sessionProvider,
                parameterNavigatorProvider,
                ClockModule.create()));

          selectorProvider =
            DoubleCheck.provider(
              SelectorFactory.create(
                appComponent.interactionListenerProvider,
                appComponent.sessionProvider,
                appComponent.schedulersProvider,
                contextProvider,
                appComponent.preferencesProvider));

          signaturePresenterProvider =
            DoubleCheck.provider(
              SignaturePresenterFactory.create(
                appComponent.schedulersProvider,
                appComponent.eventBusProvider,
                appComponent.sessionProvider,
                ClockModule.create()));

          // Must be assigned before the interaction list presenter, which takes it.
          interactionNavigatorProvider = InteractionNavigatorFactory.create(baseActivityProvider);

          interactionListPresenterProvider =
            DoubleCheck.provider(
              InteractionListPresenter_Factory.create(
                appComponent.schedulersProvider,
                appComponent.eventBusProvider,
                ClockModule.create(),
                appComponent.interactionListenerProvider,
                activityModule.residentRepositoryProvider,
                activityModule.serviceUserRepositoryProvider,
                appComponent.featureFlagsProvider,
                appComponent.sessionProvider,
                interactionNavigatorProvider,
                appComponent.interactionServiceProvider));

          // The analytics provider must be assigned before dialogProvider, which takes it.
          analyticsProvider =
            DoubleCheck.provider(AnalyticsFactory.create(activityProvider, InteractionExtrasView_Factory.create()));

          // Assigned here because the interaction details presenter in the next step captures it.
          dialogProvider = DoubleCheck.provider(DialogFactory.create(activityProvider, analyticsProvider));

          // Unscoped progress source that feeds the supporting-document opener.
          progressProvider = ProgressFactory.create(baseActivityProvider);

          // The progress provider is assigned first because this factory captures it. The same
          // applies to this opener and genericFileLoaderProvider next.
          supportingDocumentOpenerProvider = SupportingDocumentOpenerFactory.create(baseActivityProvider,
            appComponent.interactionListenerProvider, appComponent.fileRepositoryProvider, progressProvider,
            appComponent.downloadManagerProvider);

          genericFileLoaderProvider = GenericFileLoaderFactory.create(supportingDocumentOpenerProvider,
            appComponent.schedulersProvider, contextProvider);

          // The parameter presenter and view provider are built in the core step because the
          // interaction details presenter, created later, needs both.
          parameterPresenterProvider = DoubleCheck.provider(
            ParameterPresenterFactory.create(baseActivityProvider, appComponent.featureFlagsProvider));

          viewProvider = DoubleCheck.provider(ViewFactory.create(activityProvider, appComponent.fileRepositoryProvider));
        }

        /**
         * Fills the shared parent-activity fields first, then the screen's own presenter. Values
         * from scoped providers are shared with the other activities injected through this
         * component. ViewUtils and Scheduler are created fresh for each injection. The same
         * instance is returned so the call can be chained.
         */
        private ShowFileActivity injectShowFileActivity2(ShowFileActivity instance) {
          ParentActivityInjector.injectAnalytics(
            instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectActivityTracker(
            instance, activityModule.createMessageRepository());
          ParentActivityInjector.injectEventBus(instance, (EventBus) appComponent.eventBusProvider.get());
          ParentActivityInjector.injectViewUtils(instance, new ViewUtils());
          ParentActivityInjector.injectNfcTagHandler(
            instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectProgressOverlay(
            instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectAppService(
            instance, activityModule.createAppService());
          ParentActivityInjector.injectLoadingDialog(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectScheduler(instance, new Scheduler());
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          // Injects the result of createSnackbarMakerOrNull(), so the field can receive null. Code
          // reading it must allow for that.
          ParentActivityInjector.injectSnackbarMaker(instance, createSnackbarMakerOrNull());
          ParentActivityInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionManager(
            instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncService(instance, (SyncService) appComponent.syncServiceProvider.get());
          ParentActivityInjector.injectServiceFactory(instance, (ServiceFactory) serviceFactoryProvider.get());
          // The presenter comes from a create method rather than a cached provider, so each
          // injection builds its own.
          ShowFileActivityInjector.injectPresenter(
              instance, createClientInteractionPresenter());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence as the other injectors, then adds the scoped
         * sign-in presenter. Repeated injections within this component therefore receive the same
         * presenter.
         */
        private SignInActivity injectSignInActivity2(SignInActivity instance) {
          ParentActivityInjector.injectAnalytics(
            instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectActivityTracker(
            instance, activityModule.createMessageRepository());
          ParentActivityInjector.injectEventBus(instance, (EventBus) appComponent.eventBusProvider.get());
          ParentActivityInjector.injectViewUtils(instance, new ViewUtils());
          ParentActivityInjector.injectNfcTagHandler(
            instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectProgressOverlay(
            instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectAppService(
            instance, activityModule.createAppService());
          ParentActivityInjector.injectLoadingDialog(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectScheduler(instance, new Scheduler());
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectSnackbarMaker(instance, createSnackbarMakerOrNull());
          ParentActivityInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionManager(
            instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncService(instance, (SyncService) appComponent.syncServiceProvider.get());
          ParentActivityInjector.injectServiceFactory(instance, (ServiceFactory) serviceFactoryProvider.get());
          // Its loading, location and keyboard helpers are all bound to this component's base
          // activity.
          SignInActivityInjector.injectSignInPresenter(instance, (SignInPresenter) signInPresenterProvider.get());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence, then adds the timeline-level user session and
         * flags, then the services-view adapter, presenter and organisation terms.
         */
        private ServicesViewTimelineActivity injectServicesViewTimelineActivity2(
            ServicesViewTimelineActivity instance) {
          ParentActivityInjector.injectAnalytics(
            instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectActivityTracker(
            instance, activityModule.createMessageRepository());
          ParentActivityInjector.injectEventBus(instance, (EventBus) appComponent.eventBusProvider.get());
          ParentActivityInjector.injectViewUtils(instance, new ViewUtils());
          ParentActivityInjector.injectNfcTagHandler(
            instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectProgressOverlay(
            instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectAppService(
            instance, activityModule.createAppService());
          ParentActivityInjector.injectLoadingDialog(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectScheduler(instance, new Scheduler());
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectSnackbarMaker(instance, createSnackbarMakerOrNull());
          ParentActivityInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionManager(
            instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncService(instance, (SyncService) appComponent.syncServiceProvider.get());
          ParentActivityInjector.injectServiceFactory(instance, (ServiceFactory) serviceFactoryProvider.get());
          TimelineActivityInjector.injectUserSession(
              instance, (UserSession) appComponent.userSessionProvider.get());
          // The feature flags are injected again through the timeline injector, so both parent and
          // timeline fields receive the same app-level flags object.
          TimelineActivityInjector.injectFeatureFlags(
              instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ServicesViewTimelineInjector.injectServiceInteractionAdapter(
              instance, (ServiceInteractionAdapter) serviceInteractionAdapterProvider.get());
          ServicesViewTimelineInjector.injectServicesViewPresenter(
              instance, (ServicesViewPresenter) servicesViewPresenterProvider.get());
          ServicesViewTimelineInjector.injectOrganisationTerms(
              instance, (OrganisationTerms) appComponent.organisationTermsProvider.get());
          return instance;
        }

        /**
         * Uses the same parent-activity sequence, then adds a newly created skin presenter and the
         * app event bus.
         */
        private SkinInstanceViewerActivity injectSkinInstanceViewerActivity2(
            SkinInstanceViewerActivity instance) {
          ParentActivityInjector.injectAnalytics(
            instance, (InteractionListener) appComponent.interactionListenerProvider.get());
          ParentActivityInjector.injectActivityTracker(
            instance, activityModule.createMessageRepository());
          ParentActivityInjector.injectEventBus(instance, (EventBus) appComponent.eventBusProvider.get());
          ParentActivityInjector.injectViewUtils(instance, new ViewUtils());
          ParentActivityInjector.injectNfcTagHandler(
            instance, (NfcTagHandler) nfcTagHandlerProvider.get());
          ParentActivityInjector.injectProgressOverlay(
            instance, (ProgressOverlay) progressOverlayProvider.get());
          ParentActivityInjector.injectAppService(
            instance, activityModule.createAppService());
          ParentActivityInjector.injectLoadingDialog(instance, (LoadingDialog) loadingDialogProvider.get());
          ParentActivityInjector.injectScheduler(instance, new Scheduler());
          ParentActivityInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
          ParentActivityInjector.injectSnackbarMaker(instance, createSnackbarMakerOrNull());
          ParentActivityInjector.injectFeatureFlags(instance, (FeatureFlags) appComponent.featureFlagsProvider.get());
          ParentActivityInjector.injectSessionManager(
            instance, (SessionManager) appComponent.sessionManagerProvider.get());
          ParentActivityInjector.injectSyncService(instance, (SyncService) appComponent.syncServiceProvider.get());
          ParentActivityInjector.injectServiceFactory(instance, (ServiceFactory) serviceFactoryProvider.get());
          SkinInstanceViewerInjector.bindFilters(
              instance, createInstanceViewerSkinPresenter());
          // Passes the app event bus through bindPresenter. The presenter itself was supplied
          // through bindFilters on the line above.
          SkinInstanceViewerInjector.bindPresenter(instance, (EventBus) appComponent.eventBusProvider.get());
          return instance;
        }
    }
}
