/*
 * Binding for ParameterPersonPickerSelectorListViewHolder: the constructor fills the name text and
 * photo view from the row, throwing if either id is missing or of another type, and unbind nulls
 * both.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ParameterPersonPickerSelectorListViewHolder_ViewBinding implements Unbinder {

    private ParameterPersonPickerSelectorListViewHolder target;

    public ParameterPersonPickerSelectorListViewHolder_ViewBinding(ParameterPersonPickerSelectorListViewHolder target, View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.personPhoto = Utils.findRequiredViewAsType(source, R.id.person_photo, "field 'personPhoto'", RoundedImageWithBorder.class);
    }

    @Override
    public void unbind() {
        ParameterPersonPickerSelectorListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat unbind throws instead of running twice.
        this.target = null;

        target.itemName = null;
        target.personPhoto = null;
    }
}
