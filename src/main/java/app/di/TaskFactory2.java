/*
 * Shares its input type with TaskFactory, but calls a different module method, so the two can bind
 * distinct ParameterModel results. Each get() fetches the NumberValueFactory anew and null-checks
 * the module's result.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parametervalues.NumberValueFactory;
import app.parametervalues.ParameterModel;

/**
 * Supplies a ParameterModel through AppModule2.bindKAlternateSink, the second binding for
 * NumberValueFactory.
 */
public final class TaskFactory2 implements Factory<ParameterModel> {
  private final AppModule2 module;

  /**
   * Provides the NumberValueFactory handed to bindKAlternateSink when get() runs.
   */
  private final Provider<NumberValueFactory> requestProvider;

  public TaskFactory2(AppModule2 module, Provider<NumberValueFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaskFactory2 create(AppModule2 module,
      Provider<NumberValueFactory> requestProvider) {
    return new TaskFactory2(module, requestProvider);
  }

  public static ParameterModel provideTask(AppModule2 instance,
      NumberValueFactory request) {
    // A null ParameterModel from the module throws NullPointerException instead of being returned.
    return checkNotNullFromProvides(instance.bindKAlternateSink(request));
  }

  @Override
  public ParameterModel get() {
    return provideTask(module, requestProvider.get());
  }
}
