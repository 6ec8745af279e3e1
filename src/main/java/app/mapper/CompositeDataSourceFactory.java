/*
 * Supplies CompositeDataSource objects for injection from three providers: the alarm transformer,
 * the parameter value mapper and the computed parameter transformer. create stores the providers,
 * and get resolves all three and passes them to newInstance, which calls the CompositeDataSource
 * constructor in that same order.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CompositeDataSource on each get(), with the alarm, parameter value and computed
 * parameter mappers taken from their providers at that time.
 */
public final class CompositeDataSourceFactory implements Factory<CompositeDataSource> {
  private final Provider<AlarmTransformer> alarmMapperProvider;

  private final Provider<ParameterValueMapper> parameterMapperProvider;

  private final Provider<ComputedParameterTransformer> computedParameterMapperProvider;

  public CompositeDataSourceFactory(Provider<AlarmTransformer> alarmMapperProvider,
      Provider<ParameterValueMapper> parameterMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterMapperProvider) {
    this.alarmMapperProvider = alarmMapperProvider;
    this.parameterMapperProvider = parameterMapperProvider;
    this.computedParameterMapperProvider = computedParameterMapperProvider;
  }

  @Override
  public CompositeDataSource get() {
    // Java evaluates arguments left to right, so the alarm provider is resolved first and the
    // computed parameter provider last.
    return newInstance(alarmMapperProvider.get(), parameterMapperProvider.get(), computedParameterMapperProvider.get());
  }

  public static CompositeDataSourceFactory create(Provider<AlarmTransformer> alarmMapperProvider,
      Provider<ParameterValueMapper> parameterMapperProvider,
      Provider<ComputedParameterTransformer> computedParameterMapperProvider) {
    return new CompositeDataSourceFactory(alarmMapperProvider, parameterMapperProvider, computedParameterMapperProvider);
  }

  /**
   * The argument order must match the CompositeDataSource constructor: alarm mapper, then
   * parameter mapper, then computed parameter mapper.
   */
  public static CompositeDataSource newInstance(AlarmTransformer alarmMapper,
      ParameterValueMapper parameterMapper, ComputedParameterTransformer computedParameterMapper) {
    return new CompositeDataSource(alarmMapper, parameterMapper, computedParameterMapper);
  }
}
