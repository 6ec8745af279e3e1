package app.di;

import retrofit2.Retrofit;

import app.api.service.MeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MeApi. The instance comes from provideConfigService on the Retrofit supplied
 * at the time of each get().
 */
public final class AuthApiFactory implements Factory {
  private final ApiModule module;

  private final v5.a_2 retrofitProvider;

  public AuthApiFactory(ApiModule module, v5.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeApi get() {
    return proxyAuthApi(module, (Retrofit) retrofitProvider.get());
  }

  public static AuthApiFactory create(ApiModule module, v5.a_2 retrofitProvider) {
    return new AuthApiFactory(module, retrofitProvider);    
  }

  /**
   * The method called here is provideConfigService, not a method named after auth.
   */
  public static MeApi proxyAuthApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.d(instance.provideConfigService(retrofit));
  }
}
