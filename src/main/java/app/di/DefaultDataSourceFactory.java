/*
 * Dagger factory with no dependencies. get() calls AppModule.provideDefaultDataSource, which
 * builds a new AlarmTransformer from its no-argument constructor on each call. Preconditions
 * rejects a null result.
 */
package app.di;

import app.mapper.AlarmTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultDataSourceFactory implements Factory {
  private final AppModule module;

  public DefaultDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlarmTransformer get() {
    return proxyDefaultDataSource(module);
  }

  public static DefaultDataSourceFactory create(AppModule module) {
    return new DefaultDataSourceFactory(module);    
  }

  public static AlarmTransformer proxyDefaultDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDataSource());
  }
}
