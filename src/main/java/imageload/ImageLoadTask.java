/*
 * Loads one image over HTTP into an ImageView, working with LoadingDrawable so that only the
 * newest load for a view can set its picture. The view shows a LoadingDrawable that points at its
 * task, and isLoadNeeded reads that drawable to skip a repeat of the same address or cancel a load
 * of another one. The download runs in doInBackground, and onPostExecute sets the bitmap only if
 * the view still points at this task. Both links are weak, so a pending load does not keep the
 * view alive.
 */
package imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one picture off the main thread and puts it into an image view, unless the view has
 * been given another picture to load in the meantime.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> viewReference;
    /**
     * Set when the download starts, on the worker thread.
     */
    private volatile String url;

    public ImageLoadTask(Context context, ImageView view) {
        this.viewReference = new WeakReference<>(view);
    }

    /**
     * Null when the view is null, shows any other drawable, or its task has been collected.
     */
    private static ImageLoadTask findTask(ImageView view) {
        if (view != null) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof LoadingDrawable) {
                return ((LoadingDrawable) drawable).getTask();
            }
        }
        return null;
    }

    /**
     * False when the view is already loading this address. A load of another address for the
     * view is cancelled, since its picture is no longer wanted.
     */
    public static boolean isLoadNeeded(String url, ImageView view) {
        ImageLoadTask task = findTask(view);
        if (task != null) {
            // A task that has not started yet still has url null, so it is cancelled and a new
            // load is asked for, even for the same address.
            if (task.url != null && task.url.equals(url)) {
                return false;
            }
            // cancel(true) may interrupt the worker mid-download; the picture of that task then
            // never reaches the view.
            task.cancel(true);
        }
        return true;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Written here, on the worker thread, so isLoadNeeded sees the address only once the
        // download has begun; volatile makes the write visible to the main thread.
        url = params[0];
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, such as 404, gives no bitmap.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream stream = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, and onPostExecute skips a
                // null bitmap.
                return BitmapFactory.decodeStream(stream);
            }
        } catch (IOException e) {
            // Network failures also give null, so the loading colour stays in the view.
            return null;
        } finally {
            // The connection is released on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A cancelled load never touches the view.
        if (isCancelled()) {
            return;
        }
        ImageView view = viewReference.get();
        // Only the task the view still points at may set its picture.
        if (view != null && findTask(view) == this && bitmap != null) {
            // The bitmap replaces the LoadingDrawable, so later findTask calls on this view return
            // null and any new address counts as needed.
            view.setImageBitmap(bitmap);
        }
    }
}
