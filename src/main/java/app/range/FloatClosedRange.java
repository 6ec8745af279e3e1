/*
 * Closed float interval with both ends inclusive. Its Comparable methods cast their arguments to
 * Number, so any non-Number value throws ClassCastException. Emptiness drives equals and hashCode:
 * all empty ranges compare equal and share one hash code.
 */
package app.range;

final class FloatClosedRange implements ComparableClosedRange {
    private final float endInclusive;
    private final float start;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public Float getStart() {
        return Float.valueOf(this.start);
    }

    /**
     * Both ends are included. For 1..2, both 1 and 2 are contained, while 2.5 is not.
     */
    public boolean containsValue(float f) {
        return f >= this.start && f <= this.endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return floatLessThanOrEqual(((Number) comparable).floatValue(), ((Number) comparable2).floatValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FloatClosedRange) {
            // Bounds are compared only when at least one side is non-empty. So 3..1 equals 5..2,
            // because both are empty.
            if (!isEmpty() || !((FloatClosedRange) obj).isEmpty()) {
                FloatClosedRange floatClosedRange = (FloatClosedRange) obj;
                if (this.start != floatClosedRange.start || this.endInclusive != floatClosedRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean contains(Comparable comparable) {
        return containsValue(((Number) comparable).floatValue());
    }

    public boolean floatLessThanOrEqual(float f, float f2) {
        return f <= f2;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        if (isEmpty()) {
            return -1;
        }
        return (Float.hashCode(this.start) * 31) + Float.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound makes the comparison false and the range
        // empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
