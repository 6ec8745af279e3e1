/*
 * Supplies FeatureToggleApi to the Dagger graph. get() takes a Retrofit from retrofitProvider and
 * passes it to the static provideFeatureToggleApi, which calls the NetworkModule method and checks
 * the result. create and the constructor only store their two arguments. The static method can
 * also be called directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.FeatureToggleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for FeatureToggleApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class FeatureToggleApiFactory implements Factory<FeatureToggleApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FeatureToggleApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public FeatureToggleApi get() {
    return provideFeatureToggleApi(module, retrofitProvider.get());
  }

  public static FeatureToggleApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new FeatureToggleApiFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideAlertService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static FeatureToggleApi provideFeatureToggleApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertService(retrofit));
  }
}
