/*
 * Dagger factory that supplies a ParameterModel for a DateTimeParameterType: each get() resolves
 * the type from its provider, then the static provideDateTimeParameter passes it to
 * AppModule2.bindDateTimeParameter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ParameterModel;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeParameterType;

public final class DateTimeParameterFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  private final Provider<DateTimeParameterType> dateTimeParameterProvider;

  public DateTimeParameterFactory(AppModule2 component,
      Provider<DateTimeParameterType> dateTimeParameterProvider) {
    this.component = component;
    this.dateTimeParameterProvider = dateTimeParameterProvider;
  }

  @Override
  public ParameterModel get() {
    return provideDateTimeParameter(component, dateTimeParameterProvider.get());
  }

  public static DateTimeParameterFactory create(AppModule2 component,
      Provider<DateTimeParameterType> dateTimeParameterProvider) {
    return new DateTimeParameterFactory(component, dateTimeParameterProvider);
  }

  /**
   * Static and public so a component can obtain the model directly when it already holds a
   * DateTimeParameterType, without a factory instance.
   */
  public static ParameterModel provideDateTimeParameter(AppModule2 component,
      DateTimeParameterType dateTimeParameterType) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.bindDateTimeParameter(dateTimeParameterType));
  }
}
