/*
 * Dagger factory that builds ClientRelationsApi from the injected Retrofit via
 * NetworkModule.provideMessageService. get() asks the provider for Retrofit on each call, so the
 * API object uses whichever Retrofit that provider yields. A null result throws
 * NullPointerException.
 */
package app.di;

import retrofit2.Retrofit;

import app.api.service.ClientRelationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public ClientApiFactory(NetworkModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientRelationsApi get() {
    return proxyClientApi(module, (Retrofit) retrofitProvider.get());
  }

  public static ClientApiFactory create(NetworkModule module, Provider retrofitProvider) {
    return new ClientApiFactory(module, retrofitProvider);    
  }

  public static ClientRelationsApi proxyClientApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageService(retrofit));
  }
}
