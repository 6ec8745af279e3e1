/*
 * Common contract for turning one raw string into a CoercedValue.
 */
package coercion;

import uk.co.elladex.carerapp.data.model.CoercedValue;

public interface ValueCoercer {
    CoercedValue coerce(String value);
}
