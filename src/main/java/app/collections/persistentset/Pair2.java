package app.collections.persistentset;

import kotlinx.collections.immutable.internal.EndOfChain;

/**
 * Immutable pair in which EndOfChain.INSTANCE marks an empty slot, so null still counts as a stored
 * value. withFirst and withSecond return new instances and leave this one unchanged.
 */
public final class Pair2 {
    private final Object first;
    private final Object second;

    public final boolean hasSecond() {
        return this.second != EndOfChain.INSTANCE;
    }

    public final boolean hasFirst() {
        return this.first != EndOfChain.INSTANCE;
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
        this(EndOfChain.INSTANCE, EndOfChain.INSTANCE);
    }

    public Pair2(Object first, Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    public Pair2(Object first) {
        this(first, EndOfChain.INSTANCE);
    }
}
