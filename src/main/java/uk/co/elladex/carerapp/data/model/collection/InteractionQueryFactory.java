package uk.co.elladex.carerapp.data.model.collection;

/**
 * Dagger factory that builds a new InteractionQuery on every get, so filters never carry over
 * between callers.
 */
public final class InteractionQueryFactory implements dagger.internal.Factory<InteractionQuery> {
  private final v5.a_2<app.util.ModelContext> connectionProvider;

  private final v5.a_2<app.analytics.InteractionListener> sessionProvider;

  public InteractionQueryFactory(v5.a_2<app.util.ModelContext> connectionProvider, v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public InteractionQuery get() {
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static InteractionQueryFactory create(v5.a_2<app.util.ModelContext> connectionProvider, v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    return new InteractionQueryFactory(connectionProvider, sessionProvider);
  }

  public static InteractionQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new InteractionQuery(connection, analytics);
  }
}
