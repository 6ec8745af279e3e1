/*
 * Several factories in this package supply ParameterModel from different value factories. This one
 * fetches a NumberValueFactory from its provider on every get() and null-checks what bindKSink
 * returns.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parametervalues.NumberValueFactory;
import app.parametervalues.ParameterModel;

/**
 * Supplies a ParameterModel through AppModule2.bindKSink for a NumberValueFactory.
 */
public final class TaskFactory implements Factory<ParameterModel> {
  private final AppModule2 module;

  /**
   * Supplies the NumberValueFactory; TaskFactory2 draws the same type but calls a different module
   * method.
   */
  private final Provider<NumberValueFactory> requestProvider;

  public TaskFactory(AppModule2 module, Provider<NumberValueFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaskFactory create(AppModule2 module,
      Provider<NumberValueFactory> requestProvider) {
    return new TaskFactory(module, requestProvider);
  }

  public static ParameterModel provideTask(AppModule2 instance,
      NumberValueFactory request) {
    // A null ParameterModel from the module throws NullPointerException here.
    return checkNotNullFromProvides(instance.bindKSink(request));
  }

  @Override
  public ParameterModel get() {
    return provideTask(module, requestProvider.get());
  }
}
