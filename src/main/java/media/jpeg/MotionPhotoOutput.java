/*
 * Forwards every call to a wrapped ExtractorOutput. The only change is to the seek map, whose seek
 * point positions are increased by a fixed offset, while seekability and duration pass through
 * unchanged. This lets positions computed inside an embedded payload point to the right place in
 * the enclosing file.
 */
package media.jpeg;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Output that shifts the positions of the seek map by the given offset.
 */
public final class MotionPhotoOutput implements ExtractorOutput {

    private final ExtractorOutput delegate;
    /**
     * Number of bytes added to each seek point position, in the JPEG extractor's case the start of
     * the embedded video.
     */
    private final long offset;

    public MotionPhotoOutput(long offset, ExtractorOutput delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return delegate.track(id, type);
    }

    @Override
    public void seekMap(final SeekMap seekMap) {
        delegate.seekMap(
                new SeekMap() {

                    @Override
                    public boolean isSeekable() {
                        return seekMap.isSeekable();
                    }

                    @Override
                    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                        // Both the first and second seek points are shifted, and their times are
                        // kept. For example, with an offset of 5000, a point at position 200
                        // becomes 5200.
                        SeekMap.SeekPoints seekPoint = seekMap.getSeekPoints(timeUs);
                        return new SeekMap.SeekPoints(
                                new SeekPoint(
                                        seekPoint.first.timeUs,
                                        seekPoint.first.position + offset),
                                new SeekPoint(
                                        seekPoint.second.timeUs,
                                        seekPoint.second.position + offset));
                    }

                    @Override
                    public long getDurationUs() {
                        return seekMap.getDurationUs();
                    }
                });
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }
}
