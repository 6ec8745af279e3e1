package app.range;

/**
 * Shared base type for ranges extending ClosedRange.
 */
public abstract class RangeBase extends ClosedRange {
}
