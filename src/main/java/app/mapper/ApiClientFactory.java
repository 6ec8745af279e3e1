/*
 * Lets the injector obtain ApiClient objects. create wraps a Session provider, get resolves it and
 * passes the result to newInstance, and callers that already hold a Session can call newInstance
 * directly.
 */
package app.mapper;

import app.util.Session;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ApiClient on each get(), with the session taken from the provider at that time.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
  /**
   * Held unresolved, so no Session is needed until get runs.
   */
  private final Provider<Session> instanceRegistryProvider;

  public ApiClientFactory(Provider<Session> instanceRegistryProvider) {
    this.instanceRegistryProvider = instanceRegistryProvider;
  }

  @Override
  public ApiClient get() {
    return newInstance(instanceRegistryProvider.get());
  }

  public static ApiClientFactory create(Provider<Session> instanceRegistryProvider) {
    return new ApiClientFactory(instanceRegistryProvider);
  }

  public static ApiClient newInstance(Session instanceRegistry) {
    return new ApiClient(instanceRegistry);
  }
}
