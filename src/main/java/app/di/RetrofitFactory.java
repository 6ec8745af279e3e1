package app.di;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the main Retrofit. Each get() resolves the client, the interceptors and Gson, then
 * calls provideRetrofit, so without scoping each call builds a new Retrofit.
 */
public final class RetrofitFactory implements Factory {
  private final ApiModule module;

  private final v5.a_2 clientProvider;

  private final v5.a_2 interceptorsProvider;

  private final v5.a_2 gsonProvider;

  public RetrofitFactory(ApiModule module, v5.a_2 clientProvider,
      v5.a_2 interceptorsProvider, v5.a_2 gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return proxyRetrofit(module, (okhttp3.t_2) clientProvider.get(),
        (okhttp3.x_2) interceptorsProvider.get(), (Gson) gsonProvider.get());
  }

  public static RetrofitFactory create(ApiModule module, v5.a_2 clientProvider,
      v5.a_2 interceptorsProvider, v5.a_2 gsonProvider) {
    return new RetrofitFactory(module, clientProvider, interceptorsProvider, gsonProvider);    
  }

  /**
   * The parameters are passed in the order the module expects: client, then interceptors, then
   * Gson.
   */
  public static Retrofit proxyRetrofit(ApiModule instance, okhttp3.t_2 okHttpClient,
      okhttp3.x_2 interceptors, Gson gson) {
    return Preconditions.d(instance.provideRetrofit(okHttpClient, interceptors, gson));
  }
}
