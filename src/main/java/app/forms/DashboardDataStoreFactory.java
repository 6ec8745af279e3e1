/*
 * Dagger factory for DashboardDataStore. get() resolves the error logger and dashboard query
 * providers on each call, so each call builds a new store. Each new store reads every dashboard
 * from the database in its constructor.
 */
package app.forms;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;
import javax.inject.Provider;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class DashboardDataStoreFactory implements Factory<DashboardDataStore> {
  private final Provider errorLoggerProvider;

  private final Provider repositoryProvider;

  public DashboardDataStoreFactory(Provider errorLoggerProvider,
      Provider repositoryProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardDataStore get() {
    return newInstance((InteractionListener) errorLoggerProvider.get(),
        (ClientDashboardQuery) repositoryProvider.get());
  }

  public static DashboardDataStoreFactory create(Provider errorLoggerProvider,
      Provider repositoryProvider) {
    return new DashboardDataStoreFactory(errorLoggerProvider, repositoryProvider);
  }

  // Takes the dependencies directly, with no provider lookup; the same database load still happens
  // in the constructor.
  public static DashboardDataStore newInstance(InteractionListener errorLogger,
      ClientDashboardQuery repository) {
    return new DashboardDataStore(errorLogger, repository);
  }
}
