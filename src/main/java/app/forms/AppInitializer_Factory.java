/*
 * Dagger factory for AppInitializer. create stores the JobCallback provider, and every get()
 * resolves that provider and passes the result to newInstance, which only calls the constructor.
 * The factory caches nothing itself, so whether repeated gets share one JobCallback depends solely
 * on how the provider is scoped.
 */
package app.forms;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AppInitializer around the endpoint list; the list must be the component's single
 * instance, so the entries it fills are the ones every screen reads.
 */
public final class AppInitializer_Factory implements Factory<AppInitializer> {
  private final Provider<JobCallback> serverEndpointsProvider;

  public AppInitializer_Factory(Provider<JobCallback> serverEndpointsProvider) {
    this.serverEndpointsProvider = serverEndpointsProvider;
  }

  @Override
  public AppInitializer get() {
    return newInstance(serverEndpointsProvider.get());
  }

  public static AppInitializer_Factory create(Provider<JobCallback> serverEndpointsProvider) {
    return new AppInitializer_Factory(serverEndpointsProvider);
  }

  public static AppInitializer newInstance(JobCallback serverEndpoints) {
    return new AppInitializer(serverEndpoints);
  }
}
