/*
 * Builds a SkinConditionsApi by passing a Retrofit instance, fetched from its Provider on each
 * get(), to NetworkModule.provideSessionService. No value is cached, so every get() calls the
 * module again.
 */
package app.di;

import app.api.service.SkinConditionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceVFactory implements Factory<SkinConditionsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceVFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SkinConditionsApi get() {
    return provideServiceV(module, provider.get());
  }

  public static RetrofitServiceVFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceVFactory(module, provider);
  }

  public static SkinConditionsApi provideServiceV(NetworkModule instance,
      Retrofit provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionService(provider));
  }
}
