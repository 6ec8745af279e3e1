/*
 * Supplies DataPointsApi to the Dagger graph. get() takes a Retrofit from retrofitProvider and
 * passes it to the static provideDataPointsApi, which calls the NetworkModule method and checks
 * the result. create and the constructor only store their two arguments. The static method can
 * also be called directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.DataPointsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for DataPointsApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class DataPointsApiFactory implements Factory<DataPointsApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataPointsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public DataPointsApi get() {
    return provideDataPointsApi(module, retrofitProvider.get());
  }

  public static DataPointsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new DataPointsApiFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideLocationService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static DataPointsApi provideDataPointsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(retrofit));
  }
}
