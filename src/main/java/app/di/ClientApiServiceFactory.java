/*
 * Supplies ClientApi to the Dagger graph. get() takes a Retrofit from retrofitProvider and passes
 * it to the static provideClientApi, which calls the NetworkModule method and checks the result.
 * create and the constructor only store their two arguments. The static method can also be called
 * directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.ClientApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for ClientApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class ClientApiServiceFactory implements Factory<ClientApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ClientApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public ClientApi get() {
    return provideClientApi(module, retrofitProvider.get());
  }

  public static ClientApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ClientApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideReportService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static ClientApi provideClientApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportService(retrofit));
  }
}
