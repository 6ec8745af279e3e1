/*
 * 31,556,952,000 ms is 365.2425 days, named year or years; one of the default rules.
 */
package timeunits;

/**
 * Years of the average Gregorian length.
 */
public class ElapsedRule extends TimeUnitRule {

    public ElapsedRule() {
        super(31_556_952_000L, "year", "years");
    }
}
