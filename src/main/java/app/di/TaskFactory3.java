/*
 * Each get() fetches a PersonPickerValueFactory from its provider and passes it to the module. The
 * returned ParameterModel is null-checked, and nothing is cached between calls.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parametervalues.PersonPickerValueFactory;
import app.parametervalues.ParameterModel;

/**
 * Supplies a ParameterModel through AppModule2.bindNCommand for an PersonPickerValueFactory.
 */
public final class TaskFactory3 implements Factory<ParameterModel> {
  private final AppModule2 module;

  /**
   * Supplies the PersonPickerValueFactory; it is read only when get() runs, not at construction.
   */
  private final Provider<PersonPickerValueFactory> requestProvider;

  public TaskFactory3(AppModule2 module, Provider<PersonPickerValueFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaskFactory3 create(AppModule2 module,
      Provider<PersonPickerValueFactory> requestProvider) {
    return new TaskFactory3(module, requestProvider);
  }

  public static ParameterModel provideTask(AppModule2 instance,
      PersonPickerValueFactory request) {
    // Static route for callers that already hold the value factory. A null from bindNCommand
    // throws NullPointerException.
    return checkNotNullFromProvides(instance.bindNCommand(request));
  }

  @Override
  public ParameterModel get() {
    return provideTask(module, requestProvider.get());
  }
}
