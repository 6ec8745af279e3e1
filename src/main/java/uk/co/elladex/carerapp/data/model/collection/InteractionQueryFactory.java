/*
 * Supplies InteractionQuery instances. get reads a ModelContext and an InteractionListener from
 * the providers and builds a fresh query through newInstance; create only wraps the two providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class InteractionQueryFactory implements dagger.internal.Factory<InteractionQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public InteractionQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public InteractionQuery get() {
    // A new query on every call, so the filters one caller chains onto it stay on that instance
    // alone.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static InteractionQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new InteractionQueryFactory(connectionProvider, sessionProvider);
  }

  public static InteractionQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new InteractionQuery(connection, analytics);
  }
}
