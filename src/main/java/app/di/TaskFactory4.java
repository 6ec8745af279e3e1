/*
 * Each get() resolves a RoundNameValueFactory from its provider and hands it to the module. The
 * ParameterModel that comes back is null-checked before being returned, and no result is stored
 * here.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.parametervalues.ParameterModel;
import app.parametervalues.RoundNameValueFactory;

/**
 * Supplies a ParameterModel through AppModule2.bindQCommand for a RoundNameValueFactory.
 */
public final class TaskFactory4 implements Factory<ParameterModel> {
  private final AppModule2 module;

  /**
   * Supplies the RoundNameValueFactory passed to bindQCommand, fetched lazily inside get().
   */
  private final Provider<RoundNameValueFactory> requestProvider;

  public TaskFactory4(AppModule2 module, Provider<RoundNameValueFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaskFactory4 create(AppModule2 module,
      Provider<RoundNameValueFactory> requestProvider) {
    return new TaskFactory4(module, requestProvider);
  }

  public static ParameterModel provideTask(AppModule2 instance,
      RoundNameValueFactory request) {
    // A null result from bindQCommand makes checkNotNullFromProvides throw NullPointerException.
    return checkNotNullFromProvides(instance.bindQCommand(request));
  }

  @Override
  public ParameterModel get() {
    return provideTask(module, requestProvider.get());
  }
}
