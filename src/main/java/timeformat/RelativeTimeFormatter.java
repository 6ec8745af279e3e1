/*
 * Measures the gap from a fixed reference date and names it in the largest fitting TimeUnitRule.
 * durationTo gives the signed milliseconds, format(long) picks the unit, and format(Date) adds
 * "ago", "from now" or "just now". Added rules replace the defaults rather than joining them.
 */
package timeformat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timeunits.ClientNameFormatter;
import timeunits.DurationRule;
import timeunits.ElapsedRule;
import timeunits.FormatRule;
import timeunits.ResourceNamed;
import timeunits.TimeUnitRule;

/**
 * Writes the time between a reference date and another date in the largest unit that fits,
 * e.g. "3 hours". Without added rules it uses minutes, hours, days, months and years.
 */
public class RelativeTimeFormatter {

    private final Date reference;
    private final Locale locale;
    /**
     * Empty until addRule is called; while it is empty, activeRules builds the five default rules
     * anew on each call.
     */
    private final List<TimeUnitRule> rules = new ArrayList<>();

    public RelativeTimeFormatter(Date reference) {
        this(reference, Locale.getDefault());
    }

    public RelativeTimeFormatter(Date reference, Locale locale) {
        this.reference = reference;
        this.locale = locale;
    }

    private List<TimeUnitRule> activeRules() {
        // Once any rule is added, the defaults are gone: adding only an hour rule turns 30 seconds
        // into "" and 3 days into "72 hours".
        if (!rules.isEmpty()) {
            return rules;
        }
        List<TimeUnitRule> defaults = new ArrayList<>();
        defaults.add(new ClientNameFormatter());
        defaults.add(new FormatRule());
        defaults.add(new ResourceNamed());
        defaults.add(new DurationRule());
        defaults.add(new ElapsedRule());
        return defaults;
    }

    public void addRule(TimeUnitRule rule) {
        rules.add(rule);
    }

    /**
     * Milliseconds from the reference date to the given one; negative when it lies before.
     */
    public long durationTo(Date then) {
        return then.getTime() - reference.getTime();
    }

    /**
     * The duration in its largest whole unit, ignoring its sign. Empty when it is shorter than
     * the smallest unit.
     */
    public String format(long durationMillis) {
        // Math.abs(Long.MIN_VALUE) stays negative, so every count falls below one and the result
        // is empty.
        long length = Math.abs(durationMillis);
        TimeUnitRule best = null;
        // List order does not matter: the largest unit with a count of at least one wins, and a
        // later rule of equal size loses. E.g. 150,000 ms gives 2 minutes and 0 hours, so the
        // result is "2 minutes".
        for (TimeUnitRule rule : activeRules()) {
            if (rule.countIn(length) >= 1
                    && (best == null || rule.getMillisPerUnit() > best.getMillisPerUnit())) {
                best = rule;
            }
        }
        return best == null ? "" : best.format(best.countIn(length), locale);
    }

    /**
     * The date relative to the reference, e.g. "5 minutes ago" or "2 days from now"; a date
     * less than the smallest unit away reads "just now".
     */
    public String format(Date then) {
        long duration = durationTo(then);
        String length = format(duration);
        if (length.isEmpty()) {
            return "just now";
        }
        // A duration of zero also reads "just now"; a date 300,000 ms before the reference gives
        // "5 minutes ago".
        return duration < 0 ? length + " ago" : length + " from now";
    }
}
