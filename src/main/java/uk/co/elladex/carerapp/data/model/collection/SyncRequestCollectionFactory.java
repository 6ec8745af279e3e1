/*
 * Supplies SyncRequestCollection instances. get reads a ModelContext and an InteractionListener
 * from the two providers and passes them to newInstance, which calls the two-argument constructor;
 * create only wraps the providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class SyncRequestCollectionFactory implements dagger.internal.Factory<SyncRequestCollection> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  public SyncRequestCollectionFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SyncRequestCollection get() {
    // A new instance is built on every call, and the providers are read again each time rather
    // than cached here.
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static SyncRequestCollectionFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider, javax.inject.Provider<app.analytics.InteractionListener> sessionProvider) {
    return new SyncRequestCollectionFactory(connectionProvider, sessionProvider);
  }

  /**
   * Direct construction for callers that already hold both values, with no providers involved.
   */
  public static SyncRequestCollection newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new SyncRequestCollection(connection, analytics);
  }
}
