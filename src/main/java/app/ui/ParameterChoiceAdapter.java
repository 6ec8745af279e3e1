/*
 * Lists the choices of one Parameter as checkable rows in a ListView, each with a label, score,
 * divider and an optional description toggled by an info button. setup must run first: it stores
 * the parameter, listener and read-only flag and creates the empty list that addChoices fills.
 * Each choice is wrapped in a ChoiceItem holding its checked and description-visible state.
 * getView rebuilds rows from that state on every call. User checks reach the listener, and
 * setItemChecked changes a check from code.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.view.custom.ItemChangeListener;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterInfoView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterScoreView;

import app.forms.StringUtils;

public class ParameterChoiceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Null until setup runs; addChoices, getCount and getItem all need it.
     */
    private List choices;
    private ItemChangeListener listener;
    private Parameter parameter;
    private boolean readOnly;

    public ParameterChoiceAdapter(Context context) {
        this.inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void bindDescription(ParameterInfoView parameterInfoView, TextView
            choiceDescriptionTextView, ChoiceItem choiceItem) {
        // Rows with a blank description leave the description text and info button in their
        // layout's default state.
        if (StringUtils.isNotBlankText(choiceItem.choice.getDescription())) {
            choiceDescriptionTextView.setText(choiceItem.choice.getDescription());

            if (choiceItem.visible) {
                choiceDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                choiceDescriptionTextView.setVisibility(View.GONE);
            }
            // The info button's toggle writes back into the ChoiceItem and refreshes the list, so
            // the visibility survives the row being rebuilt.
            parameterInfoView.bindSelector(choiceItem.visible,
                    show -> setDescriptionVisible(choiceItem, show));
        }
    }

    private void bindScore(ParameterScoreView parameterScoreView,
                           ChoiceItem choiceItem) {
        parameterScoreView.showScore(parameter, choiceItem.choice.getValue());
    }

    private void bindCheckBox(CheckBox itemCheckBox, ChoiceItem choiceItem) {
        itemCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onItemChecked(
                        choiceItem, buttonView, isChecked)
        );

        itemCheckBox.setChecked(choiceItem.checked);
    }

    private void setDescriptionVisible(ChoiceItem choiceItem,
            boolean show) {
        choiceItem.visible = show;
        notifyDataSetChanged();
    }

    private void onItemChecked(ChoiceItem choiceItem,
                               CompoundButton buttonView,
                               boolean isChecked) {
        // Stored in the ChoiceItem first so a rebuilt row shows the same check; listener is set by
        // setup.
        choiceItem.checked = isChecked;
        listener.onItemChanged(choiceItem.choice, isChecked);
    }

    private void bindLabel(TextView itemLabelTextView,
            ChoiceItem choiceItem) {
        itemLabelTextView.setText(choiceItem.choice.getLabel());
    }

    private void hideDivider(int position, View divider) {
        // Only the last row hides its divider; a single row is also the last, so both branches
        // give the same result.
        if (getCount() == 1) {
            divider.setVisibility(View.GONE);
        } else if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        }
    }

    private void setCheckedAt(ListView list, int index, boolean checked) {
        // ListView children cover only visible rows, so the adapter index is shifted by the first
        // visible position; for example, index 7 with first visible 5 is child 2.
        View itemView = list.getChildAt(index - list.getFirstVisiblePosition());

        // A row scrolled out of view has no child; its ChoiceItem was already updated and is
        // applied when getView rebuilds it.
        if (itemView == null) {
            return;
        }

        CheckBox checkBox = itemView.findViewById(R.id.item_check_box);
        checkBox.setChecked(checked);
    }

    public void addChoices(Collection choices) {
        for (Object choice : choices) {
            // Appends rather than replaces; each element must be a CoercedChoice or the cast
            // throws.
            this.choices.add(new ChoiceItem((CoercedChoice) choice));
        }
    }

    public CoercedChoice getChoice(int index) {
        return getItem(index).choice;
    }

    @Override
    public ChoiceItem getItem(int position) {
        return (ChoiceItem) choices.get(position);
    }

    public int indexOfChoice(CoercedChoice choice) {
        // Null and an unmatched choice both return 0, the same index as the first row.
        if (choice == null) {
            return 0;
        }

        for (int i = 0; i < getCount(); i++) {

            if (choice.equals(getItem(i).choice)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup
            parent) {
        // A new row is inflated on every call and convertView is not reused, so all per-row state
        // comes from the ChoiceItem.
        View view = inflater.inflate(R.layout.item_parameter_choice,
                parent, false);

        ParameterInfoView itemParameterInfoView =
                view.findViewById(R.id.item_info_button);
        TextView itemLabelTextView =
                view.findViewById(R.id.item_label_text_view);
        CheckBox itemCheckBox =
                view.findViewById(R.id.item_check_box);
        TextView itemChoiceDescription =
                view.findViewById(R.id.item_choice_description_text_view);
        ParameterScoreView parameterScoreView =
                view.findViewById(R.id.item_score_card);
        View divider = view.findViewById(R.id.bottomSeparator);
        ChoiceItem choiceItem = getItem(position);

        bindDescription(itemParameterInfoView,
                itemChoiceDescription, choiceItem);
        bindLabel(itemLabelTextView, choiceItem);
        bindCheckBox(itemCheckBox, choiceItem);
        bindScore(parameterScoreView, choiceItem);
        hideDivider(position, divider);

        if (readOnly) {
            // Read-only rows still bind and show the check state but cannot be toggled.
            itemCheckBox.setEnabled(false);
        }

        return view;
    }

    public void setup(Parameter parameter, ItemChangeListener listener,
            boolean readOnly) {
        this.parameter = parameter;
        this.listener = listener;
        this.readOnly = readOnly;

        // Calling setup again discards every previously added choice.
        choices = new ArrayList();
    }

    public void setItemChecked(ListView list, int index, boolean checked) {
        // State is updated before the view, so off-screen rows pick it up on their next getView.
        // On a visible row, setChecked also fires the bound listener when the state changes.
        getItem(index).checked = checked;
        setCheckedAt(list, index, checked);
    }

    /**
     * Per-choice UI state; checked and visible both start false.
     */
    private class ChoiceItem {
        CoercedChoice choice;
        boolean checked;
        boolean visible;

        ChoiceItem(CoercedChoice choice) {
            this.choice = choice;
        }
    }
}
