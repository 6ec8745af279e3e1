package app.session;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import r5.c_2;
import v5.a_2;

/**
 * Builds a new UserSyncManager on every get(), which also means a new event bus registration each
 * time.
 */
public final class UserSyncManager_Factory implements Factory<UserSyncManager> {
  private final a_2<c_2> eventBusProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<JobManager> jobManagerProvider;

  private final a_2<PrefsStore> prefsProvider;

  public UserSyncManager_Factory(a_2<c_2> eventBusProvider,
      a_2<Gson> gsonProvider, a_2<JobManager> jobManagerProvider,
      a_2<PrefsStore> prefsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserSyncManager get() {
    return newInstance(eventBusProvider.get(), gsonProvider.get(), jobManagerProvider.get(), prefsProvider.get());
  }

  public static UserSyncManager_Factory create(a_2<c_2> eventBusProvider,
      a_2<Gson> gsonProvider, a_2<JobManager> jobManagerProvider,
      a_2<PrefsStore> prefsProvider) {
    return new UserSyncManager_Factory(eventBusProvider, gsonProvider, jobManagerProvider, prefsProvider);
  }

  public static UserSyncManager newInstance(c_2 eventBus, Gson gson, JobManager jobManager,
      PrefsStore prefs) {
    return new UserSyncManager(eventBus, gson, jobManager, prefs);
  }
}
