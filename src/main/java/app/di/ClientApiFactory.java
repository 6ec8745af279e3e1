package app.di;

import retrofit2.Retrofit;

import app.api.service.ClientRelationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ClientRelationsApi. Each get() resolves Retrofit and calls provideMessageService on
 * the module.
 */
public final class ClientApiFactory implements Factory {
  private final ApiModule module;

  private final v5.a_2 retrofitProvider;

  public ClientApiFactory(ApiModule module, v5.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientRelationsApi get() {
    return proxyClientApi(module, (Retrofit) retrofitProvider.get());
  }

  public static ClientApiFactory create(ApiModule module, v5.a_2 retrofitProvider) {
    return new ClientApiFactory(module, retrofitProvider);    
  }

  /**
   * The module method called here is provideMessageService.
   */
  public static ClientRelationsApi proxyClientApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.d(instance.provideMessageService(retrofit));
  }
}
