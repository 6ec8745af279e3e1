/*
 * A 60,000 ms unit named minute or minutes; one of the default rules.
 */
package timeunits;

/**
 * Minutes.
 */
public class ClientNameFormatter extends TimeUnitRule {

    public ClientNameFormatter() {
        super(60_000L, "minute", "minutes");
    }
}
