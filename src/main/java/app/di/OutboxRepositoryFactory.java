/*
 * Supplies a second CompositeDataSource through AppModule.provideSecondaryDataSource, built from a
 * ParameterValueMapper and a ComputedParameterTransformer. Unlike MessageCoordinatorFactory it
 * takes no AlarmTransformer, though both return CompositeDataSource.
 */
package app.di;

import app.mapper.ComputedParameterTransformer;
import app.mapper.CompositeDataSource;
import app.mapper.ParameterValueMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OutboxRepositoryFactory implements Factory<CompositeDataSource> {
  private final AppModule module;
  private final Provider<ParameterValueMapper> parameterValueMapperProvider;
  private final Provider<ComputedParameterTransformer> computedParameterTransformerProvider;
  public OutboxRepositoryFactory(AppModule module,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterTransformerProvider) {
    this.module = module;
    this.parameterValueMapperProvider = parameterValueMapperProvider;
    this.computedParameterTransformerProvider = computedParameterTransformerProvider;
  }

  @Override
  public CompositeDataSource get() {
    // The mapper provider is called before the transformer provider, and both are called again on
    // every get().
    return provideOutboxRepository(module, parameterValueMapperProvider.get(), computedParameterTransformerProvider.get());
  }

  public static OutboxRepositoryFactory create(AppModule module,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterTransformerProvider) {
    return new OutboxRepositoryFactory(module, parameterValueMapperProvider, computedParameterTransformerProvider);
  }

  public static CompositeDataSource provideOutboxRepository(AppModule instance,
      ParameterValueMapper parameterValueMapper,
      ComputedParameterTransformer computedParameterTransformer) {
    // NullPointerException is thrown here if provideSecondaryDataSource returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryDataSource(parameterValueMapper, computedParameterTransformer));
  }
}
