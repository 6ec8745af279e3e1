/*
 * Supplies ModelMapper by passing the resolved CompositeDataSource to
 * AppModule.bindCompositeDataSource on each get(). The CompositeDataSource binding that feeds the
 * provider decides what the mapper is built from; RepositoryFactory supplies a ModelMapper from an
 * ApiSession instead.
 */
package app.di;

import app.mapper.CompositeDataSource;
import app.mapper.ModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<ModelMapper> {
  private final AppModule module;
  private final Provider<CompositeDataSource> compositeDataSourceProvider;
  public MessageRepositoryFactory(AppModule module,
      Provider<CompositeDataSource> compositeDataSourceProvider) {
    this.module = module;
    this.compositeDataSourceProvider = compositeDataSourceProvider;
  }

  @Override
  public ModelMapper get() {
    return provideMessageRepository(module, compositeDataSourceProvider.get());
  }

  public static MessageRepositoryFactory create(AppModule module,
      Provider<CompositeDataSource> compositeDataSourceProvider) {
    return new MessageRepositoryFactory(module, compositeDataSourceProvider);
  }

  public static ModelMapper provideMessageRepository(AppModule instance,
      CompositeDataSource compositeDataSource) {
    // The result of bindCompositeDataSource is null-checked, and a null one throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindCompositeDataSource(compositeDataSource));
  }
}
