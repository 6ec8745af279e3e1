/*
 * Supplies MessageQuery instances. get reads a ModelContext and an InteractionListener from the
 * providers and passes them to newInstance, which calls the constructor; create only wraps the
 * providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class MessageQueryFactory implements dagger.internal.Factory<MessageQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public MessageQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MessageQuery get() {
    // Each call constructs a new MessageQuery, so the filters chained by one caller are not seen
    // by another.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static MessageQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new MessageQueryFactory(connectionProvider, sessionProvider);
  }

  public static MessageQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new MessageQuery(connection, analytics);
  }
}
