/*
 * Dagger factory that supplies a ParameterModel for a DurationParameterType; get() resolves the
 * type on each call and the static provideDurationParameter hands it to
 * AppModule2.bindDurationParameter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ParameterModel;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationParameterType;

public final class DurationParameterFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  /**
   * Not read in the constructor; resolution waits until get(), so the type's own dependencies are
   * only built when a model is needed.
   */
  private final Provider<DurationParameterType> durationParameterProvider;

  public DurationParameterFactory(AppModule2 component,
      Provider<DurationParameterType> durationParameterProvider) {
    this.component = component;
    this.durationParameterProvider = durationParameterProvider;
  }

  @Override
  public ParameterModel get() {
    return provideDurationParameter(component, durationParameterProvider.get());
  }

  public static DurationParameterFactory create(AppModule2 component,
      Provider<DurationParameterType> durationParameterProvider) {
    return new DurationParameterFactory(component, durationParameterProvider);
  }

  public static ParameterModel provideDurationParameter(AppModule2 component,
      DurationParameterType durationParameterType) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.bindDurationParameter(durationParameterType));
  }
}
