/*
 * Builds NetworkConnectivityInterceptor for dagger. create only stores the NetworkUtils provider,
 * get reads it once and passes the value to newInstance, which calls the constructor. Nothing is
 * cached, so each get returns a new interceptor.
 */
package app.session.di;

import app.forms.NetworkUtils;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NetworkConnectivityInterceptorFactory implements Factory<NetworkConnectivityInterceptor> {
  private final Provider<NetworkUtils> networkStatusProvider;

  public NetworkConnectivityInterceptorFactory(Provider<NetworkUtils> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public NetworkConnectivityInterceptor get() {
    // The connectivity check itself runs later, once per request, not here.
    return newInstance(networkStatusProvider.get());
  }

  public static NetworkConnectivityInterceptorFactory create(
      Provider<NetworkUtils> networkStatusProvider) {
    return new NetworkConnectivityInterceptorFactory(networkStatusProvider);
  }

  public static NetworkConnectivityInterceptor newInstance(NetworkUtils networkStatus) {
    return new NetworkConnectivityInterceptor(networkStatus);
  }
}
