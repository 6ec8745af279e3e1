/*
 * Supplies the API base HttpUrl by reading the Session from its provider and passing it to
 * NetworkModule.provideBaseUrl, once per get() call.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import app.util.Session;

public final class BaseUrlFactory implements Factory<HttpUrl> {
  private final NetworkModule module;

  private final Provider<Session> configProvider;

  public BaseUrlFactory(NetworkModule module, Provider<Session> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static BaseUrlFactory create(NetworkModule module,
      Provider<Session> configProvider) {
    return new BaseUrlFactory(module, configProvider);
  }

  /**
   * Inside the module, HttpUrl.parse returns null for a domain that is not a well-formed http or
   * https URL. checkNotNullFromProvides then throws NullPointerException here, so no null base URL
   * is passed on.
   */
  public static HttpUrl provideBaseUrl(NetworkModule instance,
      Session config) {
    return checkNotNullFromProvides(instance.provideBaseUrl(config));
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module, configProvider.get());
  }
}
