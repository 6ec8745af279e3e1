/*
 * Dagger factory that turns the injected Retrofit into a MeApi by calling
 * NetworkModule.provideConfigService on each get(). The module method's name differs from the type
 * it returns, so look for provideConfigService when changing how MeApi is built. A null from the
 * module raises NullPointerException.
 */
package app.di;

import retrofit2.Retrofit;

import app.api.service.MeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public AuthApiFactory(NetworkModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeApi get() {
    return proxyAuthApi(module, (Retrofit) retrofitProvider.get());
  }

  public static AuthApiFactory create(NetworkModule module, Provider retrofitProvider) {
    return new AuthApiFactory(module, retrofitProvider);    
  }

  public static MeApi proxyAuthApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(retrofit));
  }
}
