/*
 * Dagger factory for ResidentsListPresenter. It holds one provider per dependency and, on each
 * get, calls every provider once, builds the presenter through newInstance with the ten
 * constructor dependencies, and then field-injects the resident service through
 * ResidentsPresenterInjector. The static create and newInstance methods allow the presenter to be
 * built with or without a factory instance.
 */
package residents;

import com.birbit.android.jobqueue.JobManager;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.popupmenu.ClientFilterPopupMenu;
import app.session.UserSession;
import chat.ChatLauncher;
import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import app.util.Session;
import javax.inject.Provider;
import app.forms.Scheduler;
import app.forms.StatusLabelSource;

public final class ResidentsListPresenterFactory implements Factory<ResidentsListPresenter> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Scheduler> preferencesProvider;

  private final Provider<InteractionListener> crashReporterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ConfirmDialog> confirmDialogProvider;

  private final Provider<ClientFilterPopupMenu> filtersProvider;

  private final Provider<FeatureFlags> permissionsProvider;

  private final Provider<ChatLauncher> refreshTrackerProvider;

  private final Provider<StatusLabelSource> resourcesProvider;

  /**
   * The only provider not passed to the constructor; its value is injected into a field after
   * construction.
   */
  private final Provider<UserSession> residentServiceProvider;

  public ResidentsListPresenterFactory(
      Provider<JobManager> jobManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Scheduler> preferencesProvider,
      Provider<InteractionListener> crashReporterProvider, Provider<Session> sessionProvider,
      Provider<ConfirmDialog> confirmDialogProvider, Provider<ClientFilterPopupMenu> filtersProvider,
      Provider<FeatureFlags> permissionsProvider, Provider<ChatLauncher> refreshTrackerProvider,
      Provider<StatusLabelSource> resourcesProvider, Provider<UserSession> residentServiceProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.sessionProvider = sessionProvider;
    this.confirmDialogProvider = confirmDialogProvider;
    this.filtersProvider = filtersProvider;
    this.permissionsProvider = permissionsProvider;
    this.refreshTrackerProvider = refreshTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.residentServiceProvider = residentServiceProvider;
  }

  @Override
  public ResidentsListPresenter get() {
    // Each call builds a new presenter. Whether dependencies are shared between presenters depends
    // on how their providers are scoped.
    ResidentsListPresenter instance = newInstance(jobManagerProvider.get(), eventBusProvider.get(), preferencesProvider.get(), crashReporterProvider.get(), sessionProvider.get(), confirmDialogProvider.get(), filtersProvider.get(), permissionsProvider.get(), refreshTrackerProvider.get(), resourcesProvider.get());
    // Runs after construction, so residentService is null while the presenter constructor is
    // running.
    ResidentsPresenterInjector.injectResidentService(instance, residentServiceProvider.get());
    return instance;
  }

  /**
   * Keeps the provider order of the constructor; swapping two providers of the same type would
   * compile but wire the wrong dependency.
   */
  public static ResidentsListPresenterFactory create(Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<Scheduler> preferencesProvider,
      Provider<InteractionListener> crashReporterProvider, Provider<Session> sessionProvider,
      Provider<ConfirmDialog> confirmDialogProvider,
      Provider<ClientFilterPopupMenu> filtersProvider, Provider<FeatureFlags> permissionsProvider,
      Provider<ChatLauncher> refreshTrackerProvider, Provider<StatusLabelSource> resourcesProvider,
      Provider<UserSession> residentServiceProvider) {
    return new ResidentsListPresenterFactory(jobManagerProvider, eventBusProvider, preferencesProvider, crashReporterProvider, sessionProvider, confirmDialogProvider, filtersProvider, permissionsProvider, refreshTrackerProvider, resourcesProvider, residentServiceProvider);
  }

  /**
   * Builds a presenter without residentService; a caller using this directly must also call
   * ResidentsPresenterInjector.injectResidentService before a person is selected.
   */
  public static ResidentsListPresenter newInstance(JobManager jobManager, EventBus eventBus,
      Scheduler preferences, InteractionListener crashReporter, Session session,
      ConfirmDialog confirmDialog, ClientFilterPopupMenu filters, FeatureFlags permissions,
      ChatLauncher refreshTracker, StatusLabelSource resources) {
    return new ResidentsListPresenter(jobManager, eventBus, preferences, crashReporter, session, confirmDialog, filters, permissions, refreshTracker, resources);
  }
}
