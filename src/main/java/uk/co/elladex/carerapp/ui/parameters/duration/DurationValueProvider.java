/*
 * Formats a duration parameter's stored seconds as hh:mm:ss text.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.parametervalues.ValueProvider;

public class DurationValueProvider implements ValueProvider{
    
    private final ParameterValue2 parameter;
    private DurationFormatter formatter = new DurationFormatter();

    public DurationValueProvider(ParameterValue2 parameter)
    {
        this.parameter = parameter;
    }

    @Override
    public String value()
    {
        // Returns null rather than empty text when the parameter or its value is missing.
        if (parameter == null || parameter.getCoercedValue() == null || 
            parameter.getCoercedValue().getValue() == null) return null;
      // The value must be a Double; fractional seconds are dropped before formatting.
      double totalLong = (Double) parameter.getCoercedValue().getValue();
        return formatter.formatHms((int)totalLong);
    }
}
