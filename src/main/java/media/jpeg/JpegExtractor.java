package media.jpeg;

import F1.k_2;
import F1.l_2;
import F1.m_2;
import F1.y_2;
import F1.z_2;

import com.google.android.exoplayer2.w0_2;

import java.io.IOException;

import x2.D_2;

/**
 * Extracts data from the JPEG container format.
 */
public final class JpegExtractor implements k_2 {

    /**
     * The state decides what each call to e() reads. Each call advances by at most one step.
     */
    private static final int STATE_READING_MARKER = 0;
    private static final int STATE_READING_SEGMENT_LENGTH = 1;
    private static final int STATE_READING_APP1 = 2;
    private static final int STATE_EXTRACTING = 4;
    private static final int STATE_OUTPUTTING_IMAGE = 5;
    private static final int STATE_ENDED = 6;

    private final D_2 scratch;

    private m_2 output;
    private int state;
    private int segmentLength;
    private int marker;
    private long motionPhotoOffset;
    private N1.k_2 mp4Extractor;
    private l_2 extractorInput;
    private OffsetInputReader reader;
    private X1.b_2 motionPhotoDescription;

    /**
     * The six-byte scratch buffer fits the Exif header check. An offset of -1 means no MP4 payload
     * has been found.
     */
    public JpegExtractor() {
        scratch = new D_2(6);
        motionPhotoOffset = -1;
    }

    @Override
    public void c(m_2 output) {
        this.output = output;
    }

    @Override
    public void a(long position, long timeUs) {
        // Seeking to 0 restarts parsing from the first marker and drops the MP4 extractor. Any
        // other seek is forwarded only once the image has been output.
        if (position == 0) {
            state = STATE_READING_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_OUTPUTTING_IMAGE) { // Seeked after jpeg finished
            x2.a_2.e(mp4Extractor).a(position,timeUs);
        }
    }

    @Override
    public boolean d(l_2 input) throws IOException {
        if (readMarker(input) != 0xFFD8) {
            return false;
        }
        marker = readMarker(input);
        if (marker == 0xFFE0 /* App0 */) {
            skipSegmentLength(input);
            marker = readMarker(input);
        }
        if (marker != 0xFFE1 /* APP1 */) {
            return false;
        }
        input.k(2);
        scratch.O(6);
        input.r(scratch.e(), 0, 6);
        return scratch.H() == 0x45786966L /* Exif */ && scratch.L() == 0;
    }

    @Override
    public int e(l_2 input, y_2 seekPosition) throws IOException {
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
                // The MP4 payload must be read from its own offset, so first request a seek there.
                if (inputPosition != motionPhotoOffset) {
                    seekPosition.a = motionPhotoOffset;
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
                int result = x2.a_2.e(mp4Extractor).e(reader, seekPosition);
                // The MP4 extractor requests seeks relative to the payload. Adding the offset
                // makes them file positions: with an offset of 7000, a request for byte 48 becomes
                // 7048.
                if (result == 1) {
                    seekPosition.a += motionPhotoOffset;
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
        N1.k_2 mp4Extractor = this.mp4Extractor;
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }

    private void skipSegmentLength(l_2 input) throws IOException {
        scratch.O(2);
        input.r(scratch.e(), 0, 2);
        input.k(scratch.L() - 2);
    }

    private int readMarker(l_2 input) throws IOException {
        scratch.O(2);
        input.r(scratch.e(), 0, 2);
        return scratch.L();
    }

    /**
     * On SOS, extraction moves to the payload if an offset is known and otherwise ends.
     */
    private void readSegmentMarker(l_2 input) throws IOException {
        scratch.O(2);
        input.readFully(scratch.e(), 0, 2);
        marker = scratch.L();

        if (marker == 0xFFDA /* SOS */){
            if (motionPhotoOffset != -1) { // There is an embedded MP4 payload
                this.state = STATE_EXTRACTING;
            } else {
                // There's no specified MP4 payload, so let's stop here.
                endExtraction();
            }
        } else if ((marker < 0xFFD0 || marker > 0xFFD9) && marker != 0xFF01) { // Not a standalone marker
            this.state = STATE_READING_SEGMENT_LENGTH;
        }
    }

    private void readSegmentSize(l_2 input) throws IOException {
        scratch.O(2);
        input.readFully(scratch.e(), 0, 2);
        // The length field counts its own two bytes. A value of 0x0010 leaves 14 bytes of payload.
        segmentLength = scratch.L() - 2;
        this.state = STATE_READING_APP1;
    }

    /**
     * Only the first XMP APP1 segment that yields a description sets the offset. Other segments
     * are skipped, and reading always returns to the marker state.
     */
    private void readApp1Segment(l_2 input) throws IOException {
        if (marker == 0xFFE1) { // App1
            D_2 scratch = new D_2(segmentLength);
            input.readFully(scratch.e(), 0, segmentLength);
            if (motionPhotoDescription == null
                    && "http://ns.adobe.com/xap/1.0/".equals(scratch.z())) {
                String xmpString = scratch.z();
                if (xmpString != null) {
                    motionPhotoDescription =
                            getMotionPhotoDescription(xmpString, input.getLength());
                    if (motionPhotoDescription != null) {
                        motionPhotoOffset = motionPhotoDescription.e;
                    }
                }
            }
        } else {
            input.o(segmentLength);
        }
        this.state = STATE_READING_MARKER;
    }

    private static X1.b_2 getMotionPhotoDescription(String xmpString, long inputLength)
            throws IOException {
        if (inputLength == -1L) {
            // The description can only be computed for a known input length.
            return null;
        }

        Mp4SegmentIndex mp4SegmentIndex = MotionPhotoXmpParser.parse(xmpString);
        if (mp4SegmentIndex == null) {
            return null;
        }
        return mp4SegmentIndex.computeMotionPhotoDescription(inputLength);
    }

    private void endExtraction() {
        outputImageTrack();
        x2.a_2.e(output).r();
        output.o(new z_2.b_2(-9223372036854775807L));

        state = STATE_ENDED;
    }

    private void extractMp4Payload(l_2 input) throws IOException {
        // Check whether there's still data to be read.
        if (!input.a(scratch.e(), 0, 1, true)) {
            // We are at the end of the file. Stop extracting the MP4.
            endExtraction();
            return;
        }
        // We are at the beginning of the embedded MP4 file.
        input.c();
        // The extractor is reused if it already exists.
        if (mp4Extractor == null) {
            mp4Extractor = new N1.k_2();
        }

        // The MP4 extractor reads through an input whose positions are relative to the payload.
        reader = new OffsetInputReader(input, motionPhotoOffset);

        if (mp4Extractor.d(reader)) {
            // Wrap the output so that the seek map points to the location of the MP4 data
            // within the JPEG data.
            mp4Extractor.c(new MotionPhotoOutput(motionPhotoOffset, x2.a_2.e(output)));

            startImageOutput();
        } else {
            // The MP4 payload is not recognised. Stop extracting the MP4.
            endExtraction();
        }
    }

    /**
     * motionPhotoDescription is non-null here, because the offset is only set together with it.
     */
    private void startImageOutput() {
        outputImageTrack(x2.a_2.e(motionPhotoDescription));
        state = STATE_OUTPUTTING_IMAGE;
    }

    /**
     * With no segments, as from endExtraction, the image track carries no motion photo metadata.
     */
    private void outputImageTrack(R1.a_2.b_2... mediaSegments) {
        x2.a_2.e(output)
                .a(1024, 4)
                .e(
                        new w0_2.b_2()
                                .M("image/jpeg")
                                .Z(new R1.a_2(mediaSegments))
                                .G());
    }
}
