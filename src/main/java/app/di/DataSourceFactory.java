/*
 * Dagger factory for the AlarmTransformer that wraps a CompositeDataSource. get() resolves the
 * composite and calls AppModule.provideDataSource, which constructs a new AlarmTransformer around
 * it. DefaultDataSourceFactory is the variant that builds one with no inner source.
 */
package app.di;

import app.mapper.AlarmTransformer;
import app.mapper.CompositeDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory {
  private final AppModule module;

  private final Provider compositeProvider;

  public DataSourceFactory(AppModule module,
      Provider compositeProvider) {
    this.module = module;
    this.compositeProvider = compositeProvider;
  }

  @Override
  public AlarmTransformer get() {
    // The provider is raw, so the cast is where a wrongly bound type would fail.
    return proxyDataSource(module, (CompositeDataSource) compositeProvider.get());
  }

  public static DataSourceFactory create(AppModule module,
      Provider compositeProvider) {
    return new DataSourceFactory(module, compositeProvider);    
  }

  public static AlarmTransformer proxyDataSource(AppModule instance,
      CompositeDataSource localMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(localMapper));
  }
}
