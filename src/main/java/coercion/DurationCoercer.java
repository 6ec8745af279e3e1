/*
 * Parses a duration typed as a decimal string into a Double wrapped in a CoercedValue.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

import app.analytics.InteractionTracker;
import app.forms.StringUtils;

public class DurationCoercer implements ValueCoercer {
    @Override
    public CoercedValue coerce(String value) {
        // Blank input or a lone sign or separator gives -1 rather than null; no comma is converted
        // here, so "1,5" fails parsing, is recorded with InteractionTracker and gives null.
        if (StringUtils.isNullOrEmpty(value) || value.equals("-")
                || value.equals("+") || value.equals(".")
                || value.equals(",")) {
            return new CoercedValue<>(-1d);
        } else {
            try {
                return new CoercedValue<>(Double.valueOf(value));
            } catch (NumberFormatException e) {
                InteractionTracker.getInstance().recordException(e);
                return new CoercedValue<>(null);
            }
        }
    }
}
