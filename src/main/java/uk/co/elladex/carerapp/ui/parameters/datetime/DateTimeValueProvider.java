/*
 * Renders a date-time parameter's stored string as text in the app's date-time pattern.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.parametervalues.ValueProvider;

import app.util.DateFormats;

public class DateTimeValueProvider implements ValueProvider {
    
    private final ParameterValue2 parameter;
    
    public DateTimeValueProvider(ParameterValue2 parameter)
    {
        this.parameter = parameter;
    }
    
    @Override
    public String value()
    {
        String value;
        // Any NullPointerException in the parse-and-format chain, such as one from a null
        // parameter, yields an empty string instead.
        try
        {
            value = TimeAdapter.formatDateWithPattern(TimeAdapter.parseDateOrNull(parameter.primitiveValueAsString()), DateFormats.dateTime);
        }
        catch (NullPointerException nre)
        {
            return "";
        }
        return value;
    }
}
