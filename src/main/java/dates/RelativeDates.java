/*
 * Thin wrapper over the platform's DateUtils.getRelativeDateTimeString, bound to one Context
 * through the of() factory.
 */
package dates;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * Writes a past date relative to now in the device's language, e.g. "Yesterday, 14:05" or
 * "3 days ago, 09:30"; dates more than a week back are written as a date and time.
 */
public class RelativeDates {

    private final Context context;

    private RelativeDates(Context context) {
        this.context = context;
    }

    public static RelativeDates of(Context context) {
        return new RelativeDates(context);
    }

    public String format(Date date) {
        // DAY_IN_MILLIS makes days the finest relative unit, WEEK_IN_MILLIS is where the relative
        // form gives way to a date, and flags 0 keeps the default formatting; a null date throws.
        return DateUtils.getRelativeDateTimeString(context, date.getTime(), DateUtils.DAY_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, 0).toString();
    }
}
