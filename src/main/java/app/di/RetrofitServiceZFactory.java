/*
 * Supplies a UsersApi from NetworkModule.provideTaskService, handing it a Retrofit instance
 * fetched from its Provider on every get(). The factory caches nothing, so repeated get() calls
 * repeat the module call.
 */
package app.di;

import app.api.service.UsersApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceZFactory implements Factory<UsersApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceZFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UsersApi get() {
    return provideServiceZ(module, provider.get());
  }

  public static RetrofitServiceZFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceZFactory(module, provider);
  }

  public static UsersApi provideServiceZ(NetworkModule instance, Retrofit provider) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskService(provider));
  }
}
