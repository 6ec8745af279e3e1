/*
 * Turns a checkbox string into a Boolean: only "true", in any letter case, gives true; anything
 * else, null included, gives false.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

public class CheckboxCoercer implements ValueCoercer {

    @Override
    public CoercedValue coerce(String input) {
        return new CoercedValue<>(Boolean.valueOf(input));
    }
}
