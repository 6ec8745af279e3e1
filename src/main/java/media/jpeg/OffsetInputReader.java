package media.jpeg;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A wrapper for {@link ExtractorInput} that holds a non-zero position offset.
 *
 * <p>The reported length and positions are shifted back by the offset.
 */
final class OffsetInputReader extends ForwardingExtractorInput {

    /**
     * Positions and lengths are reported minus the offset. With an offset of 5000, a delegate at
     * byte 5200 reports 200.
     */
    private final long offset;

    /**
     * @param delegate The input from which to obtain data.
     * @param offset The offset to be used.
     */
    public OffsetInputReader(ExtractorInput delegate, long offset) {
        super(delegate);
        // The delegate must already be at or past the offset, so the reported position starts
        // non-negative.
        Assertions.checkArgument(delegate.getPosition() >= offset);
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
    public long getPeekPosition() {
        // This value is shifted by the same offset so it stays consistent with getPosition.
        return super.getPeekPosition() - offset;
    }
}
