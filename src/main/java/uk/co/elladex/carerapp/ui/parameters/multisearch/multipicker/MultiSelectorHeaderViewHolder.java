/*
 * Header row that shows the chosen values as chips with close icons. setItems rebuilds the whole
 * ChipGroup from a list of raw choice strings, labelling each chip through the formatter; closing
 * a chip removes it from the group and reports the raw choice to the SelectionListener.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker;

import widget.TintedChip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import ui.multiselect.SelectionListener;

import uk.co.elladex.carerapp.R;

import app.forms.ParameterValueFormatter;

public class MultiSelectorHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.items_selected_list)
    ChipGroup itemsSelectedBox;
    private View rootView;
    private TintedChip selectedChip;
    private boolean editable;
    private final ParameterValueFormatter formatter;
    private final SelectionListener removalListener;

    public MultiSelectorHeaderViewHolder(View v, SelectionListener removalListener, boolean editable, ParameterValueFormatter formatter) {
        super(v);

        // Binding happens before anything touches itemsSelectedBox, which is null until then.
        ButterKnife.bind(this, v);

        rootView = v;
        this.removalListener = removalListener;
        this.editable = editable;
        this.formatter = formatter;
        selectedChip = null;
    }

    private void onChipClosed(TintedChip chip, String choice, View v) {
        itemsSelectedBox.removeView(chip);
        removalListener.onDeselect(choice);
        selectedChip = null;
    }

    public void setItems(List<String> choices, boolean viewType) {
        this.editable = viewType;
        // Clearing first keeps repeated calls from stacking chips; an empty list leaves the group
        // empty.
        itemsSelectedBox.removeAllViews();

        for (int y = 0; y < choices.size(); y++) {
            final TintedChip chip = new TintedChip(rootView.getContext());
            chip.setText(formatter.lookup(choices.get(y)));
            chip.setClickable(false);
            chip.setCloseIconVisible(true);

            itemsSelectedBox.addView(chip);

            // Captured as a per-iteration final so each close listener reports its own choice; the
            // chip shows formatter.lookup of it, but the listener gets the raw string.
            final String choice = choices.get(y);
            chip.setOnCloseIconClickListener(view -> onChipClosed(chip, choice, view));
        }
    }
}
