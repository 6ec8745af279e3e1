/*
 * Dagger factory that builds a ParameterModel from a ChoiceParameterType. get() first pulls the
 * type from its Provider at call time, then hands it to the static provideChoiceParameter, which
 * delegates to the module and rejects null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ChoiceParameterType;
import app.parametervalues.ParameterModel;

/**
 * Supplies a choice ParameterModel by passing a ChoiceParameterType to
 * AppModule2.bindECommandSink.
 */
public final class ChoiceParameterFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  /**
   * Resolved on every get() call, not in the constructor, so the type is fetched lazily.
   */
  private final Provider<ChoiceParameterType> choiceParameterTypeProvider;

  public ChoiceParameterFactory(AppModule2 component,
      Provider<ChoiceParameterType> choiceParameterTypeProvider) {
    this.component = component;
    this.choiceParameterTypeProvider = choiceParameterTypeProvider;
  }

  @Override
  public ParameterModel get() {
    return provideChoiceParameter(component, choiceParameterTypeProvider.get());
  }

  public static ChoiceParameterFactory create(AppModule2 component,
      Provider<ChoiceParameterType> choiceParameterTypeProvider) {
    return new ChoiceParameterFactory(component, choiceParameterTypeProvider);
  }

  public static ParameterModel provideChoiceParameter(AppModule2 component,
      ChoiceParameterType choiceParameterType) {
    // checkNotNullFromProvides throws NullPointerException if bindECommandSink returns null.
    return Preconditions.checkNotNullFromProvides(component.bindECommandSink(choiceParameterType));
  }
}
