/*
 * Binding for MultiSelectorHeaderViewHolder: the constructor fills itemsSelectedBox from the row
 * view, failing if R.id.items_selected_list is missing or not a ChipGroup, and unbind nulls it.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import uk.co.elladex.carerapp.R;

public class MultiSelectorHeaderViewHolder_ViewBinding implements Unbinder {

    private MultiSelectorHeaderViewHolder target;

    public MultiSelectorHeaderViewHolder_ViewBinding(MultiSelectorHeaderViewHolder target, View source) {
        this.target = target;

        target.itemsSelectedBox = Utils.findRequiredViewAsType(source, R.id.items_selected_list, "field 'itemsSelectedBox'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        MultiSelectorHeaderViewHolder target = this.target;
        // Clearing target first makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemsSelectedBox = null;
    }
}
