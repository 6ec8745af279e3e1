/*
 * Normalises a date string for storage. The zoned date-time parser is tried first and a strict
 * plain-date parse second, and the first Date obtained is written back out through
 * TimeAdapter.formatDate.
 */
package coercion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.StringUtils;
import app.util.DateFormats;

public class DateCoercer implements ValueCoercer {
    @Override
    public CoercedValue coerce(String value) {
        // Null, empty and unparseable input all give a CoercedValue wrapping null.
        if (StringUtils.isNullOrEmpty(value)) {
            return new CoercedValue<>(null);
        }

        // A date arrives either as an ISO 8601 date-time with an offset or as a plain yyyy-MM-dd
        // date, which is read as the start of that day.
        Date date = TimeAdapter.parseZonedDateTime(value);
        if (date == null) {
            date = parseIsoDate(value);
        }
        if (date == null) {
            return new CoercedValue<>(null);
        }
        // Stored in the same ISO text as date-times, through TimeAdapter.formatDate.
        return new CoercedValue<>(TimeAdapter.formatDate(date));
    }

    /**
     * Strict parsing, so an impossible date such as 2021-02-30 fails instead of rolling over into
     * March. The parse uses the device's default time zone, as SimpleDateFormat does unless told
     * otherwise, and the English locale.
     */
    private static Date parseIsoDate(String value) {
        SimpleDateFormat format = new SimpleDateFormat(DateFormats.isoDate, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
