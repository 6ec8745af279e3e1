/*
 * Gives a date parameter's display text by parsing its stored primitive string and reformatting it
 * as a slash date. A NullPointerException along the way, such as when no value is stored, yields
 * an empty string instead.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import app.util.DateFormats;

import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.parametervalues.ValueProvider;

public class DateStringValue implements ValueProvider {
    private final ParameterValue2 parameter;

    public DateStringValue(ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    @Override
    public String value() {
        try {
            return TimeAdapter.format(TimeAdapter.parseZonedDateTime(this.parameter.primitiveValueAsString()), DateFormats.slashDate);
        } catch (NullPointerException ex) {
            return "";
        }
    }
}
