/*
 * Normalises a zoned date-time string by parsing it with TimeAdapter and reformatting the parsed
 * Date with TimeAdapter.formatDate; blank or unparseable input gives a null value instead of an
 * exception.
 */
package coercion;

import java.util.Date;

import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.StringUtils;

public class DateTimeCoercer implements ValueCoercer {
    @Override
    public CoercedValue coerce(String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return new CoercedValue<>(null);
        }

        Date date = TimeAdapter.parseZonedDateTime(value);
        if (date == null) {
            return new CoercedValue<>(null);
        }
        return new CoercedValue<>(TimeAdapter.formatDate(date));
    }
}
