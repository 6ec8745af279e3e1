/*
 * Dagger factory that builds a UserSyncManager from four providers: EventBus, Gson, JobManager and
 * PrefsStore. Each get() reads every provider and calls the package-private constructor through
 * newInstance. So every call creates a manager that loads stored user data and registers itself on
 * the bus. create wraps the providers without reading them.
 */
package app.session;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class UserSyncManager_Factory implements Factory<UserSyncManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<PrefsStore> prefsProvider;

  public UserSyncManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<JobManager> jobManagerProvider,
      Provider<PrefsStore> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserSyncManager get() {
    // The providers are read in the constructor's parameter order, one value each per call.
    return newInstance(eventBusProvider.get(), gsonProvider.get(), jobManagerProvider.get(), prefsProvider.get());
  }

  public static UserSyncManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<JobManager> jobManagerProvider,
      Provider<PrefsStore> prefsProvider) {
    return new UserSyncManager_Factory(eventBusProvider, gsonProvider, jobManagerProvider, prefsProvider);
  }

  public static UserSyncManager newInstance(EventBus eventBus, Gson gson, JobManager jobManager,
      PrefsStore prefs) {
    return new UserSyncManager(eventBus, gson, jobManager, prefs);
  }
}
