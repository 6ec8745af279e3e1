/*
 * 2,629,746,000 ms, 30.436875 days, named month or months; one of the default rules.
 */
package timeunits;

/**
 * Months, counted as a twelfth of the average Gregorian year.
 */
public class DurationRule extends TimeUnitRule {

    public DurationRule() {
        super(2_629_746_000L, "month", "months");
    }
}
