/*
 * A 3,600,000 ms unit named hour or hours; one of the default rules.
 */
package timeunits;

/**
 * Hours.
 */
public class FormatRule extends TimeUnitRule {

    public FormatRule() {
        super(3_600_000L, "hour", "hours");
    }
}
