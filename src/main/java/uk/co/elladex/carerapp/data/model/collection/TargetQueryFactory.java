/*
 * Supplies TargetQuery instances from three providers. get reads a ModelContext, a Gson and an
 * InteractionListener and passes them to newInstance in the constructor's order, with Gson in the
 * middle; create only wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class TargetQueryFactory implements dagger.internal.Factory<TargetQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public TargetQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TargetQuery get() {
    // A new query on every call, so the client and type conditions that the finders add stay on
    // that instance.
    return newInstance(connectionProvider.get(), gsonProvider.get(), sessionProvider.get());
  }

  public static TargetQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new TargetQueryFactory(connectionProvider, gsonProvider, sessionProvider);
  }

  /**
   * All three parameters have different types, so passing them in the wrong order fails to
   * compile.
   */
  public static TargetQuery newInstance(app.util.ModelContext connection,
      com.google.gson.Gson gson, app.analytics.InteractionListener analytics) {
    return new TargetQuery(connection, gson, analytics);
  }
}
