/*
 * Supplies the OkHttpClient built by NetworkModule.provideOkHttpClient. On every get() call it
 * pulls each of that method's five inputs from a separate provider. The generic type of each
 * provider field, not its name, tells which input it supplies, and get() passes them in the order
 * the module method declares.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.di.HeaderInterceptor;
import app.session.di.NetworkConnectivityInterceptor;
import network.RequestBuffer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Holds the HeaderInterceptor, the first argument handed to the module.
   */
  private final Provider<HeaderInterceptor> dispatcherProvider;

  /**
   * Holds the NetworkConnectivityInterceptor, handed over second.
   */
  private final Provider<NetworkConnectivityInterceptor> loggerProvider;

  /**
   * Holds the HttpLoggingInterceptor, handed over third and attached only in debug mode.
   */
  private final Provider<HttpLoggingInterceptor> stethoProvider;

  /**
   * Holds the StethoInterceptor, handed over fourth and attached as a network interceptor only in
   * debug mode.
   */
  private final Provider<StethoInterceptor> cookieProvider;

  /**
   * Holds the RequestBuffer, which the built client uses as its CookieJar.
   */
  private final Provider<RequestBuffer> bufferProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HeaderInterceptor> dispatcherProvider,
      Provider<NetworkConnectivityInterceptor> loggerProvider,
      Provider<HttpLoggingInterceptor> stethoProvider, Provider<StethoInterceptor> cookieProvider,
      Provider<RequestBuffer> bufferProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.stethoProvider = stethoProvider;
    this.cookieProvider = cookieProvider;
    this.bufferProvider = bufferProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HeaderInterceptor> dispatcherProvider,
      Provider<NetworkConnectivityInterceptor> loggerProvider,
      Provider<HttpLoggingInterceptor> stethoProvider, Provider<StethoInterceptor> cookieProvider,
      Provider<RequestBuffer> bufferProvider) {
    return new OkHttpClientFactory(module, dispatcherProvider, loggerProvider, stethoProvider, cookieProvider, bufferProvider);
  }

  /**
   * Static path for callers holding all five inputs. A null client from the module throws
   * NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HeaderInterceptor headerInterceptor,
      NetworkConnectivityInterceptor networkConnectivityInterceptor,
      HttpLoggingInterceptor loggingInterceptor, StethoInterceptor stethoInterceptor,
      RequestBuffer requestBuffer) {
    return checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor, networkConnectivityInterceptor, loggingInterceptor, stethoInterceptor, requestBuffer));
  }

  @Override
  public OkHttpClient get() {
    // Each call yields a new OkHttpClient with its own connection pool and dispatcher, because the
    // module starts from a new OkHttpClient.Builder each time.
    return provideOkHttpClient(module, dispatcherProvider.get(), loggerProvider.get(), stethoProvider.get(), cookieProvider.get(), bufferProvider.get());
  }
}
