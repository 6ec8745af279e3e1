package app.range;

/**
 * Shared base type for ranges implementing ClosedBounds.
 */
public abstract class RangeBase implements ClosedBounds {
}
