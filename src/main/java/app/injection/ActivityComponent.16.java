package app.injection;

import di.ActivityModule;
import app.di.CurrentUserProvider;
import app.di.MessageJobModule;

import app.util.FileUploadCache;
import app.util.Session;

import de.greenrobot.event.EventBus;

import helpers.RoundViewHelper;

import images.ImageLoader;

import app.analytics.InteractionListener;

import presenters.ParameterValuesPresenter;

import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.ParameterVisibilityController;
import utils.SignatureFormatter;
import app.forms.ViewUtils;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Provider;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapEditActivity;
import uk.co.elladex.carerapp.ui.camera.CameraActivity;
import uk.co.elladex.carerapp.ui.cancelinteraction.CancelInteractionActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryPresenter;
import uk.co.elladex.carerapp.ui.deeplink.DeepLinkActivity;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;
import uk.co.elladex.carerapp.ui.handover.HandoverActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueInstanceTimelineViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueViewHolderBinder;
import uk.co.elladex.carerapp.ui.instructionfiles.InstructionFilesListActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder_MembersInjector;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder_MembersInjector;
import uk.co.elladex.carerapp.ui.logs.ServiceLogsActivity;
import uk.co.elladex.carerapp.ui.need.NeedInfoView;
import uk.co.elladex.carerapp.ui.need.NeedInfoViewInjector;
import uk.co.elladex.carerapp.ui.need.NeedRisksView;
import uk.co.elladex.carerapp.ui.need.NeedRisksViewInjector;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivity;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineView;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineViewInjector;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeView;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeViewInjector;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateInjector;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeViewInjector;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationView;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationViewInjector;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.SkinInstanceViewBinder;
import uk.co.elladex.carerapp.ui.parameters.multisearch.BaseMultiSearchPresenter;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchPresenterInjector;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchViewInjector;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerSelectorActivity;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerViewMembersInjector;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureViewInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.CreateSignatureActivity;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureViewInjector;
import uk.co.elladex.carerapp.ui.parameters.signature.SignatureHelper;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignatureFlagOnPresenterImpl;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.SignatureFlagOnViewInjector;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionViewInjector;
import uk.co.elladex.carerapp.ui.prefill.PrefillPresenter;
import uk.co.elladex.carerapp.ui.resident.ResidentActivity;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorViewInjector;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownViewInjector;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.rota.RotaActivity;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;
import uk.co.elladex.carerapp.ui.servicesview.ServicesViewActivity;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTarget;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTargetInjector;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageSendActivity;
import uk.co.elladex.carerapp.ui.view.activity.NfcProvidedServiceListActivity;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivity;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.MedicationHelper;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterCheckBoxView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesArrayView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesArrayViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextHelper;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewInjector;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;
import uk.co.elladex.carerapp.ui.widgets.MyEditTextInjector;

/**
 * Holds the generated injector types for the activity scope. ActivityComponentImpl serves
 * activities, and ViewInjector serves views and view holders, reading the activity-scoped
 * providers through its activityComponent field.
 */
public abstract class ActivityComponent {

    // Injects dependencies into activities by delegating to the per-activity injection methods.
    private static final class ActivityComponentImpl implements ActivityInjector {
        /**
         * Raw Provider fields: get() returns Object, so every consumer casts to the expected type.
         * A binding of the wrong type surfaces as a ClassCastException at injection time, not at
         * compile time.
         */
        private Provider activityFactoryProvider;

        private Provider downloadProvider;

        private Provider attachmentProvider;

        private Provider fileProvider;

        private Provider imageProvider;

        private Provider applicationContext;

        private Provider dataStore;

        private Provider businessProvider;

        private Provider contextProvider2;

        private Provider clientDashboardProvider;

        private Provider authProvider;

        private Provider analyticsProvider;

        private Provider loggerProvider;

        private Provider errorReporterProvider;

        private Provider sessionProvider;

        private Provider alarmsListener;

        private Provider backgroundTaskProvider;

        private Provider alarmCloseProvider;

        private Provider alarmCloseProvider2;

        private Provider carerAssignmentProvider;

        private Provider cameraDeviceProvider;

        private Provider cameraProvider;

        private Provider dateFormatProvider;

        private Provider instructionFilesProvider2;

        private Provider authProvider2;

        private Provider emergencyInformationProvider;

        private Provider bodyMapEditProvider;

        /**
         * Self-reference so that code which expects a component reference can be handed this one
         * directly, with the same type as the activityComponent field in ViewInjector.
         */
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final JobComponentImpl jobComponent;

        @Override
        public void inject(SnoozeInteractionActivity activity) {
            injectSnoozeInteractionActivity(activity);
        }

        @Override
        public void inject(RotaActivity activity) {
            injectRotaActivity(activity);
        }

        @Override
        public void inject(ServiceLogsActivity activity) {
            injectServiceLogsActivity(activity);
        }

        @Override
        public void inject(ShowFileActivity activity) {
            injectShowFileActivity(activity);
        }

        @Override
        public void inject(ParameterPersonPickerSelectorActivity activity) {
            injectParameterPersonPickerSelectorActivity(activity);
        }

        @Override
        public void inject(DeepLinkActivity activity) {
            injectDeepLinkActivity(activity);
        }

        @Override
        public void inject(ServicesListActivity activity) {
            injectServicesListActivity(activity);
        }

        @Override
        public void inject(NeedSummaryDetailsActivity activity) {
            injectNeedSummaryDetailsActivity(activity);
        }

        @Override
        public void inject(CancelInteractionActivity activity) {
            injectCancelInteractionActivityMembers(activity);
        }

        @Override
        public void inject(ClientDashboardActivity activity) {
            injectClientDashboardActivity(activity);
        }

        @Override
        public void inject(ResidentActivity activity) {
            injectResidentActivity(activity);
        }

        @Override
        public void inject(HandoverActivity activity) {
            injectHandoverActivity(activity);
        }

        @Override
        public void inject(ResidentsAlarmsListActivity activity) {
            injectResidentsAlarmsListActivity(activity);
        }

        @Override
        public void inject(NfcProvidedServiceListActivity activity) {
            injectNfcProvidedServiceListActivity(activity);
        }

        @Override
        public void inject(ServicesViewTimelineActivity activity) {
            injectServicesViewTimelineActivity(activity);
        }

        @Override
        public void inject(CreateSignatureActivity activity) {
            injectCreateSignatureActivity(activity);
        }

        @Override
        public void inject(InteractionDetailsActivity activity) {
            injectInteractionDetailsActivity(activity);
        }

        @Override
        public void inject(AlarmCloseActivity activity) {
            injectAlarmCloseActivity(activity);
        }

        @Override
        public void inject(AlarmListActivity activity) {
            injectAlarmListActivity(activity);
        }

        @Override
        public void inject(ResidentsListActivity activity) {
            injectResidentsListActivity(activity);
        }

        @Override
        public void inject(SignInActivity activity) {
            injectSignInActivity(activity);
        }

        @Override
        public void inject(CameraActivity activity) {
            injectCameraActivityMembers(activity);
        }

        @Override
        public void inject(MessageDetailsActivity activity) {
            injectMessageDetailsActivity(activity);
        }

        @Override
        public void inject(InstructionFilesListActivity activity) {
            injectInstructionFilesListActivity(activity);
        }

        @Override
        public void inject(ServicesViewActivity activity) {
            injectServicesViewActivity(activity);
        }

        @Override
        public void inject(EmergencyInformationActivity activity) {
            injectEmergencyInformationActivity(activity);
        }

        @Override
        public void inject(BodyMapEditActivity activity) {
            injectBodyMapEditActivityMembers(activity);
        }

        @Override
        public void inject(LogoutActivity activity) {
            injectLogoutActivity(activity);
        }

        @Override
        public void inject(AssignCarerActivity activity) {
            injectAssignCarerActivity(activity);
        }

        @Override
        public void inject(MeltaVanActivity activity) {
            injectMeltaVanActivity(activity);
        }

        @Override
        public void inject(MessageSendActivity activity) {
            injectMessageSendActivity(activity);
        }

        /**
         * The component fields are assigned before any initializer runs. The initializer calls
         * take no component argument, so any use of the app or job component inside them reads
         * these fields, and moving the assignments below the calls would leave those reads seeing
         * null.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, JobComponentImpl jobComponent, ActivityModule activityModule, CurrentUserProvider currentUserProvider, MessageJobModule messageJobModule) {
            this.appComponent = appComponent;
            this.jobComponent = jobComponent;
            // The provider fields are raw and non-final. They stay null until the initializer that
            // assigns them has run. Any inject method called before construction finishes would
            // dereference null, and a later initializer can only read providers assigned by an
            // earlier one.
            initializeCoreProviders(activityModule, currentUserProvider, messageJobModule);
            initializeInteractionProviders(activityModule, currentUserProvider, messageJobModule);
            initializeAccountProviders(activityModule, currentUserProvider, messageJobModule);
            initialiseBindings(activityModule, currentUserProvider, messageJobModule);
            initialisePersonPickers(activityModule, currentUserProvider, messageJobModule);
        }
    }

    // Injects dependencies into views and view holders.
    private static final class ViewInjector implements ViewHandler {
        /**
         * View-level providers. Only prefillProvider is read by the code here; the parameter views
         * take their collaborators from the activity or app component instead.
         */
        private Provider serviceProvider;

        private Provider managerProvider;

        private Provider presenterProvider;

        private Provider slideMenuProvider;

        private Provider prefillProvider;

        private final ViewInjector viewComponent = this;
        private final AppComponentImpl appComponent;
        private final JobComponentImpl jobComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Fills the row presenter and the category resolver on an existing holder and returns the
         * same instance, so callers can chain or assign the result. The pattern is the same in
         * every inject method below.
         */
        private InteractionViewHolder injectInteractionViewHolder(InteractionViewHolder instance) {
            // A presenter is built on each call, so two holders never receive the same row
            // presenter from this method.
            InteractionViewHolder_MembersInjector.injectRowPresenter(instance, createInteractionRowPresenter());
            // The cast is required because the app provider is raw; the resolver comes from the
            // app component, not the activity component.
            InteractionViewHolder_MembersInjector.injectHelper(instance,
                    (ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get());
            return instance;
        }

        private MedicationTimelineView injectMedicationTimelineView(MedicationTimelineView instance) {
            // Each view gets its own MedicationHelper, with no sharing between views or with
            // ParameterMedicationView.
            MedicationTimelineViewInjector.injectHelper(instance, new MedicationHelper());
            return instance;
        }

        private MyEditText injectMyEditText(MyEditText instance) {
            // The event bus comes from the app component, so text fields publish on the same bus
            // that ContextHistoryPresenter is built with below.
            MyEditTextInjector.injectEventBus(instance, (EventBus) appComponent.eventBusProvider.get());
            return instance;
        }

        private NeedInfoView injectNeedInfoView(NeedInfoView instance) {
            NeedInfoViewInjector.injectListener(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        private NeedRisksView injectNeedRisksView(NeedRisksView instance) {
            NeedRisksViewInjector.injectListener(instance, (InteractionListener) appComponent.interactionListenerProvider.get());
            return instance;
        }

        private NewInteractionViewHolder injectNewInteractionViewHolder(NewInteractionViewHolder instance) {
            // The mapper is created per holder via createInteractionListItemMapper, not pulled
            // from a provider.
            NewInteractionViewHolder_MembersInjector.injectListener(instance, createInteractionListItemMapper());
            return instance;
        }

        private ParameterCheckBoxView injectParameterCheckBoxView(ParameterCheckBoxView instance) {
            // Every parameter view first receives the activity's visibility controller through the
            // shared ParameterViewInjector. Whether all views see one instance depends on how
            // visibilityControllerProvider is scoped, not on this method.
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            return instance;
        }

        private MultiSearchView injectMultiSearchView(MultiSearchView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // This view is populated by two injectors. MultiSearchPresenterInjector gets a fresh
            // BaseMultiSearchPresenter, and MultiSearchViewInjector then gets the activity's
            // multi-search presenter. They are separate injection targets, so neither call
            // replaces the other.
            MultiSearchPresenterInjector.injectPresenter(instance, new BaseMultiSearchPresenter());
            MultiSearchViewInjector.injectPresenter(instance, activityComponent.newMultiSearchPresenter());
            return instance;
        }

        private ParameterDateTimeView injectParameterDateTimeView(ParameterDateTimeView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The presenter is created per view by the activity component, so each date-time view
            // has independent state.
            ParameterDateTimeViewInjector.injectPresenter(instance, activityComponent.createDateTimeParameterPresenter());
            return instance;
        }

        private ParameterDateView injectParameterDateView(ParameterDateView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterDateInjector.injectPresenter(instance, activityComponent.createDateParameterPresenter());
            return instance;
        }

        private ParameterDurationView injectParameterDurationView(ParameterDurationView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // ViewUtils is constructed per view rather than provided, so changing it to a shared
            // binding would alter this.
            ParameterDurationViewInjector.injectViewUtils(instance, new ViewUtils());
            ParameterDurationViewInjector.injectPresenter(instance, activityComponent.createDurationParameterPresenter());
            return instance;
        }

        private ParameterFileView injectParameterFileView(ParameterFileView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The image loader is activity-scoped, unlike the app-scoped collaborators used by
            // most views here.
            ParameterFileViewInjector.injectImageLoader(instance, (ImageLoader) activityComponent.imageLoaderProvider.get());
            ParameterFileViewInjector.injectPresenter(instance, activityComponent.createFileParameterPresenter());
            return instance;
        }

        private ParameterMedicationView injectParameterMedicationView(ParameterMedicationView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterMedicationViewInjector.injectHelper(instance, new MedicationHelper());
            return instance;
        }

        private ParameterMultiView injectParameterMultiView(ParameterMultiView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Unlike MultiSearchView, this view receives only the BaseMultiSearchPresenter and no
            // activity presenter.
            MultiSearchPresenterInjector.injectPresenter(instance, new BaseMultiSearchPresenter());
            return instance;
        }

        private ParameterMultipleChoicesArrayView injectParameterMultipleChoicesArrayView(ParameterMultipleChoicesArrayView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterMultipleChoicesArrayViewInjector.injectPresenter(instance, activityComponent.createMultipleChoicesArrayPresenter());
            return instance;
        }

        private ParameterMultipleChoicesInlineView injectParameterMultipleChoicesInlineView(ParameterMultipleChoicesInlineView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterMultipleChoicesInlineViewInjector.injectPresenter(instance, activityComponent.createMultipleChoicesInlinePresenter());
            return instance;
        }

        private ParameterMultipleChoicesView injectParameterMultipleChoicesView(ParameterMultipleChoicesView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The choices come from the app component, and ParameterPupilSizeView reads the same
            // provider.
            ParameterMultipleChoicesViewInjector.injectChoices(instance,
                    (ParameterChoices) appComponent.parameterChoicesProvider.get());
            return instance;
        }

        private ParameterPersonPickerView injectParameterPersonPickerView(ParameterPersonPickerView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterPersonPickerViewMembersInjector.injectPresenter(instance, activityComponent.createPersonPickerPresenter());
            return instance;
        }

        private ParameterPictureView injectParameterPictureView(ParameterPictureView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterPictureViewInjector.injectPresenter(instance, activityComponent.createPicturePresenter());
            return instance;
        }

        private ParameterPupilSizeView injectParameterPupilSizeView(ParameterPupilSizeView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterPupilSizeViewInjector.injectChoices(instance,
                    (ParameterChoices) appComponent.parameterChoicesProvider.get());
            return instance;
        }

        private ParameterRoundView injectParameterRoundView(ParameterRoundView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterRoundViewInjector.injectHelper(instance, new RoundViewHelper());
            return instance;
        }

        private ParameterSignatureFlagOnView injectParameterSignatureFlagOnView(ParameterSignatureFlagOnView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The upload cache is app-wide, so signatures cached here are visible to
            // ParameterSignatureView, which injects from the same provider.
            SignatureFlagOnViewInjector.injectFileUploadCache(instance, (FileUploadCache) appComponent.fileUploadCacheProvider.get());
            SignatureFlagOnViewInjector.injectFormatter(instance, new SignatureFormatter());
            // A new presenter is constructed directly, with no dependencies passed in, rather than
            // obtained from the activity component.
            SignatureFlagOnViewInjector.injectPresenter(instance,
                    new SignatureFlagOnPresenterImpl());
            return instance;
        }

        private ParameterSignatureView injectParameterSignatureView(ParameterSignatureView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // Helper, formatter and network utils are all set before the view is used. The helper
            // and formatter are new per view, while the network utils come from the app component.
            ParameterSignatureViewInjector.injectHelper(instance,
                    new SignatureHelper());
            ParameterSignatureViewInjector.injectFileUploadCache(instance, (FileUploadCache) appComponent.fileUploadCacheProvider.get());
            ParameterSignatureViewInjector.injectFormatter(instance, new SignatureFormatter());
            ParameterSignatureViewInjector.injectNetworkUtils(instance, (NetworkUtils) appComponent.networkUtilsProvider.get());
            return instance;
        }

        private ParameterSkinInstanceView injectParameterSkinInstanceView(ParameterSkinInstanceView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            // The skin presenter is handed over as callbacks, the body location index as data
            // helper, and a new photo helper is created per view.
            SkinInstanceViewBinder.setCallbacks(instance, activityComponent.createSkinPresenter());
            SkinInstanceViewBinder.setDataHelper(instance,
                    (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
            SkinInstanceViewBinder.setPhotoHelper(instance, activityComponent.newPhotoHelper());
            return instance;
        }

        private ParameterTextView injectParameterTextView(ParameterTextView instance) {
            ParameterViewInjector.injectVisibilityController(instance, (ParameterVisibilityController) activityComponent.visibilityControllerProvider.get());
            ParameterTextViewInjector.injectHelper(instance,
                    new ParameterTextHelper());
            return instance;
        }

        private ParameterValueInstanceTimelineViewHolder injectParameterValueInstanceTimelineViewHolder(ParameterValueInstanceTimelineViewHolder instance) {
            ParameterValueViewHolderBinder.setFormatter(instance, (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
            // createParameterRowRenderer is called on every injection, for both timeline holders
            // and ParameterValuesView, so renderers are not shared between them.
            ParameterValueViewHolderBinder.setRenderer(instance, createParameterRowRenderer());
            return instance;
        }

        private ParameterValuesView injectParameterValuesView(ParameterValuesView instance) {
            // Unlike most presenters here, this one comes from an activity provider rather than a
            // per-view factory method.
            ParameterValuesViewInjector.injectPresenter(instance, (ParameterValuesPresenter) activityComponent.parameterValuesPresenterProvider.get());
            ParameterValuesViewInjector.injectRenderer(instance, createParameterRowRenderer());
            return instance;
        }

        private PrefillInteractionView injectPrefillInteractionView(PrefillInteractionView instance) {
            // This is the only method that reads a ViewInjector-level provider; prefillProvider
            // must be assigned before any PrefillInteractionView is injected.
            PrefillInteractionViewInjector.injectPresenter(instance, (PrefillPresenter) prefillProvider.get());
            // newPhotoHelper is also used by the skin instance view. Each call site gets its own
            // helper from that call.
            PrefillInteractionViewInjector.injectPhotoHelper(instance, activityComponent.newPhotoHelper());
            return instance;
        }

        private RecentInteractionsView injectRecentInteractionsView(RecentInteractionsView instance) {
            // The job manager and session are app-scoped, while the list presenter is built per
            // view by the activity component.
            RecentInteractionsViewInjector.injectJobManager(instance, (JobManager) appComponent.jobManagerProvider.get());
            RecentInteractionsViewInjector.injectSession(instance, (Session) appComponent.sessionProvider.get());
            RecentInteractionsViewInjector.injectPresenter(instance, activityComponent.newInteractionListPresenter());
            return instance;
        }

        private RescheduleTarget injectRescheduleTarget(RescheduleTarget instance) {
            // Like the resident section views below, only a presenter is injected, created per
            // call.
            RescheduleTargetInjector.injectPresenter(instance, activityComponent.createReschedulePresenter());
            return instance;
        }

        private ResidentSectionDropdownView injectResidentSectionDropdownView(ResidentSectionDropdownView instance) {
            ResidentSectionDropdownViewInjector.injectPresenter(instance, activityComponent.createResidentSectionDropdownPresenter());
            return instance;
        }

        private ResidentSectionSelectorView injectResidentSectionSelectorView(ResidentSectionSelectorView instance) {
            ResidentSectionSelectorViewInjector.injectPresenter(instance, activityComponent.createResidentSectionSelectorPresenter());
            return instance;
        }

        /**
         * Builds a new presenter on each call from the app-wide job manager, event bus and sync
         * throttle. The throttle is shared, so its limits apply across every presenter built here.
         */
        private ContextHistoryPresenter createContextHistoryPresenter() {
            return new ContextHistoryPresenter((JobManager) appComponent.jobManagerProvider.get(), (EventBus) appComponent.eventBusProvider.get(),
                    (SyncThrottle) appComponent.syncThrottleProvider.get());
        }
    }
}
