/*
 * An 86,400,000 ms unit, 24 hours, named day or days; one of the default rules.
 */
package timeunits;

/**
 * Days.
 */
public class ResourceNamed extends TimeUnitRule {

    public ResourceNamed() {
        super(86_400_000L, "day", "days");
    }
}
