package uk.co.elladex.carerapp.ui.parameters.duration;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.parametervalues.ParameterModel;

/**
 * {@link ParameterModel} that creates a {@link DurationValueProvider} to render a
 * duration parameter's value as text.
 */
public final class DurationParameterType implements ParameterModel {
  
  @Override
  public DurationValueProvider create(ParameterValue2 parameter)
  {
      return createValueProvider(parameter);
  }
  
  /**
   * Each call returns a new provider tied to the given parameter. create delegates here.
   */
  public DurationValueProvider createValueProvider(final ParameterValue2 param) {
    return new DurationValueProvider(param);
  }

}
