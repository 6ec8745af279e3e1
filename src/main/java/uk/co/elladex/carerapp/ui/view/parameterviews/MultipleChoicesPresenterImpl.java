/*
 * Drives a multi-select list for an array parameter: attachView stores the view and an empty
 * selection, and bind configures the adapter and restores saved choices. Each check change
 * reported to the listener rewrites the parameter value from the selection. attachView must come
 * before bind and onChoiceClicked, which use the view and the set it creates.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ui.ParameterChoiceAdapter;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class MultipleChoicesPresenterImpl implements ParameterArrayPresenter {

    private final ParameterChoiceAdapter helper;
    private ParameterArrayContract view;
    /**
     * Insertion-ordered set of selected choices; it changes only in updateSelection, or when
     * attachView or bind replace it.
     */
    private Set selectedChoices;

    public MultipleChoicesPresenterImpl(ParameterChoiceAdapter helper) {
        this.helper = helper;
    }

    private void updateSelection(ParameterValue2 parameterValue, CoercedChoice choice, boolean checked) {
        if (checked) {
            selectedChoices.add(choice);
        } else {
            selectedChoices.remove(choice);
        }

        // Stores a fresh list copy, in selection order, as the parameter's coerced value on every
        // change.
        parameterValue.setCoercedValue(new ArrayList<>(selectedChoices));
    }

    @Override
    public void bind(ParameterValue2 parameterValue) {
        helper.setup(view.getParameter(), (choice, checked) -> updateSelection(parameterValue, (CoercedChoice) choice, checked),
                view.getReadOnly());
        view.setMultipleChoicesArrayViewAdapter(helper);
        helper.addChoices(view.getParameter().getMultipleChoices());
        CoercedValue coercedValue = parameterValue.getCoercedValue();
        if (coercedValue != null && coercedValue.getValue() != null) {
            List selected = (List) coercedValue.getValue();
            // Copying into a LinkedHashSet keeps the saved order and drops duplicate choices.
            selectedChoices = new LinkedHashSet<>(selected);
            for (CoercedChoice choice : (Iterable<CoercedChoice>) selectedChoices) {
                helper.setItemChecked(view.getMultipleChoicesArrayView(), helper.indexOfChoice(choice), true);
            }
            // The list is disabled for read-only views only when a saved value exists.
            if (view.getReadOnly()) view.getMultipleChoicesArrayView().setEnabled(false);
        }
    }

    @Override
    public void onChoiceClicked(int position) {
        CoercedChoice choice = helper.getChoice(position);
        // Toggles the row's checked state through the adapter by position; this method leaves the
        // selection set itself unchanged.
        if (selectedChoices.contains(choice)) {
            helper.setItemChecked(view.getMultipleChoicesArrayView(), position, false);
        } else {
            helper.setItemChecked(view.getMultipleChoicesArrayView(), position, true);
        }
    }

    @Override
    public void attachView(ParameterArrayContract view) {
        this.view = view;
        selectedChoices = new LinkedHashSet<>();
    }


}
