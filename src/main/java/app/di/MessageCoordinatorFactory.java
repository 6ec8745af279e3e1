/*
 * Supplies CompositeDataSource by combining an AlarmTransformer, a ParameterValueMapper and a
 * ComputedParameterTransformer through AppModule.provideCompositeDataSource. Each get() pulls all
 * three from their providers afresh, calls the module method and rejects a null result. Two
 * factories here supply CompositeDataSource: this one, which includes an alarm transformer, and
 * OutboxRepositoryFactory, which calls provideSecondaryDataSource without one.
 */
package app.di;

import app.mapper.AlarmTransformer;
import app.mapper.ComputedParameterTransformer;
import app.mapper.CompositeDataSource;
import app.mapper.ParameterValueMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageCoordinatorFactory implements Factory<CompositeDataSource> {
  private final AppModule module;
  private final Provider<AlarmTransformer> alarmTransformerProvider;
  private final Provider<ParameterValueMapper> parameterValueMapperProvider;
  private final Provider<ComputedParameterTransformer> computedParameterTransformerProvider;
  public MessageCoordinatorFactory(AppModule module,
      Provider<AlarmTransformer> alarmTransformerProvider,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterTransformerProvider) {
    this.module = module;
    this.alarmTransformerProvider = alarmTransformerProvider;
    this.parameterValueMapperProvider = parameterValueMapperProvider;
    this.computedParameterTransformerProvider = computedParameterTransformerProvider;
  }

  @Override
  public CompositeDataSource get() {
    // The providers are called in the order alarm transformer, parameter value mapper, computed
    // parameter transformer, and the module method receives the values in that same order.
    return provideMessageCoordinator(module, alarmTransformerProvider.get(), parameterValueMapperProvider.get(), computedParameterTransformerProvider.get());
  }

  public static MessageCoordinatorFactory create(AppModule module,
      Provider<AlarmTransformer> alarmTransformerProvider,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterTransformerProvider) {
    return new MessageCoordinatorFactory(module, alarmTransformerProvider, parameterValueMapperProvider, computedParameterTransformerProvider);
  }

  public static CompositeDataSource provideMessageCoordinator(AppModule instance,
      AlarmTransformer alarmTransformer, ParameterValueMapper parameterValueMapper,
      ComputedParameterTransformer computedParameterTransformer) {
    // A null from provideCompositeDataSource raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDataSource(alarmTransformer, parameterValueMapper, computedParameterTransformer));
  }
}
