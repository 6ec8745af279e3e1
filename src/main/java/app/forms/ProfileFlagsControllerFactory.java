/*
 * Dagger factory for ClientDashboardCallbacks. get() resolves the data-point query and the
 * DashboardDataStore on each call, so every call returns a new callbacks object with no client
 * set. setClient must be called on that object before any getter.
 */
package app.forms;

import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import javax.inject.Provider;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class ProfileFlagsControllerFactory implements Factory<ClientDashboardCallbacks> {
  private final Provider repositoryProvider;

  private final Provider dashboardDataProvider;

  public ProfileFlagsControllerFactory(Provider repositoryProvider,
      Provider dashboardDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dashboardDataProvider = dashboardDataProvider;
  }

  @Override
  public ClientDashboardCallbacks get() {
    return newInstance((ClientDataPointsQuery) repositoryProvider.get(),
        (DashboardDataStore) dashboardDataProvider.get());
  }

  public static ProfileFlagsControllerFactory create(
      Provider repositoryProvider,
      Provider dashboardDataProvider) {
    return new ProfileFlagsControllerFactory(repositoryProvider, dashboardDataProvider);
  }

  // Direct construction for generated code that already has both dependencies; the result likewise
  // starts with no client.
  public static ClientDashboardCallbacks newInstance(ClientDataPointsQuery repository,
      DashboardDataStore dashboardData) {
    return new ClientDashboardCallbacks(repository, dashboardData);
  }
}
