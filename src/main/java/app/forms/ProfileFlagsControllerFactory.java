package app.forms;

import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import v5.a_2;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class ProfileFlagsControllerFactory implements Factory<ClientDashboardCallbacks> {
  private final a_2 repositoryProvider;

  private final a_2 dashboardDataProvider;

  public ProfileFlagsControllerFactory(a_2 repositoryProvider,
      a_2 dashboardDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dashboardDataProvider = dashboardDataProvider;
  }

  @Override
  public ClientDashboardCallbacks get() {
    // Repository first, then dashboard data, matching the constructor order.
    return newInstance((ClientDataPointsQuery) repositoryProvider.get(),
        (DashboardDataStore) dashboardDataProvider.get());
  }

  public static ProfileFlagsControllerFactory create(
      a_2 repositoryProvider,
      a_2 dashboardDataProvider) {
    return new ProfileFlagsControllerFactory(repositoryProvider, dashboardDataProvider);
  }

  public static ClientDashboardCallbacks newInstance(ClientDataPointsQuery repository,
      DashboardDataStore dashboardData) {
    return new ClientDashboardCallbacks(repository, dashboardData);
  }
}
