package app.di;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import app.util.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the second Retrofit, built by provideRetrofitForUrl from the Session, the
 * interceptors and Gson. All three are resolved again on each get().
 */
public final class AlternateRetrofitFactory implements Factory {
  private final ApiModule module;

  private final v5.a_2 configProvider;

  private final v5.a_2 clientProvider;

  private final v5.a_2 gsonProvider;

  public AlternateRetrofitFactory(ApiModule module, v5.a_2 configProvider,
      v5.a_2 clientProvider, v5.a_2 gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return proxyAlternateRetrofit(module, (Session) configProvider.get(),
        (okhttp3.x_2) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static AlternateRetrofitFactory create(ApiModule module,
      v5.a_2 configProvider, v5.a_2 clientProvider,
      v5.a_2 gsonProvider) {
    return new AlternateRetrofitFactory(module, configProvider, clientProvider, gsonProvider);    
  }

  /**
   * Unlike RetrofitFactory, this takes a Session in place of the OkHttp client type.
   */
  public static Retrofit proxyAlternateRetrofit(ApiModule instance, Session config,
      okhttp3.x_2 httpClient, Gson gson) {
    return Preconditions.d(instance.provideRetrofitForUrl(config, httpClient, gson));
  }
}
