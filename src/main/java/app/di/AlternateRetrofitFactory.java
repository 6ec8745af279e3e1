/*
 * Dagger factory for a second Retrofit instance. get() resolves the Session, the OkHttpClient and
 * Gson from three providers, in that order, and passes them to
 * NetworkModule.provideRetrofitForUrl. It differs from RetrofitFactory, which is given an HttpUrl
 * rather than a Session. A null result from the module raises NullPointerException through
 * Preconditions.
 */
package app.di;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlternateRetrofitFactory implements Factory {
  private final NetworkModule module;

  /**
   * Yields the Session that provideRetrofitForUrl receives as its config argument.
   */
  private final Provider configProvider;

  private final Provider clientProvider;

  private final Provider gsonProvider;

  public AlternateRetrofitFactory(NetworkModule module, Provider configProvider,
      Provider clientProvider, Provider gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return proxyAlternateRetrofit(module, (Session) configProvider.get(),
        (okhttp3.OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static AlternateRetrofitFactory create(NetworkModule module,
      Provider configProvider, Provider clientProvider,
      Provider gsonProvider) {
    return new AlternateRetrofitFactory(module, configProvider, clientProvider, gsonProvider);    
  }

  public static Retrofit proxyAlternateRetrofit(NetworkModule instance, Session config,
      okhttp3.OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForUrl(config, httpClient, gson));
  }
}
