/*
 * Parses a numeric string into a Double, accepting a comma as the decimal separator.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

import app.analytics.InteractionTracker;

public class NumberCoercer implements ValueCoercer {

    @Override
    public CoercedValue coerce(String input) {
        // input must be non-null, since equals is called on it; a lone sign or separator gives 0
        // rather than a parse failure.
        if (input.equals("-") || input.equals("+") || input.equals(".") || input.equals(",")) {
            return new CoercedValue<>(0d);
        } else {
            try {
                // Only the first comma becomes a dot: "3,5" gives 3.5, while "1,234,5" becomes
                // "1.234,5", fails parsing, is recorded and gives null.
                final String dotFormattedValue = input.replaceFirst(",", ".");
                return new CoercedValue<>(Double.valueOf(dotFormattedValue));
            } catch (NumberFormatException e) {
                InteractionTracker.getInstance().recordException(e);
                return new CoercedValue<>(null);
            }
        }
    }
}
