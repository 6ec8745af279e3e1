package media.jpeg;

import F1.l_2;
import F1.u_2;

/**
 * A wrapper for {@link l_2} that holds a non-zero position offset.
 *
 * <p>The reported length and positions are shifted back by the offset.
 */
final class OffsetInputReader extends u_2 {

    /**
     * Positions and lengths are reported minus the offset. With an offset of 5000, a delegate at
     * byte 5200 reports 200.
     */
    private final long offset;

    /**
     * @param delegate The input from which to obtain data.
     * @param offset The offset to be used.
     */
    public OffsetInputReader(l_2 delegate, long offset) {
        super(delegate);
        // The delegate must already be at or past the offset, so the reported position starts
        // non-negative.
        x2.a_2.a(delegate.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long getLength() {
        return super.getLength() - offset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - offset;
    }

    @Override
    public long i() {
        // This value is shifted by the same offset so it stays consistent with getPosition.
        return super.i() - offset;
    }
}
