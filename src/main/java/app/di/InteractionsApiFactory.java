/*
 * Supplies InteractionsApi to the Dagger graph. get() takes a Retrofit from retrofitProvider and
 * passes it to the static provideInteractionsApi, which calls the NetworkModule method and checks
 * the result. create and the constructor only store their two arguments. The static method can
 * also be called directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.InteractionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for InteractionsApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class InteractionsApiFactory implements Factory<InteractionsApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InteractionsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public InteractionsApi get() {
    return provideInteractionsApi(module, retrofitProvider.get());
  }

  public static InteractionsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new InteractionsApiFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideMedicationService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static InteractionsApi provideInteractionsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMedicationService(retrofit));
  }
}
