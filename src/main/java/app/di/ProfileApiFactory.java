package app.di;

import retrofit2.Retrofit;

import app.api.service.ProvidedServicesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ProvidedServicesApi. Each get() resolves Retrofit and calls
 * provideProfileService on the module.
 */
public final class ProfileApiFactory implements Factory {
  private final ApiModule module;

  private final v5.a_2 retrofitProvider;

  public ProfileApiFactory(ApiModule module, v5.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProvidedServicesApi get() {
    return proxyProfileApi(module, (Retrofit) retrofitProvider.get());
  }

  public static ProfileApiFactory create(ApiModule module, v5.a_2 retrofitProvider) {
    return new ProfileApiFactory(module, retrofitProvider);    
  }

  /**
   * The API type comes from whichever Retrofit instance is passed in.
   */
  public static ProvidedServicesApi proxyProfileApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.d(instance.provideProfileService(retrofit));
  }
}
