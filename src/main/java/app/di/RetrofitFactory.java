/*
 * Dagger factory for the main Retrofit. get() resolves an HttpUrl, an OkHttpClient and Gson, in
 * that order, and passes them to NetworkModule.provideRetrofit. The casts in get() show what each
 * field supplies: clientProvider yields the HttpUrl and interceptorsProvider yields the
 * OkHttpClient. A null result from the module raises NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory {
  private final NetworkModule module;

  private final Provider clientProvider;

  private final Provider interceptorsProvider;

  private final Provider gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider clientProvider,
      Provider interceptorsProvider, Provider gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return proxyRetrofit(module, (okhttp3.HttpUrl) clientProvider.get(),
        (okhttp3.OkHttpClient) interceptorsProvider.get(), (Gson) gsonProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider clientProvider,
      Provider interceptorsProvider, Provider gsonProvider) {
    return new RetrofitFactory(module, clientProvider, interceptorsProvider, gsonProvider);    
  }

  /**
   * The parameter names follow the fields: okHttpClient is the base HttpUrl, and interceptors is
   * the OkHttpClient.
   */
  public static Retrofit proxyRetrofit(NetworkModule instance, okhttp3.HttpUrl okHttpClient,
      okhttp3.OkHttpClient interceptors, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, interceptors, gson));
  }
}
