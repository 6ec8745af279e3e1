package uk.co.elladex.carerapp.data.model.collection;

/**
 * Dagger factory that builds a new NeedProvidedServiceQuery on every get.
 */
public final class NeedProvidedServiceQueryFactory implements dagger.internal.Factory<NeedProvidedServiceQuery> {
  private final v5.a_2<app.util.ModelContext> connectionProvider;

  private final v5.a_2<app.analytics.InteractionListener> sessionProvider;

  public NeedProvidedServiceQueryFactory(v5.a_2<app.util.ModelContext> connectionProvider, v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NeedProvidedServiceQuery get() {
    return newInstance(connectionProvider.get(), sessionProvider.get());
  }

  public static NeedProvidedServiceQueryFactory create(v5.a_2<app.util.ModelContext> connectionProvider, v5.a_2<app.analytics.InteractionListener> sessionProvider) {
    return new NeedProvidedServiceQueryFactory(connectionProvider, sessionProvider);
  }

  public static NeedProvidedServiceQuery newInstance(app.util.ModelContext connection, app.analytics.InteractionListener analytics) {
    return new NeedProvidedServiceQuery(connection, analytics);
  }
}
