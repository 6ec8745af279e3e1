package app.injection;

import app.di.CustomViewModule;
import app.di.CustomViewPresenterFactory;
import app.di.ViewFactory;
import app.util.Session;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.analytics.InteractionListener;
import features.FeatureFlags;
import imaging.ImageLoader;
import de.greenrobot.event.EventBus;
import utils.Clock;
import app.forms.JobCallback;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import dialogs.ViewBinder;
import dialogs.ViewBinderInjector;
import dialogs.ViewModel;
import dialogs.ViewModelHelper;
import dialogs.ViewModelInjector;
import counter.CounterPresenter;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.JobStatusFactory;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapImageView;
import uk.co.elladex.carerapp.ui.bodymap.BodyMapImageViewInjector;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeader;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeaderInjector;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryInjector;
import uk.co.elladex.carerapp.ui.contexthistory.ContextHistoryView;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationSectionViewHolder;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberInjector;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberViewHolder;
import uk.co.elladex.carerapp.ui.handover.HandoverInteractionView;
import uk.co.elladex.carerapp.ui.handover.HandoverInteractionViewInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineHolderInjector;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineInteractionViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ParameterValueInstanceTimelineViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceFilterPresenter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderFiltersViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderFiltersViewHolderBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopPresenter;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceHeaderTopViewHolderBinder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageView;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageViewBinder;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersView;
import uk.co.elladex.carerapp.ui.interactiondetails.ComputedParametersViewInjector;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionExtrasView;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionExtrasView_MembersInjector;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter_MembersInjector;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.NewInteractionViewHolder;
import uk.co.elladex.carerapp.ui.need.NeedInfoView;
import uk.co.elladex.carerapp.ui.need.NeedRisksView;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.parameters.GroupedParametersViewInjector;
import uk.co.elladex.carerapp.ui.parameters.MedicationTimelineView;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeView;
import uk.co.elladex.carerapp.ui.parameters.ParametersPresenter;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeView;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;
import uk.co.elladex.carerapp.ui.prefill.PrefillInteractionView;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolder;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolderInjector;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesPresenter;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesView;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesViewInjector;
import uk.co.elladex.carerapp.ui.targets.fluid.FluidTarget;
import uk.co.elladex.carerapp.ui.targets.fluid.FluidTargetInjector;
import uk.co.elladex.carerapp.ui.targets.reschedule.RescheduleTarget;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeader;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderInjector;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.BadgeViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.CounterView;
import uk.co.elladex.carerapp.ui.view.custom.CounterViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorderInjector;
import uk.co.elladex.carerapp.ui.view.custom.Toolbar;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarInjector;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationView;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationViewInjector;
import uk.co.elladex.carerapp.ui.view.custom.VersionInfoView;
import uk.co.elladex.carerapp.ui.view.custom.VersionInfoViewInjector;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterCheckBoxView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesArrayView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesInlineView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterRoundView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterTextView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public abstract class ActivityComponent {

  /**
   * Implements ViewHandler by routing each handle* call to a method that fills the view's fields
   * from the app, job and activity level components. Views are changed in place and never
   * replaced. Dependencies taken from a provider's get() follow that provider's scope, while those
   * built with new or a create* call are fresh on every injection and are never shared between
   * views.
   */
  private static final class ViewInjector implements ViewHandler {

    /**
     * Unscoped, so each get() from the view factory may return a new job status object. Only the
     * scoped view factory and counter presenter above it are cached.
     */
    private Provider jobStatusProvider;

    private final AppComponentImpl appComponent;

    private final JobComponentImpl activityComponent;

    private final ActivityComponentImpl fragmentComponent;

    private final ViewInjector self;

    /**
     * Scoped through DoubleCheck in initProviders, so all counter views injected here share one
     * presenter.
     */
    private Provider uikitCounterPresenterProvider;

    private Provider viewFactoryProvider;

    private Provider countPendingResourcesPresenterProvider;

    private Provider prefillInteractionPresenterProvider;

    /**
     * The constructor is private, so an injector is made only from inside this class. Each one
     * keeps its own scoped providers, so two injectors never share a counter presenter or view
     * factory.
     */
    private ViewInjector(
        AppComponentImpl appComponent,
        JobComponentImpl activityComponent,
        ActivityComponentImpl fragmentComponent,
        CustomViewModule customViewModule) {
      // Holds a reference to this injector, set before anything else in the constructor.
      this.self = this;
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;

      // Must come after the three component fields are assigned: initProviders reads appComponent,
      // and calling it earlier would throw a NullPointerException.
      initProviders(customViewModule);
    }

    private RoundedImageWithBorder injectRoundedImageWithBorder(RoundedImageWithBorder view) {
      RoundedImageWithBorderInjector.injectImageLoader(view, (ImageLoader) fragmentComponent.imageLoaderProvider.get());
      return view;
    }

    private SkinInstanceHeaderFiltersViewHolder injectSkinInstanceHeaderFilters(SkinInstanceHeaderFiltersViewHolder viewHolder) {
      // A new filter presenter per view holder, so filter state is never shared between holders.
      SkinInstanceHeaderFiltersViewHolderBinder.injectPresenter(viewHolder, new SkinInstanceFilterPresenter());
      return viewHolder;
    }

    /**
     * The collection helper and profile data helper are new per call; the image loader comes from
     * the activity component's provider.
     */
    private ClientProfileHeader injectClientProfileHeader(ClientProfileHeader view) {
      ClientProfileHeaderInjector.injectCollectionHelper(
          view,
          fragmentComponent.createCollectionHelper()
      );
      ClientProfileHeaderInjector.injectImageLoader(view, (ImageLoader) fragmentComponent.imageLoaderProvider.get());
      ClientProfileHeaderInjector.injectClientProfileDataHelper(view, fragmentComponent.createClientProfileDataHelper());
      return view;
    }

    /**
     * Three presenters are set here. The extras helper and extras presenter are new objects on
     * each call, while the details presenter comes from the activity component's provider and
     * follows that provider's scope.
     */
    private InteractionExtrasView injectInteractionExtrasView(InteractionExtrasView view) {
      InteractionExtrasView_MembersInjector.injectExtrasHelper(
          view,
          fragmentComponent.newInteractionDetailsPresenter()
      );
      InteractionExtrasView_MembersInjector.injectInteractionDetailsPresenter(view, (InteractionDetailsPresenter) fragmentComponent.interactionDetailsPresenterProvider.get());
      InteractionExtrasView_MembersInjector.injectExtrasPresenter(view, fragmentComponent.createInteractionDetailsPresenter());
      return view;
    }

    private HandoverInteractionView injectHandoverInteractionView(HandoverInteractionView view) {
      HandoverInteractionViewInjector.injectInteractionListener(view, (InteractionListener) appComponent.interactionListenerProvider.get());
      HandoverInteractionViewInjector.injectServiceCategoryResolver(view, (ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get());
      return view;
    }

    /**
     * A new context history presenter for each view.
     */
    private ContextHistoryView injectContextHistoryView(ContextHistoryView view) {
      ContextHistoryInjector.injectPresenter(view, createContextHistory());
      return view;
    }

    private VersionInfoView injectVersionInfoView(VersionInfoView view) {
      VersionInfoViewInjector.injectJobCallback(view, (JobCallback) appComponent.jobCallbackProvider.get());
      return view;
    }

    private TelephoneNumberViewHolder injectTelephoneNumberViewHolder(TelephoneNumberViewHolder view) {
      TelephoneNumberInjector.injectSearchHelper(view, appComponent.createSearchHelper());
      return view;
    }

    private SkinInstanceImageView injectSkinInstanceImageView(SkinInstanceImageView view) {
      SkinInstanceImageViewBinder.injectBodyLocationIndex(view, (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
      return view;
    }

    /**
     * The presenter comes from a scoped provider, so every view injected here sees the same
     * pending count.
     */
    private CountPendingResourcesView injectCountPendingResourcesView(CountPendingResourcesView view) {
      CountPendingResourcesViewInjector.injectPresenter(view, (CountPendingResourcesPresenter) countPendingResourcesPresenterProvider.get());
      return view;
    }

    /**
     * Each call makes a new item builder with its own interaction collection. The resolver,
     * listener and flags come from app-level providers.
     */
    private uk.co.elladex.carerapp.ui.instanceviewer.InteractionItemBuilder createInstanceTimelinePresenter() {
      return new uk.co.elladex.carerapp.ui.instanceviewer.InteractionItemBuilder(
          (ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get(),
          activityComponent.createInteractionCollection(),
          (InteractionListener) appComponent.interactionListenerProvider.get(),
          (FeatureFlags) appComponent.featureFlagsProvider.get()
      );
    }

    /**
     * The job manager and session come from app-level providers; the list presenter is new per
     * view.
     */
    private ComingInteractionsView injectComingInteractionsView(ComingInteractionsView view) {
      ComingInteractionsViewInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
      ComingInteractionsViewInjector.injectSession(view, (Session) appComponent.sessionProvider.get());
      ComingInteractionsViewInjector.injectInteractionListPresenter(view, fragmentComponent.newInteractionListPresenter());
      return view;
    }

    /**
     * The health profile query comes from the app component and the collection helper is new per
     * toolbar.
     */
    private Toolbar injectToolbar(Toolbar view) {
      ToolbarInjector.injectHealthProfileQuery(view, (HealthProfileQuery) appComponent.healthProfileQueryProvider.get());
      ToolbarInjector.injectCollectionHelper(view, fragmentComponent.createCollectionHelper());
      return view;
    }

    /**
     * The rota helper comes from the activity component and the search helper from the app
     * component, both new per call.
     */
    private EmergencyInformationSectionViewHolder injectEmergencyInformationSection(EmergencyInformationSectionViewHolder view) {
      EmergencyInformationSectionInjector.injectRotaHelper(view, fragmentComponent.createRotaHelper());
      EmergencyInformationSectionInjector.injectSearchHelper(view, appComponent.createSearchHelper());
      return view;
    }

    /**
     * All three dependencies come from app-level providers, so they follow those providers' scope.
     */
    private ToolbarNotificationView injectToolbarNotificationView(ToolbarNotificationView view) {
      ToolbarNotificationViewInjector.injectSession(view, (Session) appComponent.sessionProvider.get());
      ToolbarNotificationViewInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
      ToolbarNotificationViewInjector.injectEventBus(view, (EventBus) appComponent.eventBusProvider.get());
      return view;
    }

    /**
     * Every counter view gets the one presenter cached by uikitCounterPresenterProvider, so state
     * held in that presenter is shared across views.
     */
    private CounterView injectCounterView(CounterView counterView) {
      CounterViewInjector.injectPresenter(counterView, (CounterPresenter) uikitCounterPresenterProvider.get());
      return counterView;
    }

    /**
     * Runs once from the constructor, after the component fields are set, because every factory
     * here reads providers from appComponent. Each provider wrapped in DoubleCheck.provider yields
     * one shared instance for the life of this injector: every CounterView injected through it
     * gets the same CounterPresenter, and every CountPendingResourcesView the same
     * CountPendingResourcesPresenter.
     */
    private void initProviders(CustomViewModule customViewModule) {
      // The counter presenter wraps the view factory, which wraps the job status source.
      this.uikitCounterPresenterProvider = DoubleCheck.provider(CustomViewPresenterFactory.create(customViewModule,
          this.viewFactoryProvider = DoubleCheck.provider(ViewFactory.create(customViewModule,
              this.jobStatusProvider = JobStatusFactory.create(appComponent.eventBusProvider, appComponent.jobManagerProvider)))));
      // Scoped like the counter presenter, so all pending-resource views share one presenter built
      // from the job manager and connectivity providers.
      this.countPendingResourcesPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesPresenterFactory.create(appComponent.jobManagerProvider, appComponent.connectivityProvider));
      // Scoped the same way and built from the job manager, event bus and connectivity providers.
      this.prefillInteractionPresenterProvider = DoubleCheck.provider(uk.co.elladex.carerapp.ui.prefill.PrefillPresenterFactory.create(appComponent.jobManagerProvider, appComponent.eventBusProvider, appComponent.connectivityProvider));
    }

    private ViewBinder injectDialog(ViewBinder dialog) {
      ViewBinderInjector.injectHelper(dialog, fragmentComponent.createDialogHelper());
      return dialog;
    }

    /**
     * Builds the presenter through its factory, then passes it through member injection before
     * returning it, so no caller sees it before its fields are set.
     */
    private uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenter createInteractionListPresenter() {
      return injectInteractionListView(uk.co.elladex.carerapp.ui.interactionlist.InteractionRowPresenterFactory.create());
    }

    /**
     * A new fluid presenter for each target.
     */
    private FluidTarget injectFluidTarget(FluidTarget view) {
      FluidTargetInjector.injectPresenter(view, fragmentComponent.createFluidPresenter());
      return view;
    }

    private SkinInstanceHeaderTopViewHolder injectSkinInstanceHeaderTop(SkinInstanceHeaderTopViewHolder viewHolder) {
      // A new header presenter per view holder, never shared.
      SkinInstanceHeaderTopViewHolderBinder.injectPresenter(viewHolder, new SkinInstanceHeaderTopPresenter());
      return viewHolder;
    }

    private ImageViewHolder injectImageViewHolder(ImageViewHolder view) {
      ImageViewHolderInjector.injectInteractionListener(view, (InteractionListener) appComponent.interactionListenerProvider.get());
      return view;
    }

    private BodyMapImageView injectBodyMapImageView(BodyMapImageView view) {
      BodyMapImageViewInjector.injectBodyLocationIndex(view, (BodyLocationIndex) appComponent.bodyLocationIndexProvider.get());
      return view;
    }

    /**
     * The clock comes from the activity component's provider, so code that swaps that provider
     * also changes the time this view reads.
     */
    private ComputedParametersView injectComputedParametersView(ComputedParametersView view) {
      ComputedParametersViewInjector.injectActionsHelper(view, fragmentComponent.createInteractionDetailsActionsHelper());
      ComputedParametersViewInjector.injectClock(view, (Clock) fragmentComponent.clockProvider.get());
      return view;
    }

    /**
     * The parameters presenter comes from the activity component's provider, so grouped views
     * share it when that provider is scoped.
     */
    private GroupedParametersView injectGroupedParametersView(GroupedParametersView view) {
      GroupedParametersViewInjector.injectParametersPresenter(view, (ParametersPresenter) fragmentComponent.parametersPresenter.get());
      return view;
    }

    private ViewModel injectSelectionDialog(ViewModel dialog) {
      // Each dialog gets its own helper.
      ViewModelInjector.injectHelper(dialog, new ViewModelHelper());
      return dialog;
    }

    /**
     * Each holder gets its own item builder and, through it, its own interaction collection.
     */
    private InstanceTimelineInteractionViewHolder injectInstanceTimelineInteraction(InstanceTimelineInteractionViewHolder view) {
      InstanceTimelineHolderInjector.injectItemBuilder(view, createInstanceTimelinePresenter());
      return view;
    }

    /**
     * Same arguments as createInstanceTimelinePresenter but returns a list item mapper, again with
     * a new interaction collection on every call.
     */
    private uk.co.elladex.carerapp.ui.interactionlist.InteractionListItemMapper createInteractionPresenter() {
      return new uk.co.elladex.carerapp.ui.interactionlist.InteractionListItemMapper(
          (ServiceCategoryResolver) appComponent.serviceCategoryResolverProvider.get(),
          activityComponent.createInteractionCollection(),
          (InteractionListener) appComponent.interactionListenerProvider.get(),
          (FeatureFlags) appComponent.featureFlagsProvider.get()
      );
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

    private BadgeView injectBadgeView(BadgeView view) {
      BadgeViewInjector.injectOrganisationTerms(view, (OrganisationTerms) appComponent.organisationTermsProvider.get());
      return view;
    }

    /**
     * A new timeline presenter for each header.
     */
    private TimelineHeader injectTimelineHeader(TimelineHeader view) {
      TimelineHeaderInjector.injectTimelinePresenter(view, fragmentComponent.createTimelinePresenter());
      return view;
    }

    /**
     * Sets eight dependencies in a fixed order. Each call gets its own Scheduler and its own
     * interaction collection, so two presenters never share either.
     */
    private InteractionRowPresenter injectInteractionListView(InteractionRowPresenter view) {
      InteractionRowPresenter_MembersInjector.injectFeatureFlags(view, (FeatureFlags) appComponent.featureFlagsProvider.get());
      InteractionRowPresenter_MembersInjector.injectNetworkUtils(view, (NetworkUtils) appComponent.connectivityProvider.get());
      InteractionRowPresenter_MembersInjector.injectScheduler(view, new Scheduler());
      InteractionRowPresenter_MembersInjector.injectJobManager(view, (JobManager) appComponent.jobManagerProvider.get());
      InteractionRowPresenter_MembersInjector.injectInteractionCollection(view, activityComponent.createInteractionCollection());
      InteractionRowPresenter_MembersInjector.injectInteractionListener(view, (InteractionListener) appComponent.interactionListenerProvider.get());
      InteractionRowPresenter_MembersInjector.injectInteractionDetailsPresenter(view, (InteractionDetailsPresenter) fragmentComponent.interactionDetailsPresenterProvider.get());
      InteractionRowPresenter_MembersInjector.injectParameterValueFormatter(view, (ParameterValueFormatter) appComponent.parameterValueFormatterProvider.get());
      return view;
    }

    /**
     * Each handle* override forwards to one inject or bind method and drops the returned view,
     * since the view is filled in place.
     */
    @Override
    public void handleComingInteractionsView(ComingInteractionsView view) {
      injectComingInteractionsView(view);
    }

    @Override
    public void handleRoundedImageWithBorder(RoundedImageWithBorder view) {
      injectRoundedImageWithBorder(view);
    }

    @Override
    public void handleInstanceTimelineInteractionViewHolder(InstanceTimelineInteractionViewHolder view) {
      injectInstanceTimelineInteraction(view);
    }

    @Override
    public void handleSkinInstanceHeaderFiltersViewHolder(SkinInstanceHeaderFiltersViewHolder viewHolder) {
      injectSkinInstanceHeaderFilters(viewHolder);
    }

    @Override
    public void handleEmergencyInformationSectionViewHolder(EmergencyInformationSectionViewHolder view) {
      injectEmergencyInformationSection(view);
    }

    @Override
    public void handleSkinInstanceImageView(SkinInstanceImageView view) {
      injectSkinInstanceImageView(view);
    }

    @Override
    public void handleClientProfileHeader(ClientProfileHeader view) {
      injectClientProfileHeader(view);
    }

    @Override
    public void handleTelephoneNumberViewHolder(TelephoneNumberViewHolder view) {
      injectTelephoneNumberViewHolder(view);
    }

    @Override
    public void handleUikitCounter(CounterView counterView) {
      injectCounterView(counterView);
    }

    @Override
    public void handleParameterMedicationView(ParameterMedicationView view) {
      bindParameterMedicationView(view);
    }

    @Override
    public void handleParameterPupilSizeView(ParameterPupilSizeView view) {
      bindParameterPupilSizeView(view);
    }

    @Override
    public void handleMultisearch(MultiSearchView view) {
      bindParameterMultiSearchView(view);
    }

    @Override
    public void handleParameterPictureView(ParameterPictureView view) {
      bindParameterPictureView(view);
    }

    @Override
    public void handleToolbar(Toolbar view) {
      injectToolbar(view);
    }

    @Override
    public void handleComputedParametersView(ComputedParametersView view) {
      injectComputedParametersView(view);
    }

    @Override
    public void handleComponent(ViewBinder dialog) {
      injectDialog(dialog);
    }

    @Override
    public void handleEditText(MyEditText view) {
      bindEditText(view);
    }

    @Override
    public void handleNeedInfoView(NeedInfoView view) {
      bindNeedInfoView(view);
    }

    @Override
    public void handlePrefillInteractionView(PrefillInteractionView view) {
      bindPrefillInteractionView(view);
    }

    @Override
    public void handleFluidTarget(FluidTarget view) {
      injectFluidTarget(view);
    }

    @Override
    public void handleParameterSkinInstanceView(ParameterSkinInstanceView view) {
      bindParameterSkinInstanceView(view);
    }

    @Override
    public void handleSelectionDialog(ViewModel dialog) {
      injectSelectionDialog(dialog);
    }

    @Override
    public void handleTimelineHeader(TimelineHeader view) {
      injectTimelineHeader(view);
    }

    @Override
    public void handleParameterTextView(ParameterTextView view) {
      bindParameterTextView(view);
    }

    @Override
    public void handleContextHistoryView(ContextHistoryView view) {
      injectContextHistoryView(view);
    }

    @Override
    public void handleParameterDateView(ParameterDateView view) {
      bindParameterDateView(view);
    }

    @Override
    public void handleRecentInteractionsView(RecentInteractionsView view) {
      bindRecentInteractionsView(view);
    }

    @Override
    public void handleParameterDurationView(ParameterDurationView view) {
      bindParameterDurationView(view);
    }

    @Override
    public void handleInteractionExtrasView(InteractionExtrasView view) {
      injectInteractionExtrasView(view);
    }

    @Override
    public void handleResidentSectionDropdownView(ResidentSectionDropdownView view) {
      bindResidentSectionDropdownView(view);
    }

    @Override
    public void handleParameterValuesView(ParameterValuesView view) {
      bindParameterValuesView(view);
    }

    @Override
    public void handleSkinInstanceHeaderTopViewHolder(SkinInstanceHeaderTopViewHolder viewHolder) {
      injectSkinInstanceHeaderTop(viewHolder);
    }

    @Override
    public void handleParameterPersonPickerView(ParameterPersonPickerView view) {
      bindParameterPersonPickerView(view);
    }

    @Override
    public void handleNeedRisksView(NeedRisksView view) {
      bindNeedRisksView(view);
    }

    @Override
    public void handleParameterValueInstanceTimelineViewHolder(ParameterValueInstanceTimelineViewHolder view) {
      bindParameterValueInstanceTimelineViewHolder(view);
    }

    @Override
    public void handleInteractionViewHolder(InteractionViewHolder view) {
      bindInteractionViewHolder(view);
    }

    @Override
    public void handleParameterFileView(ParameterFileView view) {
      bindParameterFileView(view);
    }

    @Override
    public void handleParameterMultipleChoicesArrayView(ParameterMultipleChoicesArrayView view) {
      bindParameterMultipleChoicesArrayView(view);
    }

    @Override
    public void handleParameterMultiView(ParameterMultiView view) {
      bindParameterMultiView(view);
    }

    @Override
    public void handleVersionInfoView(VersionInfoView view) {
      injectVersionInfoView(view);
    }

    @Override
    public void handleGroupedParametersView(GroupedParametersView view) {
      injectGroupedParametersView(view);
    }

    @Override
    public void handleParameterDateTimeView(ParameterDateTimeView view) {
      bindParameterDateTimeView(view);
    }

    @Override
    public void handleNewInteractionViewHolder(NewInteractionViewHolder view) {
      bindNewInteractionViewHolder(view);
    }

    @Override
    public void handleCountPendingResources(CountPendingResourcesView view) {
      injectCountPendingResourcesView(view);
    }

    @Override
    public void handleToolbarNotificationView(ToolbarNotificationView view) {
      injectToolbarNotificationView(view);
    }

    @Override
    public void handleMedicationTimelineView(MedicationTimelineView view) {
      bindMedicationTimelineView(view);
    }

    @Override
    public void handleParameterSignatureFlagOnView(ParameterSignatureFlagOnView view) {
      bindParameterSignatureFlagOnView(view);
    }

    @Override
    public void handleParameterSignatureView(ParameterSignatureView view) {
      bindParameterSignatureView(view);
    }

    @Override
    public void handleBadgeView(BadgeView view) {
      injectBadgeView(view);
    }

    @Override
    public void handleRescheduleTarget(RescheduleTarget view) {
      bindRescheduleTarget(view);
    }

    @Override
    public void handleHandoverInteractionView(HandoverInteractionView view) {
      injectHandoverInteractionView(view);
    }

    @Override
    public void handleResidentSectionSelectorView(ResidentSectionSelectorView view) {
      bindResidentSectionSelectorView(view);
    }

    @Override
    public void handleParameterRoundView(ParameterRoundView view) {
      bindParameterRoundView(view);
    }

    @Override
    public void handleParameterMultipleChoicesInlineView(ParameterMultipleChoicesInlineView view) {
      bindParameterMultipleChoicesInlineView(view);
    }

    @Override
    public void handleBodyMapImageView(BodyMapImageView view) {
      injectBodyMapImageView(view);
    }

    @Override
    public void handleParameterCheckBoxView(ParameterCheckBoxView view) {
      bindParameterCheckBoxView(view);
    }

    @Override
    public void handleImageViewHolder(ImageViewHolder view) {
      injectImageViewHolder(view);
    }

    @Override
    public void handleParameterMultipleChoicesView(ParameterMultipleChoicesView view) {
      bindParameterMultipleChoicesView(view);
    }
  }

}
