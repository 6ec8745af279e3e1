/*
 * Supplies NeedQuery instances. get reads a ModelContext and an InteractionListener from the two
 * providers and passes them to newInstance, which calls the constructor directly; create only
 * wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class NeedQueryFactory implements dagger.internal.Factory<NeedQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public NeedQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NeedQuery get() {
    // A new NeedQuery on every call, so client and archived filters added by one caller stay on
    // that instance.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static NeedQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new NeedQueryFactory(connectionProvider, sessionProvider);
  }

  public static NeedQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new NeedQuery(connection, analytics);
  }
}
