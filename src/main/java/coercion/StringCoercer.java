/*
 * Passes the input through unchanged as the coerced value, null included.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

public class StringCoercer implements ValueCoercer {

    @Override
    public CoercedValue coerce(String input) {
        return new CoercedValue<>(input);
    }
}
