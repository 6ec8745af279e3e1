package gallery;

/**
 * An image or video in the device's media store: its row id, its file path and its media type
 * (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO). Items are equal when their
 * row ids are, so a selection still matches after the list is read again.
 */
public class MediaItem {

    private final long id;
    private final String path;
    private final int mediaType;

    public MediaItem(long id, String path, int mediaType) {
        this.id = id;
        this.path = path;
        this.mediaType = mediaType;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && ((MediaItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
