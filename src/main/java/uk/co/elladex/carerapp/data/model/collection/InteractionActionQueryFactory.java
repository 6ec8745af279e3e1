/*
 * Supplies InteractionActionQuery instances from three providers. get reads a ModelContext, an
 * InteractionListener and a JobManager and hands them, in constructor order, to newInstance;
 * create only stores the providers for later get calls.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class InteractionActionQueryFactory implements dagger.internal.Factory<InteractionActionQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  private final javax.inject.Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider;

  public InteractionActionQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider,
      javax.inject.Provider<app.analytics.InteractionListener> sessionProvider,
      javax.inject.Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public InteractionActionQuery get() {
    // A new query is built on every call, so conditions added by forInteraction on one instance do
    // not reach another.
    return newInstance(connectionProvider.get(), sessionProvider.get(), jobManagerProvider.get());
  }

  public static InteractionActionQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider,
      javax.inject.Provider<app.analytics.InteractionListener> sessionProvider,
      javax.inject.Provider<com.birbit.android.jobqueue.JobManager> jobManagerProvider) {
    return new InteractionActionQueryFactory(connectionProvider, sessionProvider, jobManagerProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold the three values; the
   * argument order matches the InteractionActionQuery constructor.
   */
  public static InteractionActionQuery newInstance(app.util.ModelContext connection,
      app.analytics.InteractionListener analytics,
      com.birbit.android.jobqueue.JobManager jobManager) {
    return new InteractionActionQuery(connection, analytics, jobManager);
  }
}
