/*
 * Binds the four text views of a SkinInstanceListViewHolder from the row view and later releases
 * them. The constructor assigns each field with a required, typed lookup, and unbind() clears the
 * target reference and sets each field back to null.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class SkinInstanceListViewHolder_ViewBinding implements Unbinder {
    private SkinInstanceListViewHolder target;

    @UiThread
    public SkinInstanceListViewHolder_ViewBinding(SkinInstanceListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted text
        // names the field in that error.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.skin_instance_list_item_indicator, "field 'indicator'",
                TextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.skin_instance_list_item_location, "field 'locationName'",
                TextView.class);
        target.locationRef = Utils.findRequiredViewAsType(source, R.id.skin_instance_list_item_reference, "field 'locationRef'",
                TextView.class);
        target.specificType = Utils.findRequiredViewAsType(source, R.id.skin_instance_list_item_specific_type, "field 'specificType'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInstanceListViewHolder target = this.target;
        // Throws on a second unbind(), because the first call clears target before releasing the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indicator = null;
        target.locationName = null;
        target.locationRef = null;
        target.specificType = null;
    }
}
