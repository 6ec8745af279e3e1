package app.injection;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.internal.Provider;
import app.util.Session;
import uk.co.elladex.carerapp.ui.adapters.ResidentAlarmsListAdapter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMe;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileCareInformation;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivity;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListAdapter;
import uk.co.elladex.carerapp.ui.targets.reschedule.ReschedulePresenter;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageSendActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivity;

/**
 * Wires the activities, presenters, adapters and helpers listed below from application-level
 * bindings (appComponent) and activity-level bindings (activityModule and the fields here).
 */
public abstract class ActivityComponent {

    // Each inject method first fills the members shared by all activities, then the activity's own ones.
    private static final class ActivityComponentImpl implements ActivityInjector {
        /**
         * Raw Provider fields: get() returns Object, so every use site casts to the expected type.
         * A binding of the wrong type fails with ClassCastException only when that inject or
         * factory method runs, not at build time.
         */
        private Provider needSummaryDetailsPresenterProvider;
        private Provider bodyMapPresenterProvider;
        private Provider clientProfilePresenterProvider;
        private Provider residentPresenterProvider;
        private Provider alarmsPresenterProvider;
        private Provider imageLoaderProvider;
        private Provider residentsListPresenterProvider;
        private Provider rescheduleViewModelProvider;
        private Provider messagesListsPresenterProvider;
        private Provider careInformationPresenterProvider;
        private Provider aboutMePresenterProvider;
        private Provider multiSelectorPresenterProvider;
        private Provider metricsManagerProvider;
        private Provider messageTypeProviderProvider;
        private Provider activityProvider;
        private Provider messageSendPresenterProvider;
        private Provider messageDetailsPresenterProvider;
        private Provider nfcTagHandlerProvider;
        /**
         * Every Context handed to adapters, helpers and views in this class comes from this
         * provider. Changing what it supplies changes the Context all of them hold.
         */
        private Provider contextProvider;
        private Provider progressOverlayProvider;
        private Provider loadingDialogProvider;
        private Provider serviceFactoryProvider;
        private Provider logoutPresenterProvider;
        private Provider interactionListPresenterProvider;
        /**
         * Self-reference held alongside the providers. Nothing in the methods shown reads it.
         */
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * Source of the bindings shared across activities: event bus, session, feature flags, job
         * manager, queries and similar.
         */
        private final AppComponentImpl appComponent;
        /**
         * Source of per-activity objects such as the string provider, sync collection and
         * repositories. Each call here goes through the module method again.
         */
        private final ActivityModuleImpl activityModule;

        /**
         * Injects in three layers: base activity members, then the timeline members, then the
         * interaction-list members. This order is the type chain the activity inherits through, so
         * a subclass value is written last and is the one left in place if two layers target the
         * same field.
         */
        private InteractionListActivity injectInteractionListActivity(InteractionListActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            // A new ViewUtils is created for every injection, so two activities never share one
            // through this path.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            // Same for Scheduler: each activity, and each presenter built below, gets its own
            // Scheduler instance.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            // photoHelper() is called again for each activity injected rather than read from a
            // field here.
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            // The timeline layer takes its own FeatureFlags from the same provider as the base
            // layer. Both reads go through get(), so they share an instance only if that provider
            // returns one.
            uk.co.elladex.carerapp.ui.timeline.TimelineActivityMembersInjector.injectUserSession(activity, (app.session.UserSession) appComponent.userSessionProvider.get());
            uk.co.elladex.carerapp.ui.timeline.TimelineActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            // interactionListAdapter() and instanceViewerPresenter() are built on every call.
            // Reinjecting the same activity replaces its adapter and presenter.
            uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivityMembersInjector.injectInteractionListAdapter(activity, interactionListAdapter());
            uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivityMembersInjector.injectInteractionListPresenter(activity,
                    (uk.co.elladex.carerapp.ui.interactionlist.InteractionListPresenter) interactionListPresenterProvider.get());
            uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivityMembersInjector.injectInstanceViewerPresenter(activity, instanceViewerPresenter());
            uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivityMembersInjector.injectInteractionListHelper(activity, activityModule.interactionListHelper());
            // Returns the same activity it was given, already populated, so callers can inject and
            // use it in one expression.
            return activity;
        }

        /**
         * Built directly with constructor arguments rather than through
         * rescheduleViewModelProvider. Each call returns a new presenter with its own Scheduler.
         */
        private ReschedulePresenter reschedulePresenter() {
            return new ReschedulePresenter((eventbus.EventBus) appComponent.eventBusProvider.get(), (Gson) appComponent.gsonProvider.get(), (JobManager) appComponent.jobManagerProvider.get(), new app.forms.Scheduler(),
                    (uk.co.elladex.carerapp.data.model.collection.TargetQuery) appComponent.targetQueryProvider.get(), activityModule.rescheduleRepository());
        }

        /**
         * Wraps the activity-level Context. A new ResourceProvider is made on every call.
         */
        private tasks.ResourceProvider resourceProvider() {
            return new tasks.ResourceProvider((Context) contextProvider.get());
        }

        /**
         * Base members first, then the logout-specific presenter, image loader and auth manager.
         * Logout reaches the auth manager only through appComponent, so it is shared with whatever
         * else uses that binding.
         */
        private LogoutActivity injectLogoutActivity(LogoutActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.LogoutActivityMembersInjector.injectLogoutPresenter(activity, (presenters.LogoutPresenter) logoutPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.LogoutActivityMembersInjector.injectImageLoader(activity, (imaging.ImageLoader) imageLoaderProvider.get());
            // The one activity here that receives MsAuthManager.
            uk.co.elladex.carerapp.ui.view.activity.LogoutActivityMembersInjector.injectMsAuthManager(activity, (app.auth.MsAuthManager) appComponent.msAuthManagerProvider.get());
            return activity;
        }

        /**
         * The adapter gets the activity-level Context and a collectionHelper() obtained for this
         * call, plus the application-wide resident query.
         */
        private ResidentAlarmsListAdapter residentAlarmsListAdapter() {
            return new ResidentAlarmsListAdapter((Context) contextProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.ResidentQuery) appComponent.residentQueryProvider.get(), collectionHelper());
        }

        /**
         * Combines the app JobManager and EventBus with a new Scheduler and the activity's string
         * provider. Each call creates a separate submitter.
         */
        private tasks.JobSubmitter jobSubmitter() {
            return new tasks.JobSubmitter((JobManager) appComponent.jobManagerProvider.get(), (eventbus.EventBus) appComponent.eventBusProvider.get(), new app.forms.Scheduler(), activityModule.stringProvider());
        }

        /**
         * Base members, then the message-details presenter and image loader. The image loader
         * comes from the same field used by LogoutActivity.
         */
        private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivityMembersInjector.injectMessageDetailsPresenter(activity, (presenters.MessageDetailsPresenter) messageDetailsPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivityMembersInjector.injectImageLoader(activity, (imaging.ImageLoader) imageLoaderProvider.get());
            return activity;
        }

        /**
         * The presenter is built by constructor with five dependencies in a fixed order:
         * interaction listener, strings, resident repository, feature flags, session. Reordering
         * same-typed arguments would still compile only if the types line up, so keep this order
         * matched to the constructor.
         */
        private uk.co.elladex.carerapp.ui.resident.ResidentPresenter residentPresenter() {
            return new uk.co.elladex.carerapp.ui.resident.ResidentPresenter((app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(), activityModule.stringProvider(), activityModule.residentRepository(),
                    (features.FeatureFlags) appComponent.featureFlagsProvider.get(), (Session) appComponent.sessionProvider.get());
        }

        /**
         * The link helper sees the activity Context plus the app's service category resolver.
         * collectionHelper() is obtained again for each helper.
         */
        private messaging.DeepLinkHelper deepLinkHelper() {
            return new messaging.DeepLinkHelper((Context) contextProvider.get(), collectionHelper(), (uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get());
        }

        /**
         * Base members plus only the send presenter. No image loader or message-type provider is
         * given to this activity.
         */
        private MessageSendActivity injectMessageSendActivity(MessageSendActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessageSendActivityMembersInjector.injectMessageSendPresenter(activity, (presenters.MessageSendPresenter) messageSendPresenterProvider.get());
            return activity;
        }

        /**
         * Created through the factory with no constructor arguments, then given its dependencies
         * by member injection. Fields set that way are still null inside the constructor.
         */
        private uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownPresenter residentSectionDropdownPresenter() {
            return injectResidentSectionDropdownPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownPresenterFactory.newInstance());
        }

        /**
         * MessagesPresenter pulls a fresh deepLinkHelper(), collectionHelper(), Scheduler and
         * instructionFilesPresenter() on every call, so two presenters never share these through
         * this method. Argument order has to match the constructor exactly.
         */
        private messaging.MessagesPresenter messagesPresenter() {
            return new messaging.MessagesPresenter(activityModule.stringProvider(), deepLinkHelper(), collectionHelper(), (JobManager) appComponent.jobManagerProvider.get(), new app.forms.Scheduler(), instructionFilesPresenter(), (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.NeedQuery) appComponent.needQueryProvider.get(), (features.FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (user.UserPreferences) appComponent.userPreferencesProvider.get(), (uk.co.elladex.carerapp.OrganisationTerms) appComponent.organisationTermsProvider.get());
        }

        /**
         * Base members, then the lists presenter and the message type provider. The message type
         * provider is the only dependency of its kind injected here.
         */
        private MessagesListsActivity injectMessagesListsActivity(MessagesListsActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivityMembersInjector.injectMessagesListsPresenter(activity, (presenters.MessagesListsPresenter) messagesListsPresenterProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivityMembersInjector.injectMessageTypeProvider(activity, (messagetypes.MessageTypeProvider) messageTypeProviderProvider.get());
            return activity;
        }

        /**
         * Same pattern as the dropdown presenter: no-argument factory instance, then member
         * injection. Nothing injected is visible during construction.
         */
        private uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenter residentSectionSelectorPresenter() {
            return injectResidentSectionSelectorPresenter(uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorPresenterFactory.newInstance());
        }

        /**
         * The view gets the activity Context and a new About Me presenter, so every view built
         * here has its own presenter.
         */
        private ClientProfileAboutMe clientProfileAboutMe() {
            return new ClientProfileAboutMe((Context) contextProvider.get(), clientProfileAboutMePresenter());
        }

        /**
         * Base members, then the selector presenter and the application-wide parameter repository.
         */
        private MultiSelectorActivity injectMultiSelectorActivity(MultiSelectorActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivityMembersInjector.injectMultiSelectorPresenter(activity, (multiselect.MultiSelectorPresenter) multiSelectorPresenterProvider.get());
            uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivityMembersInjector.injectParameterRepository(activity, (core.ParameterRepository) appComponent.parameterRepositoryProvider.get());
            return activity;
        }

        /**
         * Unlike the alarms adapter, this one also takes the event bus and a new Scheduler.
         */
        private ResidentsListAdapter residentsListAdapter() {
            return new ResidentsListAdapter((Context) contextProvider.get(), (eventbus.EventBus) appComponent.eventBusProvider.get(),
                    (uk.co.elladex.carerapp.data.model.collection.ResidentQuery) appComponent.residentQueryProvider.get(), new app.forms.Scheduler(), collectionHelper());
        }

        /**
         * A new presenter per call, built from interaction listener, feature flags and session.
         */
        private uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMePresenter clientProfileAboutMePresenter() {
            return new uk.co.elladex.carerapp.ui.clientprofile.ClientProfileAboutMePresenter((app.analytics.InteractionListener) appComponent.interactionListenerProvider.get(), (features.FeatureFlags) appComponent.featureFlagsProvider.get(),
                    (Session) appComponent.sessionProvider.get());
        }

        /**
         * Base members plus only the need summary presenter.
         */
        private NeedSummaryDetailsActivity injectNeedSummaryDetailsActivity(NeedSummaryDetailsActivity activity) {
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectInteractionListener(activity, (app.analytics.InteractionListener) appComponent.interactionListenerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectStringProvider(activity, activityModule.stringProvider());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectEventBus(activity, (eventbus.EventBus) appComponent.eventBusProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectViewUtils(activity, new app.forms.ViewUtils());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectNfcTagHandler(activity,
                    (uk.co.elladex.carerapp.business.NfcTagHandler) nfcTagHandlerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectProgressOverlay(activity, (widget.ProgressOverlay) progressOverlayProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncCollection(activity, activityModule.syncCollection());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectLoadingDialog(activity, (widget.LoadingDialog) loadingDialogProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectScheduler(activity, new app.forms.Scheduler());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSession(activity, (Session) appComponent.sessionProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectPhotoHelper(activity, photoHelper());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectFeatureFlags(activity, (features.FeatureFlags) appComponent.featureFlagsProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSessionManager(activity, (app.forms.SessionManager) appComponent.sessionManagerProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectSyncService(activity, (app.forms.SyncService) appComponent.syncServiceProvider.get());
            uk.co.elladex.carerapp.ui.view.activity.BaseActivityMembersInjector.injectServiceFactory(activity, (services.ServiceFactory) serviceFactoryProvider.get());
            uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivityMembersInjector.injectNeedSummaryDetailsPresenter(activity, (uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsPresenter) needSummaryDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * Built through its factory with the activity-level Context. A new helper is created on
         * each call.
         */
        private uk.co.elladex.carerapp.ui.bodymap.BodyMapHelper bodyMapHelper() {
            return uk.co.elladex.carerapp.ui.bodymap.BodyMapHelperFactory.newInstance((Context) contextProvider.get());
        }

        /**
         * The view gets the activity Context, a new care-information presenter, and the app-wide
         * profile formatter.
         */
        private ClientProfileCareInformation clientProfileCareInformation() {
            return new ClientProfileCareInformation((Context) contextProvider.get(), clientProfileCareInformationPresenter(), (core.ProfileFormatter) appComponent.profileFormatterProvider.get());
        }
    }
}
