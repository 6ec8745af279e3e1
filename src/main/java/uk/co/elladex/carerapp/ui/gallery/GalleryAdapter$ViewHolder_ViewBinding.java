/*
 * Binds a gallery cell's thumbnail, checkbox and video badge onto a GalleryAdapter.ViewHolder and
 * wires checkbox taps to onCheckboxClicked. unbind reverses this once: it clears the fields,
 * detaches the listener and drops the stored checkbox reference; a second call throws.
 */
package uk.co.elladex.carerapp.ui.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryAdapter.ViewHolder target;
    private View checkboxView;

    public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.listItemGallery_thumbnailView, "field 'thumbnailView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.listItemGallery_isSelectedView, "field 'isSelectedView' and method 'onCheckboxClicked'");
        target.isSelectedView = Utils.castView(view, R.id.listItemGallery_isSelectedView, "field 'isSelectedView'", CheckBox.class);
        // The checkbox view is kept here so unbind can still remove its listener after the
        // holder's field has been nulled.
        checkboxView = view;
        // The debouncing listener lets one tap through until the main thread moves on, so a burst
        // of quick taps fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked();
            }
        });
        target.isVideoView = Utils.findRequiredViewAsType(source, R.id.listItemGallery_isVideoView, "field 'isVideoView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailView = null;
        target.isSelectedView = null;
        target.isVideoView = null;

        // Removing the listener drops the anonymous class's hold on the holder.
        checkboxView.setOnClickListener(null);
        checkboxView = null;

    }
}
