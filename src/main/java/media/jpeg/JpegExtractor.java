/*
 * Extracts JPEG files through a state machine, one step per read call. sniff accepts a
 * start-of-image marker, an optional APP0 segment, then an APP1 segment whose body begins with
 * "Exif" and two zero bytes. read walks the markers and segments, looking in APP1 for an XMP
 * packet that locates an embedded video. At start-of-scan with no video, it emits a JPEG image
 * track and an unseekable seek map, then ends. With a video, it seeks to its offset and sniffs the
 * MP4 there, then hands every later read to an Mp4Extractor. OffsetInputReader and
 * MotionPhotoOutput shift positions between the payload and the file.
 */
package media.jpeg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Extracts data from the JPEG container format.
 */
public final class JpegExtractor implements Extractor {

    /**
     * The state decides what each call to read() reads. Each call advances by at most one step.
     */
    private static final int STATE_READING_MARKER = 0;
    /**
     * The usual cycle is marker, then length, then APP1 segment, then back to marker, until a
     * start-of-scan marker leads to extracting or ending.
     */
    private static final int STATE_READING_SEGMENT_LENGTH = 1;
    private static final int STATE_READING_APP1 = 2;
    private static final int STATE_EXTRACTING = 4;
    private static final int STATE_OUTPUTTING_IMAGE = 5;
    private static final int STATE_ENDED = 6;

    /**
     * Six bytes covers the longest fixed read, the Exif header check. Two-byte marker and length
     * reads and the one-byte end check reuse it.
     */
    private final ParsableByteArray scratch;

    private ExtractorOutput output;
    private int state;
    private int segmentLength;
    private int marker;
    /**
     * -1 means no embedded video has been found. It is set only together with
     * motionPhotoDescription.
     */
    private long motionPhotoOffset;
    private Mp4Extractor mp4Extractor;
    private ExtractorInput extractorInput;
    /**
     * Wraps the current input so that the MP4 extractor sees the payload start as position 0.
     */
    private OffsetInputReader reader;
    private MotionPhotoMetadata motionPhotoDescription;

    public JpegExtractor() {
        scratch = new ParsableByteArray(6);
        motionPhotoOffset = -1;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts parsing at the first marker and drops the MP4 extractor. In the
        // outputting state the seek goes to the MP4 extractor; in any other state nothing changes.
        if (position == 0) {
            state = STATE_READING_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_OUTPUTTING_IMAGE) { // Seeked after jpeg finished
            Assertions.checkNotNull(mp4Extractor).seek(position,timeUs);
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // 0xFFD8 is the JPEG start-of-image marker. sniff only peeks, so the read position does
        // not move.
        if (readMarker(input) != 0xFFD8) {
            return false;
        }
        marker = readMarker(input);
        if (marker == 0xFFE0 /* App0 */) {
            // Skips the APP0 body so that the next peeked marker is the one that follows it.
            skipSegmentLength(input);
            marker = readMarker(input);
        }
        if (marker != 0xFFE1 /* APP1 */) {
            return false;
        }
        // Steps over APP1's two-byte length field, then peeks the six-byte Exif identifier.
        input.advancePeekPosition(2);
        scratch.reset(6);
        input.peekFully(scratch.getData(), 0, 6);
        return scratch.readUnsignedInt() == 0x45786966L /* Exif */ && scratch.readUnsignedShort() == 0;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Returns 0 to continue, 1 when seekPosition has been set and the caller must seek, and -1
        // at the end.
        switch (state) {
            case STATE_READING_MARKER:
                readSegmentMarker(input);
                return 0;
            case STATE_READING_SEGMENT_LENGTH:
                readSegmentSize(input);
                return 0;
            case STATE_READING_APP1:
                readApp1Segment(input);
                return 0;
            case STATE_EXTRACTING:
                long inputPosition = input.getPosition();
                // First arrival in this state asks the caller to seek to the payload. The next
                // call, now at the offset, extracts it.
                if (inputPosition != motionPhotoOffset) {
                    seekPosition.position = motionPhotoOffset;
                    return 1;
                }
                extractMp4Payload(input);
                return 0;
            case STATE_OUTPUTTING_IMAGE:
                // Re-wrap the input when it differs from the one wrapped before.
                if (reader == null || input != extractorInput) {
                    extractorInput = input;
                    reader = new OffsetInputReader(input, motionPhotoOffset);
                }
                int result = Assertions.checkNotNull(mp4Extractor).read(reader, seekPosition);
                if (result == 1) {
                    // The MP4 extractor's seek requests are relative to the payload. For example,
                    // with an offset of 100000, a request for position 500 becomes 100500 in the
                    // file.
                    seekPosition.position += motionPhotoOffset;
                }
                return result;
            case STATE_ENDED:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void release() {
        Mp4Extractor mp4Extractor = this.mp4Extractor;
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }

    private void skipSegmentLength(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        // The length field counts its own two bytes. For example, a value of 16 means 14 more
        // bytes after the field.
        input.advancePeekPosition(scratch.readUnsignedShort() - 2);
    }

    private int readMarker(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        return scratch.readUnsignedShort();
    }

    private void readSegmentMarker(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        marker = scratch.readUnsignedShort();

        // 0xFFDA is start-of-scan. The XMP segments must come before it, because extraction or
        // ending starts here.
        if (marker == 0xFFDA /* SOS */){
            if (motionPhotoOffset != -1) { // There is an embedded MP4 payload
                this.state = STATE_EXTRACTING;
            } else {
                // There's no specified MP4 payload, so let's stop here.
                endExtraction();
            }
        } else if ((marker < 0xFFD0 || marker > 0xFFD9) && marker != 0xFF01) { // Not a standalone marker
            // Markers 0xFFD0 to 0xFFD9 and 0xFF01 have no length, so for them the state stays put
            // and the next read takes another marker.
            this.state = STATE_READING_SEGMENT_LENGTH;
        }
    }

    private void readSegmentSize(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        // Subtracts the two length bytes themselves. Every segment passes through the APP1 state,
        // which skips it unless the marker is APP1.
        segmentLength = scratch.readUnsignedShort() - 2;
        this.state = STATE_READING_APP1;
    }

    private void readApp1Segment(ExtractorInput input) throws IOException {
        // Only the first APP1 whose leading string is the XMP namespace identifier is parsed.
        // Later ones are read and ignored.
        if (marker == 0xFFE1) { // App1
            ParsableByteArray scratch = new ParsableByteArray(segmentLength);
            input.readFully(scratch.getData(), 0, segmentLength);
            if (motionPhotoDescription == null
                    && "http://ns.adobe.com/xap/1.0/".equals(scratch.readNullTerminatedString())) {
                String xmpString = scratch.readNullTerminatedString();
                if (xmpString != null) {
                    motionPhotoDescription =
                            getMotionPhotoDescription(xmpString, input.getLength());
                    if (motionPhotoDescription != null) {
                        motionPhotoOffset = motionPhotoDescription.videoStartPosition;
                    }
                }
            }
        } else {
            input.skipFully(segmentLength);
        }
        // Each segment, whether parsed or skipped, returns the machine to reading the next marker.
        this.state = STATE_READING_MARKER;
    }

    private static MotionPhotoMetadata getMotionPhotoDescription(String xmpString, long inputLength)
            throws IOException {
        if (inputLength == -1L) {
            // The description can only be computed for a known input length.
            return null;
        }

        Mp4SegmentIndex mp4SegmentIndex = MotionPhotoXmpParser.parse(xmpString);
        if (mp4SegmentIndex == null) {
            return null;
        }
        // Yields null when there are fewer than two segments or no non-empty video segment, which
        // leaves the offset at -1.
        return mp4SegmentIndex.computeMotionPhotoDescription(inputLength);
    }

    /**
     * Used both when there is no video and when the video is missing or not recognised. In these
     * cases the image track carries no metadata entries.
     */
    private void endExtraction() {
        outputImageTrack();
        Assertions.checkNotNull(output).endTracks();
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));

        state = STATE_ENDED;
    }

    private void extractMp4Payload(ExtractorInput input) throws IOException {
        // Check whether there's still data to be read.
        if (!input.peekFully(scratch.getData(), 0, 1, true)) {
            // We are at the end of the file. Stop extracting the MP4.
            endExtraction();
            return;
        }
        // We are at the beginning of the embedded MP4 file.
        input.resetPeekPosition();
        // Keeps an existing extractor rather than creating a new one.
        if (mp4Extractor == null) {
            mp4Extractor = new Mp4Extractor();
        }

        // The MP4 extractor reads through an input whose positions are relative to the payload.
        reader = new OffsetInputReader(input, motionPhotoOffset);

        // Only a recognised MP4 leads to the image track with metadata and the outputting state.
        // Otherwise extraction ends with a plain image track.
        if (mp4Extractor.sniff(reader)) {
            // Wrap the output so that the seek map points to the location of the MP4 data
            // within the JPEG data.
            mp4Extractor.init(new MotionPhotoOutput(motionPhotoOffset, Assertions.checkNotNull(output)));

            startImageOutput();
        } else {
            // The MP4 payload is not recognised. Stop extracting the MP4.
            endExtraction();
        }
    }

    private void startImageOutput() {
        // The description is never null here, because motionPhotoOffset stops being -1 only when a
        // description is stored.
        outputImageTrack(Assertions.checkNotNull(motionPhotoDescription));
        state = STATE_OUTPUTTING_IMAGE;
    }

    private void outputImageTrack(Metadata.Entry... mediaSegments) {
        // The image track receives only a format: the JPEG container MIME type plus whatever
        // metadata entries are passed in.
        Assertions.checkNotNull(output)
                .track(1024, 4)
                .format(
                        new Format.Builder()
                                .setContainerMimeType("image/jpeg")
                                .setMetadata(new Metadata(mediaSegments))
                                .build());
    }
}
