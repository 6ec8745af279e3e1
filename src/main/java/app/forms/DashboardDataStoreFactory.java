package app.forms;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;
import v5.a_2;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class DashboardDataStoreFactory implements Factory<DashboardDataStore> {
  private final a_2 errorLoggerProvider;

  private final a_2 repositoryProvider;

  public DashboardDataStoreFactory(a_2 errorLoggerProvider,
      a_2 repositoryProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardDataStore get() {
    // Error logger first, then repository, matching the constructor order.
    return newInstance((InteractionListener) errorLoggerProvider.get(),
        (ClientDashboardQuery) repositoryProvider.get());
  }

  public static DashboardDataStoreFactory create(a_2 errorLoggerProvider,
      a_2 repositoryProvider) {
    return new DashboardDataStoreFactory(errorLoggerProvider, repositoryProvider);
  }

  public static DashboardDataStore newInstance(InteractionListener errorLogger,
      ClientDashboardQuery repository) {
    return new DashboardDataStore(errorLogger, repository);
  }
}
