/*
 * Dagger factory for a text ParameterModel: get() resolves a TextParameterType at call time and
 * the static provideTextParameter forwards it to the module, rejecting null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ParameterModel;
import app.parametervalues.TextParameterType;

/**
 * Supplies a text ParameterModel by passing a TextParameterType to AppModule2.bindHSink.
 */
public final class TextParameterFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  /**
   * Resolved per get(), so this factory holds no TextParameterType between calls.
   */
  private final Provider<TextParameterType> textParameterTypeProvider;

  public TextParameterFactory(AppModule2 component,
      Provider<TextParameterType> textParameterTypeProvider) {
    this.component = component;
    this.textParameterTypeProvider = textParameterTypeProvider;
  }

  @Override
  public ParameterModel get() {
    return provideTextParameter(component, textParameterTypeProvider.get());
  }

  public static TextParameterFactory create(AppModule2 component,
      Provider<TextParameterType> textParameterTypeProvider) {
    return new TextParameterFactory(component, textParameterTypeProvider);
  }

  public static ParameterModel provideTextParameter(AppModule2 component,
      TextParameterType textParameterType) {
    // Same shape as ChoiceParameterFactory and the date, date-time and duration factories,
    // differing only in the input type and module method; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.bindHSink(textParameterType));
  }
}
