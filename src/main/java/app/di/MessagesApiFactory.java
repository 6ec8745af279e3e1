/*
 * Supplies MessagesApi to the Dagger graph. get() takes a Retrofit from retrofitProvider and
 * passes it to the static provideMessagesApi, which calls the NetworkModule method and checks the
 * result. create and the constructor only store their two arguments. The static method can also be
 * called directly with a module and a Retrofit, which skips the provider.
 */
package app.di;

import app.api.service.MessagesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Dagger factory for MessagesApi. It is built from the Retrofit instance supplied by the provider.
 */
public final class MessagesApiFactory implements Factory<MessagesApi> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so Retrofit is obtained only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MessagesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and calls the module again, so nothing is cached here.
   */
  @Override
  public MessagesApi get() {
    return provideMessagesApi(module, retrofitProvider.get());
  }

  public static MessagesApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MessagesApiFactory(module, retrofitProvider);
  }

  /**
   * This delegates to provideCareNoteService. A null return throws NullPointerException instead of being
   * injected.
   */
  public static MessagesApi provideMessagesApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCareNoteService(retrofit));
  }
}
