/*
 * Supplies the AuthApi proxy. It pulls a Retrofit from its provider and hands it to
 * NetworkModule.provideAuthService. get() repeats both steps on every call, so any reuse depends
 * on how the Retrofit binding and the callers are scoped.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.api.service.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so callers that already hold a Retrofit can skip the provider. If the module returns
   * null, checkNotNullFromProvides throws NullPointerException here.
   */
  public static AuthApi provideApiService(NetworkModule instance,
      Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideAuthService(retrofit));
  }

  @Override
  public AuthApi get() {
    return provideApiService(module, retrofitProvider.get());
  }
}
