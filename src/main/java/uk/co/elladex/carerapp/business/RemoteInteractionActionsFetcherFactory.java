package uk.co.elladex.carerapp.business;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new fetcher from the current session and job manager.
 */
public final class RemoteInteractionActionsFetcherFactory implements Factory<RemoteInteractionActionsFetcher> {
  private final v5.a_2 sessionProvider;

  private final v5.a_2 jobManagerProvider;

  public RemoteInteractionActionsFetcherFactory(v5.a_2 sessionProvider,
      v5.a_2 jobManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public RemoteInteractionActionsFetcher get() {
    // The casts assume the session provider returns a Session and the other a JobManager.
    return newInstance((Session) sessionProvider.get(), (JobManager) jobManagerProvider.get());
  }

  public static RemoteInteractionActionsFetcherFactory create(v5.a_2 sessionProvider,
      v5.a_2 jobManagerProvider) {
    return new RemoteInteractionActionsFetcherFactory(sessionProvider, jobManagerProvider);
  }

  /**
   * Also usable without the providers, by passing the dependencies directly.
   */
  public static RemoteInteractionActionsFetcher newInstance(Session session,
      JobManager jobManager) {
    return new RemoteInteractionActionsFetcher(session, jobManager);
  }
}
