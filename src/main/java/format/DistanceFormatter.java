package format;

import java.util.Date;
import java.util.Locale;

/**
 * Describes the time between a date and a reference date in words, to the nearest whole number of
 * minutes, hours or days, with how that number was rounded: "exactly 2 hours", "almost exactly
 * 2 hours" (less than a minute short), "almost 2 hours", "over 2 hours", "less than a minute".
 */
public class DistanceFormatter {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Date reference;
    private final Locale locale;

    public DistanceFormatter(Date reference, Locale locale) {
        this.reference = reference;
        this.locale = locale;
    }

    /**
     * The distance is the same whichever of the two dates comes first.
     */
    public String format(Date date) {
        long distance = Math.abs(reference.getTime() - date.getTime());
        if (distance < MINUTE / 2) {
            return "less than a minute";
        }

        long unit;
        String singular;
        String plural;
        if (distance < HOUR - MINUTE / 2) {
            unit = MINUTE;
            singular = "minute";
            plural = "minutes";
        } else if (distance < DAY - HOUR / 2) {
            unit = HOUR;
            singular = "hour";
            plural = "hours";
        } else {
            unit = DAY;
            singular = "day";
            plural = "days";
        }

        long count = Math.max(1, Math.round((double) distance / unit));
        long remainder = distance - count * unit;
        // Minutes are counted to the second, hours and days to the minute.
        long precision = unit == MINUTE ? SECOND : MINUTE;

        String qualifier;
        if (remainder == 0) {
            qualifier = "exactly";
        } else if (remainder < 0) {
            qualifier = -remainder < precision ? "almost exactly" : "almost";
        } else {
            qualifier = remainder < precision ? "exactly" : "over";
        }

        return String.format(locale, "%s %d %s", qualifier, count, count == 1 ? singular : plural);
    }
}
