/*
 * Supplies a ClientApi by passing a Retrofit from its provider to
 * NetworkModule.provideReportService, which returns the Retrofit.create proxy for ClientApi.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.api.service.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory3 implements Factory<ClientApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory3(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceFactory3 create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory3(module, retrofitProvider);
  }

  /**
   * The module's method name does not follow the type it returns. A null proxy throws
   * NullPointerException here.
   */
  public static ClientApi provideService(NetworkModule instance,
      Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideReportService(retrofit));
  }

  @Override
  public ClientApi get() {
    return provideService(module, retrofitProvider.get());
  }
}
