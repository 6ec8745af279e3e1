/*
 * Yields a TranslationsApi by passing a Retrofit instance, pulled from its Provider on each get(),
 * to NetworkModule.provideClientService. Nothing is kept between calls, so each get() reaches the
 * module again.
 */
package app.di;

import app.api.service.TranslationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RetrofitServiceYFactory implements Factory<TranslationsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public RetrofitServiceYFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TranslationsApi get() {
    return provideServiceY(module, provider.get());
  }

  public static RetrofitServiceYFactory create(NetworkModule module,
      Provider<Retrofit> provider) {
    return new RetrofitServiceYFactory(module, provider);
  }

  public static TranslationsApi provideServiceY(NetworkModule instance,
      Retrofit provider) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientService(provider));
  }
}
