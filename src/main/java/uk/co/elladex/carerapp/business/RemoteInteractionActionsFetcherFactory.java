/*
 * Dagger factory for RemoteInteractionActionsFetcher, fed by a Session provider and a JobManager
 * provider. get() reads both providers on each call, casts them and passes them to newInstance(),
 * which builds a fresh fetcher; that fetcher reads the unit and client from its Session when it
 * fetches, not when it is created.
 */
package uk.co.elladex.carerapp.business;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteInteractionActionsFetcherFactory implements Factory<RemoteInteractionActionsFetcher> {
  private final Provider sessionProvider;

  private final Provider jobManagerProvider;

  public RemoteInteractionActionsFetcherFactory(Provider sessionProvider,
      Provider jobManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public RemoteInteractionActionsFetcher get() {
    return newInstance((Session) sessionProvider.get(), (JobManager) jobManagerProvider.get());
  }

  public static RemoteInteractionActionsFetcherFactory create(Provider sessionProvider,
      Provider jobManagerProvider) {
    return new RemoteInteractionActionsFetcherFactory(sessionProvider, jobManagerProvider);
  }

  public static RemoteInteractionActionsFetcher newInstance(Session session,
      JobManager jobManager) {
    return new RemoteInteractionActionsFetcher(session, jobManager);
  }
}
