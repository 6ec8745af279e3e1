/*
 * Dagger factory that turns a DateValueFactory into a ParameterModel: get() resolves the
 * DateValueFactory provider on each call and passes the result to AppModule2.bindDateParameter
 * through the static provideDateParameter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.parametervalues.ParameterModel;
import uk.co.elladex.carerapp.ui.parameters.date.DateValueFactory;

public final class DateParameterFactory implements Factory<ParameterModel> {
  private final AppModule2 component;

  /**
   * Looked up per get(), so whether the DateValueFactory is fresh or shared depends on how this
   * provider was built.
   */
  private final Provider<DateValueFactory> dateParameterProvider;

  public DateParameterFactory(AppModule2 component, Provider<DateValueFactory> dateParameterProvider) {
    this.component = component;
    this.dateParameterProvider = dateParameterProvider;
  }

  @Override
  public ParameterModel get() {
    return provideDateParameter(component, dateParameterProvider.get());
  }

  public static DateParameterFactory create(AppModule2 component,
      Provider<DateValueFactory> dateParameterProvider) {
    return new DateParameterFactory(component, dateParameterProvider);
  }

  public static ParameterModel provideDateParameter(AppModule2 component,
      DateValueFactory dateValueFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.bindDateParameter(dateValueFactory));
  }
}
