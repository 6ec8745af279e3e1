/*
 * Read-only bounds of a closed range: inclusive start, end and an emptiness test.
 */
package app.range;

public interface ClosedBounds {
    Comparable getEndInclusive();

    Comparable getStart();

    boolean isEmpty();
}
