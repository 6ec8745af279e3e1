/*
 * Supplies NetworkModule's HttpLoggingInterceptor to Dagger. It has no dependencies, so get() just
 * passes the stored module to the static provideLoggingInterceptor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the body-level HTTP logging interceptor of NetworkModule.
 */
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * A null from the module throws NullPointerException instead of reaching the graph.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
