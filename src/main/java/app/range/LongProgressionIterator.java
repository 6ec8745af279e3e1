/*
 * Long version of the progression iterator. It starts at first and adds step on each call until it
 * returns the value equal to last, then ends. When step points away from last, the sequence is
 * empty from the start. last must be an exact multiple of step away from first.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    private final long finalElement;
    private boolean hasNext;
    private long next;
    private final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // Positive steps need first ≤ last and non-positive steps need first ≥ last. Otherwise the
        // sequence is empty, and nextLong throws on its first call.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override // kotlin.collections.LongIterator
    public long nextLong() {
        long j = this.next;
        // Reaching the final element clears hasNext instead of advancing, so the next call throws
        // NoSuchElementException.
        if (j == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + j;
        }
        return j;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNext;
    }
}
