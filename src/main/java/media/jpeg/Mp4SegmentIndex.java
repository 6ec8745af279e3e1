package media.jpeg;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/**
 * Represents a collection of media segments.
 *
 * <p>This is used to encapsulate the index of the MP4 payload of a motion photo.
 */
final class Mp4SegmentIndex {

    /** Information about a segment. */
    public static final class Mp4TrackInfo {
        /** The MIME type of the segment. */
        public final String mimeType;

        /** The name of the segment. */
        public final String name;

        /** The length of the segment, counted back from the start of the following segment. */
        public final long startOffset;

        /** The padding at the end of the segment; only used for the first segment. */
        public final long endOffset;

        public Mp4TrackInfo(String mimeType, String name, long startOffset, long endOffset) {
            this.mimeType = mimeType;
            this.name = name;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }

    public final long durationUs;
    public final List segments;

    public Mp4SegmentIndex(long durationUs, List segments) {
        this.durationUs = durationUs;
        this.segments = segments;
    }

    /**
     * Returns a {@link MotionPhotoMetadata} instance for a file of the given total length, or null if the
     * segments do not describe both a primary image and a video.
     */
    public MotionPhotoMetadata computeMotionPhotoDescription(long totalFileSizeBytes) {
        // A description needs both a primary image segment and at least one other segment.
        if (segments.size() < 2) {
            // At least two segments are needed.
            return null;
        }
        long primaryImageStartPositionBytes = -1;
        long primaryImageEndPositionBytes = -1;
        long videoStartPositionBytes = -1;
        long videoLengthBytes = -1;
        // We should only inject the video of the first MP4 media.
        boolean foundFirstMp4 = false;

        // The segments are laid out at the end of the file. As we traverse backwards,
        // the endPosition of a segment will be the latest subtracted result of the subsequent
        // segment's startPosition.
        long nextSegmentStartPositionFromEndOfFile = totalFileSizeBytes;
        for (int i = segments.size() - 1; i >= 0; i--) {
            // The raw list must hold only Mp4TrackInfo, or this cast throws.
            Mp4SegmentIndex.Mp4TrackInfo segment = (Mp4SegmentIndex.Mp4TrackInfo) segments.get(i);
            foundFirstMp4 |= "video/mp4".equals(segment.mimeType);
            long endPositionFromEndOfFile, startPositionFromEndOfFile;
            boolean isLastSegment = i == 0;
            if (isLastSegment) {
                endPositionFromEndOfFile = nextSegmentStartPositionFromEndOfFile - segment.endOffset;
                startPositionFromEndOfFile = 0;
            } else {
                startPositionFromEndOfFile = nextSegmentStartPositionFromEndOfFile - segment.startOffset;
                endPositionFromEndOfFile =
                        nextSegmentStartPositionFromEndOfFile;
            }
            // A lower-index match found later in the walk overwrites an earlier one. Example:
            // total size 10000, with segments [image, endOffset 0] and [video/mp4, startOffset
            // 3000]. At i=1 the video spans 7000 to 10000 with length 3000. At i=0 the primary
            // image spans 0 to 7000.
            if (foundFirstMp4 && startPositionFromEndOfFile != endPositionFromEndOfFile) {
                // This is a non-empty video segment
                videoStartPositionBytes = startPositionFromEndOfFile;
                videoLengthBytes = endPositionFromEndOfFile - startPositionFromEndOfFile;
                foundFirstMp4 = false;
            }

            if (isLastSegment) {
                primaryImageStartPositionBytes = startPositionFromEndOfFile;
                primaryImageEndPositionBytes = endPositionFromEndOfFile;
            }
            nextSegmentStartPositionFromEndOfFile = startPositionFromEndOfFile;
        }

        // Null is returned unless both the video and the primary image positions were set.
        if (videoStartPositionBytes == -1
                || videoLengthBytes == -1
                || primaryImageStartPositionBytes == -1
                || primaryImageEndPositionBytes == -1) {
            // Error case - The video segment should be found.
            return null;
        }
        return new MotionPhotoMetadata(
                primaryImageStartPositionBytes,
                primaryImageEndPositionBytes,
                durationUs,
                videoStartPositionBytes,
                videoLengthBytes);
    }
}
