/*
 * Supplies HealthProfileQuery instances. get reads a ModelContext and an InteractionListener from
 * the two providers and passes them to newInstance, which calls the constructor directly; create
 * only wraps the providers for later get calls.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class HealthProfileQueryFactory implements dagger.internal.Factory<HealthProfileQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public HealthProfileQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HealthProfileQuery get() {
    // Each call reads both providers again and constructs a new query, so conditions chained onto
    // one instance stay on that instance alone.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static HealthProfileQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new HealthProfileQueryFactory(connectionProvider, sessionProvider);
  }

  public static HealthProfileQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new HealthProfileQuery(connection, analytics);
  }
}
