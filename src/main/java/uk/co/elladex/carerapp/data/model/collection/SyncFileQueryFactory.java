/*
 * Supplies SyncFileQuery instances. get reads a ModelContext and an InteractionListener from the
 * two providers and passes them to newInstance, which calls the constructor directly; create only
 * wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class SyncFileQueryFactory implements dagger.internal.Factory<SyncFileQuery> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public SyncFileQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SyncFileQuery get() {
    // Each call builds a new query, so a state filter added by one caller never reaches another.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static SyncFileQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new SyncFileQueryFactory(connectionProvider, sessionProvider);
  }

  public static SyncFileQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new SyncFileQuery(connection, analytics);
  }
}
