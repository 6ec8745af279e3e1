/*
 * Dagger factory that exposes an AlarmTransformer as a ModelMapper. get() resolves the
 * AlarmTransformer from its provider and passes it through AppModule.bindDataSource, which returns
 * it unchanged. Preconditions still checks the result, so a null from the provider ends in
 * NullPointerException.
 */
package app.di;

import app.mapper.AlarmTransformer;
import app.mapper.ModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindDataSourceFactory implements Factory {
  private final AppModule module;

  private final Provider dataSourceProvider;

  public BindDataSourceFactory(AppModule module, Provider dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ModelMapper get() {
    return proxyBindDataSource(module, (AlarmTransformer) dataSourceProvider.get());
  }

  public static BindDataSourceFactory create(AppModule module,
      Provider dataSourceProvider) {
    return new BindDataSourceFactory(module, dataSourceProvider);    
  }

  public static ModelMapper proxyBindDataSource(AppModule instance,
      AlarmTransformer dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.bindDataSource(dataSource));
  }
}
