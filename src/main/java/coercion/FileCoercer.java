/*
 * Always yields a null value, whatever input string is passed.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

public class FileCoercer implements ValueCoercer {

    @Override
    public CoercedValue coerce(String input) {
        return new CoercedValue<>(null);
    }
}
