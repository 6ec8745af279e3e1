/*
 * Closed range that adds a membership check and an ordering test between two values.
 */
package app.range;

public interface ComparableClosedRange extends ClosedBounds {
    boolean contains(Comparable value);

    @Override
    boolean isEmpty();

    boolean lessThanOrEqual(Comparable a, Comparable b);
}
