/*
 * Dagger factory that yields a ModelMapper by resolving a DataSourceAdapter on each get() and
 * passing it to AppModule.bindDataSourceAdapter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.DataSourceAdapter;
import app.mapper.ModelMapper;

public final class RepositoryFactory2 implements Factory<ModelMapper> {
  private final AppModule component;

  /**
   * Fetched per call, so this factory keeps no DataSourceAdapter of its own.
   */
  private final Provider<DataSourceAdapter> repositoryConfigProvider;

  public RepositoryFactory2(AppModule component, Provider<DataSourceAdapter> repositoryConfigProvider) {
    this.component = component;
    this.repositoryConfigProvider = repositoryConfigProvider;
  }

  @Override
  public ModelMapper get() {
    return provideRepository(component, repositoryConfigProvider.get());
  }

  public static RepositoryFactory2 create(AppModule component,
      Provider<DataSourceAdapter> repositoryConfigProvider) {
    return new RepositoryFactory2(component, repositoryConfigProvider);
  }

  public static ModelMapper provideRepository(AppModule component,
      DataSourceAdapter repositoryConfig) {
    // Static so a component can call it directly; a null ModelMapper from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.bindDataSourceAdapter(repositoryConfig));
  }
}
