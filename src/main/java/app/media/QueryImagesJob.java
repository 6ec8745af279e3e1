/*
 * Queries MediaStore's external files table for image and video rows, newest first, and returns
 * them as MediaItems built from each row's id, file path and media type. execute() takes its
 * selection and sort order from the two private helpers, walks the cursor by position, converts
 * each row with readImage and then closes the cursor. A null cursor yields an empty list.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;

public class QueryImagesJob implements AsyncOperation {

    private final Context context;
    private final JobCallback callback;

    public QueryImagesJob(Context c, JobCallback callback) {
        this.context = c;
        this.callback = callback;
    }

    /**
     * Looks up the column indexes again for every row; the Images.Media _ID and DATA constants
     * name the same columns as the Files columns in the projection, so each lookup finds a
     * projected column.
     */
    private MediaItem readImage(Cursor c) {
        int idIndex = c.getColumnIndex(MediaStore.Images.Media._ID);
        int dataIndex = c.getColumnIndex(MediaStore.Images.Media.DATA);
        int mediaTypeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        long id = c.getLong(idIndex);
        String data = c.getString(dataIndex);
        int mediaType = c.getInt(mediaTypeIndex);
        return new MediaItem(id, data, mediaType);
    }

    @Override
    public JobCallback getCallback() {
        return callback;
    }

    @Override
    public List<MediaItem> execute() {
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
        };
        String selection = getSelection();
        Uri queryUri = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = context.getContentResolver();
        // No selection arguments are needed because getSelection builds its values into the
        // clause.
        Cursor cursor = contentResolver.query(
                queryUri,
                projection,
                selection,
                null,
                getSortOrder());
        List<MediaItem> items = new ArrayList<>();
        if (cursor != null) {
            // Moving by index from zero to getCount visits every row once, in the DATE_ADDED DESC
            // order the query asked for.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                items.add(readImage(cursor));
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Newest additions come first, so the returned list starts with the most recently added item.
     */
    private String getSortOrder() {
        return MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
    }

    /**
     * Keeps rows whose MEDIA_TYPE equals either the image or the video constant; rows of any other
     * media type are excluded.
     */
    private String getSelection() {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }
}
