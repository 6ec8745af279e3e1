/*
 * Dagger factory that supplies a ParameterModel for a general ParameterType by resolving the type
 * at get() time and passing it to AppModule2.bindParameterModel.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ParameterModel;
import app.parametervalues.ParameterType;

public final class ParameterItemFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  /**
   * Read on each get() rather than stored, so this factory holds no ParameterType itself.
   */
  private final Provider<ParameterType> parameterProvider;

  public ParameterItemFactory(AppModule2 component, Provider<ParameterType> parameterProvider) {
    this.component = component;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public ParameterModel get() {
    return provideParameter(component, parameterProvider.get());
  }

  public static ParameterItemFactory create(AppModule2 component,
      Provider<ParameterType> parameterProvider) {
    return new ParameterItemFactory(component, parameterProvider);
  }

  public static ParameterModel provideParameter(AppModule2 component,
      ParameterType parameterType) {
    // Static so it can run without a factory; a null from bindParameterModel throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.bindParameterModel(parameterType));
  }
}
