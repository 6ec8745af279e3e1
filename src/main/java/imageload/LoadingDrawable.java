/*
 * Pairs the loading colour with a weak link to the ImageLoadTask filling the same view.
 */
package imageload;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * Plain colour shown in an image view while its picture downloads. It remembers the download, so
 * a later request for the same view can find and cancel it.
 */
public class LoadingDrawable extends ColorDrawable {

    /**
     * Weak, so the drawable does not keep a task alive; once it is collected, getTask returns null
     * and the view counts as not loading.
     */
    private final WeakReference<ImageLoadTask> taskReference;

    public LoadingDrawable(Resources resources, ImageLoadTask task) {
        super(resources.getColor(uk.co.elladex.carerapp.R.color.image_loading_background));
        this.taskReference = new WeakReference<>(task);
    }

    public ImageLoadTask getTask() {
        return taskReference.get();
    }
}
