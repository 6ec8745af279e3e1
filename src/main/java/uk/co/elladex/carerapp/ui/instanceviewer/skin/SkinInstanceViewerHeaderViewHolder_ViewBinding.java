/*
 * Finds each of the header holder's views by id and writes it into the matching field, and routes
 * clicks on the show/hide pill to visibilityClicked. Each lookup fails with an error naming the
 * field when the id is absent, and typed lookups also cast to the declared class. unbind may run
 * once: it clears every field and detaches the click listener, and a second call throws.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceViewerHeaderViewHolder_ViewBinding implements Unbinder {
    private SkinInstanceViewerHeaderViewHolder target;
    /**
     * A separate reference to the pill is kept because unbind clears the holder's field before it
     * needs to remove the listener.
     */
    private View showLocationHolderView;

    public SkinInstanceViewerHeaderViewHolder_ViewBinding(final SkinInstanceViewerHeaderViewHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(
                source, R.id.skin_instance_viewer_list_item_show_hide_hight_holder,
                "field 'showLocationHolder' and method 'visibilityClicked'"
        );
        target.showLocationHolder = view;
        showLocationHolderView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap does not toggle the map twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.visibilityClicked(v);
            }
        });
        target.showLocationText = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_show_location_text,
                "field 'showLocationText'", MyTextView.class);
        target.locationName = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_location,
                "field 'locationName'", TextView.class);
        target.specificType = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_specific_type,
                "field 'specificType'", TextView.class);
        target.instanceRef = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_instance_reference,
                "field 'instanceRef'", TextView.class);
        target.visibilityIcon = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_visibility_icon,
                "field 'visibilityIcon'", ImageView.class);
        target.skinMap = Utils.findRequiredViewAsType(
                source, R.id.skin_instance_viewer_banner_image,
                "field 'skinMap'", SkinInstanceImageView.class);
        target.skinMapBackground = Utils.findRequiredView(
                source, R.id.skin_map_background,
                "field 'skinMapBackground'");
    }

    @Override
    public void unbind() {
        SkinInstanceViewerHeaderViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showLocationHolder = null;
        target.showLocationText = null;
        target.locationName = null;
        target.specificType = null;
        target.instanceRef = null;
        target.visibilityIcon = null;
        target.skinMap = null;
        target.skinMapBackground = null;

        // Detaching the listener drops its reference to the holder, so the cleared holder is no
        // longer reachable from the view.
        showLocationHolderView.setOnClickListener(null);
        showLocationHolderView = null;
    }
}
