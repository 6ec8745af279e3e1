/*
 * Supplies a CategoriesApi by taking a Retrofit from its provider and calling
 * NetworkModule.provideNotificationService, which returns the Retrofit.create proxy for that
 * interface.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.api.service.CategoriesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<CategoriesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  /**
   * The method name in the module differs from the type it returns. A null proxy throws
   * NullPointerException here.
   */
  public static CategoriesApi provideService(NetworkModule instance,
      Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideNotificationService(retrofit));
  }

  @Override
  public CategoriesApi get() {
    return provideService(module, retrofitProvider.get());
  }
}
