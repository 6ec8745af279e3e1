/*
 * Supplies DataSetsApi2 to the Dagger graph. get() takes a Retrofit from retrofitProvider and
 * passes it to the static provideDataSetsApi2, which calls the NetworkModule method and checks the
 * result. create and the constructor only store their two arguments. The static method can also be
 * called directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.DataSetsApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for DataSetsApi2. It is built from the Retrofit instance supplied by the provider.
 */
public final class DataSetsApi2Factory implements Factory<DataSetsApi2> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataSetsApi2Factory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public DataSetsApi2 get() {
    return provideDataSetsApi2(module, retrofitProvider.get());
  }

  public static DataSetsApi2Factory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new DataSetsApi2Factory(module, retrofitProvider);
  }

  /**
   * This delegates to provideSignatureService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static DataSetsApi2 provideDataSetsApi2(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignatureService(retrofit));
  }
}
