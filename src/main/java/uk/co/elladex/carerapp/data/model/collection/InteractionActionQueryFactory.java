package uk.co.elladex.carerapp.data.model.collection;

/**
 * Dagger factory that builds a new InteractionActionQuery on every get; its providers are passed
 * in the constructor's argument order.
 */
public final class InteractionActionQueryFactory implements dagger.internal.Factory<InteractionActionQuery> {
  private final v5.a_2<app.util.ModelContext> connectionProvider;

  private final v5.a_2<app.analytics.InteractionListener> sessionProvider;

  private final v5.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider;

  public InteractionActionQueryFactory(v5.a_2<app.util.ModelContext> connectionProvider,
      v5.a_2<app.analytics.InteractionListener> sessionProvider,
      v5.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public InteractionActionQuery get() {
    // The argument order must follow the constructor, which takes the listener before the job
    // manager.
    return newInstance(connectionProvider.get(), sessionProvider.get(), jobManagerProvider.get());
  }

  public static InteractionActionQueryFactory create(v5.a_2<app.util.ModelContext> connectionProvider,
      v5.a_2<app.analytics.InteractionListener> sessionProvider,
      v5.a_2<com.birbit.android.jobqueue.JobManager> jobManagerProvider) {
    return new InteractionActionQueryFactory(connectionProvider, sessionProvider, jobManagerProvider);
  }

  public static InteractionActionQuery newInstance(app.util.ModelContext connection,
      app.analytics.InteractionListener analytics,
      com.birbit.android.jobqueue.JobManager jobManager) {
    return new InteractionActionQuery(connection, analytics, jobManager);
  }
}
