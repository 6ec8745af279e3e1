/*
 * Supplies UserCredentialsQuery instances. get reads a ModelContext and an InteractionListener
 * from the two providers and passes them to newInstance, which calls the constructor directly;
 * create only wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class UserCredentialsQueryFactory implements dagger.internal.Factory<UserCredentialsQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public UserCredentialsQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserCredentialsQuery get() {
    // Each call builds a new query, so the username condition added by findByUsername never
    // carries over to the next lookup.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static UserCredentialsQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new UserCredentialsQueryFactory(connectionProvider, sessionProvider);
  }

  public static UserCredentialsQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new UserCredentialsQuery(connection, analytics);
  }
}
