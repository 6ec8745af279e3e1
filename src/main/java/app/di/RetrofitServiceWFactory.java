/*
 * Supplies a SubscribedServicesApi by handing a Retrofit instance, pulled from its Provider on
 * every get(), to NetworkModule.provideVisitService. Only the module and the provider are stored,
 * so each get() repeats the module call.
 */
package app.di;

import app.api.service.SubscribedServicesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceWFactory implements Factory<SubscribedServicesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceWFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscribedServicesApi get() {
    return provideServiceW(module, provider.get());
  }

  public static RetrofitServiceWFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceWFactory(module, provider);
  }

  public static SubscribedServicesApi provideServiceW(NetworkModule instance,
      Retrofit provider) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitService(provider));
  }
}
