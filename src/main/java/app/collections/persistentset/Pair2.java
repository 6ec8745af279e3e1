package app.collections.persistentset;

import sentinel.Sentinel;

/**
 * Immutable pair in which Sentinel.UNSET marks an empty slot, so null still counts as a stored
 * value. withFirst and withSecond return new instances and leave this one unchanged.
 */
public final class Pair2 {
    private final Object first;
    private final Object second;

    public final boolean hasSecond() {
        return this.second != Sentinel.UNSET;
    }

    public final boolean hasFirst() {
        return this.first != Sentinel.UNSET;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Pair2 withSecond(Object second) {
        return new Pair2(this.first, second);
    }

    public final Pair2 withFirst(Object first) {
        return new Pair2(first, this.second);
    }

    public Pair2() {
        this(Sentinel.UNSET, Sentinel.UNSET);
    }

    public Pair2(Object first, Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    public Pair2(Object first) {
        this(first, Sentinel.UNSET);
    }
}
