/*
 * Supplies NeedProvidedServiceQuery instances. get reads a ModelContext and an InteractionListener
 * from the two providers and passes them to newInstance, which calls the constructor; create only
 * wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class NeedProvidedServiceQueryFactory implements dagger.internal.Factory<NeedProvidedServiceQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public NeedProvidedServiceQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NeedProvidedServiceQuery get() {
    // Each call reads both providers again and builds a new query, so conditions never carry over
    // between callers.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static NeedProvidedServiceQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new NeedProvidedServiceQueryFactory(connectionProvider, sessionProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold both values.
   */
  public static NeedProvidedServiceQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new NeedProvidedServiceQuery(connection, analytics);
  }
}
