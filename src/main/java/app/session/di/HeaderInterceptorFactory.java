/*
 * Builds HeaderInterceptor for dagger. create only stores the RequestHeaders provider, get reads
 * it once and passes the value to newInstance, and each get returns a new interceptor.
 */
package app.session.di;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<RequestHeaders> headerSourceProvider;

  public HeaderInterceptorFactory(Provider<RequestHeaders> headerSourceProvider) {
    this.headerSourceProvider = headerSourceProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(headerSourceProvider.get());
  }

  public static HeaderInterceptorFactory create(Provider<RequestHeaders> headerSourceProvider) {
    return new HeaderInterceptorFactory(headerSourceProvider);
  }

  public static HeaderInterceptor newInstance(RequestHeaders headerSource) {
    return new HeaderInterceptor(headerSource);
  }
}
