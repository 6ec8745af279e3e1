/*
 * Yields a ServiceSummariesApi from NetworkModule.provideUserService, giving it a Retrofit
 * instance pulled from its Provider each time get() runs. Callers already holding a Retrofit can
 * use the static method directly.
 */
package app.di;

import app.api.service.ServiceSummariesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceUFactory implements Factory<ServiceSummariesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceUFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ServiceSummariesApi get() {
    return provideServiceU(module, provider.get());
  }

  public static RetrofitServiceUFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceUFactory(module, provider);
  }

  public static ServiceSummariesApi provideServiceU(NetworkModule instance,
      Retrofit provider) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(provider));
  }
}
