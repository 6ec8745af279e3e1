/*
 * Spinner-style BaseAdapter over CoercedChoice values, each held in a ChoiceItem with highlighted
 * and selected flags. getView draws the closed row as the label plus a down-arrow icon.
 * getDropDownView builds a ParameterMultipleChoicesItemView for each open row and passes it those
 * flags and a callback that writes the selection back. setSelectedPosition moves the single
 * highlight, and addChoices only appends, so neither method refreshes the views.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMultipleChoicesItemView;

import widget.CenteredDrawable;

public class CoercedChoiceAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final Parameter parameter;
    private final List choices;
    /**
     * Defaults to 0 and changes only through setSelectedPosition; a tap in the dropdown does not
     * update it.
     */
    private int selectedPosition;

    /**
     * Keeps row state in the adapter, because dropdown views are rebuilt on each call and cannot
     * hold it.
     */
    private class ChoiceItem {
        boolean highlighted;
        boolean selected;
        CoercedChoice choice;

        ChoiceItem(CoercedChoice choice) {
            this.choice = choice;
        }
    }

    public CoercedChoiceAdapter(Context context, Parameter parameter) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.parameter = parameter;
        this.choices = new ArrayList();
    }

    /**
     * setCompoundDrawables draws using each drawable's own bounds, so both the arrow and its
     * centering wrapper are given the arrow's intrinsic size first; without bounds the icon would
     * not show.
     */
    private void addCompoundIcon(TextView textView) {
        Drawable downArrow = ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_down);
        Drawable centeredDownArrow = new CenteredDrawable(downArrow);
        downArrow.setBounds(0, 0, downArrow.getIntrinsicWidth(), downArrow.getIntrinsicHeight());
        centeredDownArrow.setBounds(0, 0, downArrow.getIntrinsicWidth(), downArrow.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, centeredDownArrow, null);
    }

    /**
     * Saves the flag on the item so a later rebuild of the row shows the same state, then
     * refreshes the row text.
     */
    private static void applySelection(ChoiceItem choiceItem, ParameterMultipleChoicesItemView itemView, boolean selected) {
        choiceItem.selected = selected;
        itemView.updateDescription(choiceItem.choice, selected);
    }

    /**
     * Only the last row loses its divider; with 3 choices, position 2 hides it and positions 0 and
     * 1 show it.
     */
    private void updateDividerVisibility(int position, View divider) {
        if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is not notified here, so a list already on screen updates only after
     * notifyDataSetChanged.
     */
    public void addChoices(Collection<CoercedChoice> choices) {
        for (CoercedChoice choice : choices) {
            this.choices.add(new ChoiceItem(choice));
        }
    }

    public CoercedChoice getChoice(int position) {
        return ((ChoiceItem) getItem(position)).choice;
    }

    @Override
    public ChoiceItem getItem(int position) {
        return (ChoiceItem) choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns 0 for a null choice or one that is not found, which cannot be told apart from a
     * match at the first position.
     */
    public int indexOfChoice(CoercedChoice choice) {
        if (choice == null) return 0;

        for (int index = 0; index < getCount(); index++) {
            if (choice.equals(getItem(index).choice)) {
                return index;
            }
        }

        return 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView.
        View view = this.inflater.inflate(R.layout.adapter_item_coerced_choice, parent, false);
        TextView textView = view.findViewById(R.id.text);
        CoercedChoice choice = ((ChoiceItem) getItem(position)).choice;

        // For a null choice the text stays as the layout default, but the arrow icon is still
        // added.
        if (choice != null) {
            textView.setText(choice.getLabel());
        }

        addCompoundIcon(textView);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ParameterMultipleChoicesItemView view = new ParameterMultipleChoicesItemView(this.context);
        ChoiceItem item = getItem(position);
        // The no-choice row is matched by comparing its label with the localized string, so its
        // label must not be null; that row gets no binding or callback.
        if (item.choice.getLabel().equals(this.context.getString(R.string.no_choice))) {
            view.hideSpinnerDropDown();
        } else {
            view.bindChoice(this.parameter, item.choice, item.highlighted, item.selected,
                    selected -> applySelection(item, view, selected));
        }

        updateDividerVisibility(position, view.findViewById(R.id.divider));

        return view;
    }

    /**
     * position must be between 0 and getCount() - 1, or getItem throws after selectedPosition has
     * already changed; afterwards exactly one item is highlighted.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

        for (Object o : choices) {
            ((ChoiceItem)o).highlighted = false;
        }

        getItem(position).highlighted = true;
    }
}
