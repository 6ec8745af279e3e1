/*
 * Dagger factory that builds InteractionListPresenter instances from ten providers. The providers
 * are kept at construction, and each get() call asks every provider for a value and constructs a
 * new presenter, so no presenter is cached here. Several provider fields are named after other
 * things than what they carry: settingsProvider carries the EventBus, sessionProvider the
 * Scheduler, loggerProvider the InteractionListener, and preferencesProvider the PermissionUtils.
 * The position of each provider in get() still lines up with the presenter constructor's
 * parameters.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.analytics.InteractionListener;
import de.greenrobot.event.EventBus;
import app.config2.FeatureFlags;
import app.forms.PermissionUtils;
import app.forms.Scheduler;
import javax.inject.Provider;
import app.popupmenu.BooleanPopupMenu;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public final class InteractionListPresenter_Factory implements Factory<InteractionListPresenter> {
  /**
   * Match these fields to the presenter by type and position, not by name.
   */
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<EventBus> settingsProvider;
  private final Provider<Scheduler> sessionProvider;
  private final Provider<InteractionListener> loggerProvider;
  private final Provider<PersonQuery> personRepositoryProvider;
  private final Provider<ClientTypeQuery> clientTypeRepositoryProvider;
  private final Provider<FeatureFlags> featureFlagsProvider;
  private final Provider<Session> clientProvider;
  private final Provider<BooleanPopupMenu> eventBusProvider;
  private final Provider<PermissionUtils> preferencesProvider;

  public InteractionListPresenter_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> settingsProvider,
      Provider<Scheduler> sessionProvider,
      Provider<InteractionListener> loggerProvider,
      Provider<PersonQuery> personRepositoryProvider,
      Provider<ClientTypeQuery> clientTypeRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Session> clientProvider,
      Provider<BooleanPopupMenu> eventBusProvider,
      Provider<PermissionUtils> preferencesProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.clientTypeRepositoryProvider = clientTypeRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.clientProvider = clientProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static entry point that does the same as the constructor and keeps the same parameter order.
   */
  public static InteractionListPresenter_Factory create(
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> settingsProvider,
      Provider<Scheduler> sessionProvider,
      Provider<InteractionListener> loggerProvider,
      Provider<PersonQuery> personRepositoryProvider,
      Provider<ClientTypeQuery> clientTypeRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Session> clientProvider,
      Provider<BooleanPopupMenu> eventBusProvider,
      Provider<PermissionUtils> preferencesProvider) {
    return new InteractionListPresenter_Factory(jobManagerProvider, settingsProvider, sessionProvider, loggerProvider, personRepositoryProvider, clientTypeRepositoryProvider, featureFlagsProvider, clientProvider, eventBusProvider, preferencesProvider);
  }

  /**
   * Builds from values that are already resolved. The presenter constructor registers the menu
   * listener and reads the session's organisation unit right away, so the session must be ready by
   * then.
   */
  public static InteractionListPresenter newInstance(JobManager jobManager, EventBus bus,
      Scheduler scheduler, InteractionListener errorReporter, PersonQuery personRepository,
      ClientTypeQuery clientTypeRepository, FeatureFlags featureFlags,
      Session currentClientProvider, BooleanPopupMenu eventBus, PermissionUtils settings) {
    return new InteractionListPresenter(jobManager, bus, scheduler, errorReporter, personRepository, clientTypeRepository, featureFlags, currentClientProvider, eventBus, settings);
  }

  @Override
  public InteractionListPresenter get() {
    // All ten parameter types are distinct, so passing a provider's value in the wrong position
    // fails to compile.
    return newInstance(jobManagerProvider.get(), settingsProvider.get(), sessionProvider.get(), loggerProvider.get(), personRepositoryProvider.get(), clientTypeRepositoryProvider.get(), featureFlagsProvider.get(), clientProvider.get(), eventBusProvider.get(), preferencesProvider.get());
  }
}
