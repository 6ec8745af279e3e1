/*
 * Dagger factory that holds one Provider for each SessionState constructor argument and builds a
 * SessionState when asked. get() pulls every dependency from its provider at call time, so whether
 * the store, cache or job manager are shared depends on how those providers are scoped. create
 * builds the factory, and newInstance builds the object from values already in hand.
 */
package app.session;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SessionState on every get(), from the "person-preferences" store, the shared
 * preferences cache, the context and the job manager.
 */
public final class SessionState_Factory implements Factory<SessionState> {
  /**
   * Held as providers rather than values, so nothing is built until get() runs.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<PrefsStore> storeProvider;

  private final Provider<PersonPreferencesCache> preferencesCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JobManager> jobManagerProvider;

  public SessionState_Factory(Provider<Gson> gsonProvider, Provider<PrefsStore> storeProvider,
      Provider<PersonPreferencesCache> preferencesCacheProvider, Provider<Context> contextProvider,
      Provider<JobManager> jobManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.contextProvider = contextProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public SessionState get() {
    // Nothing is cached here: each call gives a distinct SessionState, and each provider is asked
    // once per call, in constructor order.
    return newInstance(gsonProvider.get(), storeProvider.get(), preferencesCacheProvider.get(), contextProvider.get(), jobManagerProvider.get());
  }

  public static SessionState_Factory create(Provider<Gson> gsonProvider,
      Provider<PrefsStore> storeProvider, Provider<PersonPreferencesCache> preferencesCacheProvider,
      Provider<Context> contextProvider, Provider<JobManager> jobManagerProvider) {
    return new SessionState_Factory(gsonProvider, storeProvider, preferencesCacheProvider, contextProvider, jobManagerProvider);
  }

  public static SessionState newInstance(Gson gson, PrefsStore store,
      PersonPreferencesCache preferencesCache, Context context, JobManager jobManager) {
    // Lets callers that already hold the five values build a SessionState without providers.
    return new SessionState(gson, store, preferencesCache, context, jobManager);
  }
}
