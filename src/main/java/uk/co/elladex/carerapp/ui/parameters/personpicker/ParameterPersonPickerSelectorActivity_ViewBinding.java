/*
 * Connects a ParameterPersonPickerSelectorActivity to its layout: the constructor fills the label,
 * recycler view, chip group and search bar fields and routes save-button clicks to
 * onSaveButtonClicked, and unbind reverses all of it. Every lookup is required, so a layout
 * missing any of these ids, or holding a view of another type, throws while binding instead of
 * leaving a null field.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class ParameterPersonPickerSelectorActivity_ViewBinding extends ParentActivity_ViewBinding {

    private ParameterPersonPickerSelectorActivity target;
    private View saveButton;

    public ParameterPersonPickerSelectorActivity_ViewBinding(final ParameterPersonPickerSelectorActivity target, View source) {
        // Parent views are bound before this class's own fields.
        super(target, source);
        this.target = target;

        target.allLabelView = Utils.findRequiredViewAsType(
                source, R.id.all_label_text, "field 'allLabelView'", TextView.class);
        target.allRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.recyclerview, "field 'allRecyclerView'", EmptyViewRecyclerView.class);
        target.itemsSelectedBox = Utils.findRequiredViewAsType(
                source, R.id.items_selected_list, "field 'itemsSelectedBox'", ChipGroup.class);
        target.searchView = Utils.findRequiredViewAsType(
                source, R.id.search_bar, "field 'searchView'", SearchView.class);
        View view = Utils.findRequiredView(source, R.id.save, "method 'onSaveButtonClicked'");
        saveButton = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has
        // settled, so a double tap does not call onSaveButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParameterPersonPickerSelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allLabelView = null;
        target.allRecyclerView = null;
        target.itemsSelectedBox = null;
        target.searchView = null;
        // The click listener is detached before the view reference is dropped, and the parent
        // unbinds last.
        saveButton.setOnClickListener(null);
        saveButton = null;

        super.unbind();
    }
}
