/*
 * Walks an int progression from first towards last by step. The constructor marks the sequence
 * empty when step points away from last. nextInt stops only when the current value equals last
 * exactly, so last must be reachable from first in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int finalElement;
    private boolean hasNext;
    private int next;
    private final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // Empty case: with (5, 1, 1), hasNext starts false and next holds last. The first nextInt
        // then sees the final element with hasNext already false, and throws.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override // kotlin.collections.IntIterator
    public int nextInt() {
        // Trace of (1, 5, 2): the calls return 1, then 3, then 5, and the third call clears
        // hasNext. Trace of (5, 1, -2): the calls return 5, 3, 1.
        int i = this.next;
        if (i == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNext;
    }
}
