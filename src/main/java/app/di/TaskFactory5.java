/*
 * Each get() takes a SignatureValueFactory from its provider and passes it to the module. The
 * returned ParameterModel is null-checked, and this factory caches neither the input nor the
 * output.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parametervalues.ParameterModel;
import app.parametervalues.SignatureValueFactory;

/**
 * Supplies a ParameterModel through AppModule2.bindVCommand for a SignatureValueFactory.
 */
public final class TaskFactory5 implements Factory<ParameterModel> {
  private final AppModule2 module;

  /**
   * Supplies the SignatureValueFactory given to bindVCommand; it is read only when get() runs.
   */
  private final Provider<SignatureValueFactory> requestProvider;

  public TaskFactory5(AppModule2 module, Provider<SignatureValueFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaskFactory5 create(AppModule2 module,
      Provider<SignatureValueFactory> requestProvider) {
    return new TaskFactory5(module, requestProvider);
  }

  public static ParameterModel provideTask(AppModule2 instance,
      SignatureValueFactory request) {
    // Static route for callers already holding the value factory. A null from the module throws
    // NullPointerException.
    return checkNotNullFromProvides(instance.bindVCommand(request));
  }

  @Override
  public ParameterModel get() {
    return provideTask(module, requestProvider.get());
  }
}
