/*
 * Binds GalleryActivity's three views from the layout and clears them again, layered on the parent
 * binding. The constructor lets the parent bind its fields first; unbind clears this class's
 * fields, then the parent's, and may run only once.
 */
package uk.co.elladex.carerapp.ui.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class GalleryActivity_ViewBinding extends ParentActivity_ViewBinding {
    private GalleryActivity target;

    public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so the layout
        // must hold all three ids.
        target.galleryImagesView = Utils.findRequiredViewAsType(source, R.id.activityGallery_galleryImagesView, "field 'galleryImagesView'", RecyclerView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.activityGallery_loaderView, "field 'loaderView'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.activityGallery_emptyView, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.galleryImagesView = null;
        target.loaderView = null;
        target.emptyView = null;

        super.unbind();
    }
}
