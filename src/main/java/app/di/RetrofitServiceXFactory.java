/*
 * Creates a SyncRequestsApi via NetworkModule.provideCarerService, using a Retrofit instance
 * fetched from its Provider whenever get() runs. The static method accepts a Retrofit directly for
 * callers that already hold one.
 */
package app.di;

import app.api.service.SyncRequestsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceXFactory implements Factory<SyncRequestsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceXFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SyncRequestsApi get() {
    return provideServiceX(module, provider.get());
  }

  public static RetrofitServiceXFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceXFactory(module, provider);
  }

  public static SyncRequestsApi provideServiceX(NetworkModule instance,
      Retrofit provider) {
    // A null service from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCarerService(provider));
  }
}
