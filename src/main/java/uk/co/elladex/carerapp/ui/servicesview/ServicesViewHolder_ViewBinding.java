/*
 * Binds the row's four views by id under the source view into the holder's fields, throwing with
 * the field name when one is missing or has the wrong type. unbind nulls the fields and throws if
 * called a second time. There is no parent binding, so nothing else is released.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ServicesViewHolder_ViewBinding implements Unbinder {
    private ServicesViewHolder target;

    public ServicesViewHolder_ViewBinding(ServicesViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.circle_shape, "field 'imageView'", RoundedImageWithBorder.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'titleView'", TextView.class);
        target.mainInfoView = Utils.findRequiredViewAsType(source, R.id.text_main_info, "field 'mainInfoView'", TextView.class);
        target.secondaryInfoView = Utils.findRequiredViewAsType(source, R.id.text_secondary_info, "field 'secondaryInfoView'", TextView.class);
    }

    @Override
    public void unbind() {
        ServicesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call reaches the throw above.
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.mainInfoView = null;
        target.secondaryInfoView = null;
    }
}
