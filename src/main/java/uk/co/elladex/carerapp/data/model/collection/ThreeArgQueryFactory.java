/*
 * Supplies LoginRecordRepository instances from three providers. get reads a ModelContext, an
 * InteractionListener and a Session and passes them, in that order, to newInstance, which calls
 * the LoginRecordRepository constructor; create only wraps the providers for later get calls.
 */
package uk.co.elladex.carerapp.data.model.collection;

public final class ThreeArgQueryFactory implements dagger.internal.Factory<LoginRecordRepository> {
  private final javax.inject.Provider<app.util.ModelContext> connectionProvider;

  private final javax.inject.Provider<app.analytics.InteractionListener> sessionProvider;

  /**
   * Provides the Session that is passed as the third constructor argument.
   */
  private final javax.inject.Provider<app.util.Session> thirdProvider;

  public ThreeArgQueryFactory(javax.inject.Provider<app.util.ModelContext> connectionProvider,
                              javax.inject.Provider<app.analytics.InteractionListener> sessionProvider,
                              javax.inject.Provider<app.util.Session> thirdProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public LoginRecordRepository get() {
    // Each call reads all three providers again and builds a new repository, so this factory
    // caches nothing.
    return newInstance(connectionProvider.get(), sessionProvider.get(), thirdProvider.get());
  }

  public static ThreeArgQueryFactory create(javax.inject.Provider<app.util.ModelContext> connectionProvider,
    javax.inject.Provider<app.analytics.InteractionListener> sessionProvider,
    javax.inject.Provider<app.util.Session> thirdProvider) {
    return new ThreeArgQueryFactory(connectionProvider, sessionProvider, thirdProvider);
  }

  public static LoginRecordRepository newInstance(app.util.ModelContext connection,
    app.analytics.InteractionListener analytics,
    app.util.Session third) {
    return new LoginRecordRepository(connection, analytics, third);
  }
}
