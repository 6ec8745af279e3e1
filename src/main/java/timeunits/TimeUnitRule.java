/*
 * Holds a unit's length and names. RelativeTimeFormatter compares getMillisPerUnit across rules,
 * then asks the chosen rule for countIn and format.
 */
package timeunits;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One unit a relative time can be written in: its length, and its name for a given count.
 */
public abstract class TimeUnitRule {

    private final long millisPerUnit;
    private final String singular;
    private final String plural;

    protected TimeUnitRule(long millisPerUnit, String singular, String plural) {
        this.millisPerUnit = millisPerUnit;
        this.singular = singular;
        this.plural = plural;
    }

    public long getMillisPerUnit() {
        return millisPerUnit;
    }

    /**
     * Whole units in the duration, e.g. 150 seconds are 2 minutes.
     */
    public long countIn(long durationMillis) {
        // Integer division truncates toward zero, so 59,999 ms gives 0 minutes; a unit length of
        // zero throws ArithmeticException.
        return durationMillis / millisPerUnit;
    }

    /**
     * The count is written with the locale's digits and grouping, e.g. "1 minute", "2 minutes".
     */
    public String format(long count, Locale locale) {
        // Only a count of exactly 1 takes the singular; 0 and -1 take the plural.
        return NumberFormat.getIntegerInstance(locale).format(count) + " " + (count == 1 ? singular : plural);
    }
}
