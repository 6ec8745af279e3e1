package uk.co.elladex.carerapp.ui.parameters.datetime;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.parametervalues.ParameterModel;

/**
 * {@link ParameterModel} that creates a {@link DateTimeValueProvider} to render a
 * date-time parameter's value as text.
 */
public final class DateTimeParameterType implements ParameterModel {
  @Override
  public DateTimeValueProvider create(ParameterValue2 parameter)
  {
      return createValueProvider(parameter);
  }
  
  /**
   * Each call returns a new provider tied to the given parameter. create delegates here.
   */
  public DateTimeValueProvider createValueProvider(final ParameterValue2 param) {
    return new DateTimeValueProvider(param);
  }
}
