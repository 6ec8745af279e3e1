package uk.co.elladex.carerapp.data.model.collection;

/**
 * Dagger factory that builds a new TargetQuery on every get, also passing the Gson instance its
 * constructor needs.
 */
public final class TargetQueryFactory implements dagger.internal.Factory<TargetQuery> {
  private final v5.a_2<app.util.ModelContext> connectionProvider;

  private final v5.a_2<com.google.gson.Gson> gsonProvider;

  private final v5.a_2<app.analytics.InteractionListener> sessionProvider;

  public TargetQueryFactory(v5.a_2<app.util.ModelContext> connectionProvider,
      v5.a_2<com.google.gson.Gson> gsonProvider,
      v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TargetQuery get() {
    return newInstance(connectionProvider.get(), gsonProvider.get(), sessionProvider.get());
  }

  public static TargetQueryFactory create(v5.a_2<app.util.ModelContext> connectionProvider,
      v5.a_2<com.google.gson.Gson> gsonProvider,
      v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    return new TargetQueryFactory(connectionProvider, gsonProvider, sessionProvider);
  }

  public static TargetQuery newInstance(app.util.ModelContext connection,
      com.google.gson.Gson gson, app.analytics.InteractionListener analytics) {
    return new TargetQuery(connection, gson, analytics);
  }
}
