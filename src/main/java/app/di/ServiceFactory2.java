/*
 * Supplies a ClientDashboardsApi by passing a Retrofit from its provider to
 * NetworkModule.provideDeviceService, which wraps Retrofit.create for that interface.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.api.service.ClientDashboardsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory2 implements Factory<ClientDashboardsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory2(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceFactory2 create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory2(module, retrofitProvider);
  }

  /**
   * The module method's name does not follow the returned type. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static ClientDashboardsApi provideService(NetworkModule instance,
      Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideDeviceService(retrofit));
  }

  @Override
  public ClientDashboardsApi get() {
    return provideService(module, retrofitProvider.get());
  }
}
