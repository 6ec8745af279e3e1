/*
 * Supplies a ServicesApi by handing a Retrofit instance, fetched from its Provider on every get(),
 * to NetworkModule.provideIncidentService. The factory keeps no result between calls.
 */
package app.di;

import app.api.service.ServicesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceTFactory implements Factory<ServicesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceTFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ServicesApi get() {
    return provideServiceT(module, provider.get());
  }

  public static RetrofitServiceTFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceTFactory(module, provider);
  }

  public static ServicesApi provideServiceT(NetworkModule instance,
      Retrofit provider) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIncidentService(provider));
  }
}
