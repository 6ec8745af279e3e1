/*
 * Deletes each given MediaStore entry by appending its id to the external files content URI and
 * passing that URI to the ContentResolver, then returns TRUE once the loop ends.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import gallery.MediaItem;

import java.util.List;

import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;

public class DeleteImagesJob implements AsyncOperation {

    private final Context context;
    private final List<MediaItem> items;
    private final JobCallback callback;

    public DeleteImagesJob(Context context, List<MediaItem> items, JobCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public JobCallback getCallback() {
        return callback;
    }

    @Override
    public Boolean execute() {
        ContentResolver resolver = context.getContentResolver();
        for (MediaItem item : items) {
            // Ids are appended to the external files URI, which covers both images and videos, so
            // each item must carry a MediaStore row id.
            Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
                    item.getId());
            // The row count that delete returns is discarded, so an id with no matching row
            // removes nothing and is not reported.
            resolver.delete(uri, null, null);
        }
        // An empty list deletes nothing and still yields TRUE.
        return Boolean.TRUE;
    }

}
