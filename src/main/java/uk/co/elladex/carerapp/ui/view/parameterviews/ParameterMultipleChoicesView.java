/*
 * Shows a parameter as a spinner of choices, with an optional description panel and a score badge.
 * setupView asks choicePresenter for the current choice, shows its description, fills a new
 * CoercedChoiceAdapter, adjusts the spinner margin and shows the score for the stored value.
 * populateValue installs the selection listener, which writes each new choice back into the same
 * ParameterValue2 through the presenter and then refreshes the description, the score and the
 * listeners. The adapter's selected position is shared state: bindChoices sets it and the listener
 * compares against it, so selection events need bindChoices to have created the adapter first.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import app.ui.CoercedChoiceAdapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;

import app.forms.StringUtils;

public class ParameterMultipleChoicesView extends ParameterView {

    @BindView(R.id.parameterInfoView) ParameterInfoView parameterInfoView;
    @BindView(R.id.parameterInfoDescription) TextView descriptionView;
    @BindView(R.id.multipleChoices) Spinner multipleChoices;
    @BindView(R.id.parameterScoreView) ParameterScoreView parameterScoreView;

    /**
     * Not assigned in this class, yet setupView and bindChoices call it, so it must be set before
     * setupView runs.
     */
    ParameterChoices choicePresenter;
    /**
     * Replaced on every bindChoices call; its selected position marks which row is already applied
     * to the value.
     */
    private CoercedChoiceAdapter choiceAdapter;

    public ParameterMultipleChoicesView(Context context, boolean forEditing) {
        super(context, forEditing);
        getViewComponent().handleParameterMultipleChoicesView(this);
    }

    private void bindChoices(CoercedChoice coercedChoice) {
        choiceAdapter = new CoercedChoiceAdapter(getContext(), getParameter());

        // The third argument is true exactly when the parameter is not required, so the list built
        // for optional and required parameters can differ.
        List<CoercedChoice> coercedChoices = choicePresenter.buildChoiceList(
                coercedChoice,
                getParameter().getMultipleChoices(),
                !getParameter().isRequired()
        );

        choiceAdapter.addChoices(coercedChoices);
        multipleChoices.setAdapter(choiceAdapter);
        // The index of the current choice in the built list is used both for the spinner and as
        // the adapter's remembered position.
        int selectedChoice = choiceAdapter.indexOfChoice(coercedChoice);
        // Posted so the spinner applies the selection after it has taken the new adapter, rather
        // than during the same pass.
        multipleChoices.post(() -> selectChoice(selectedChoice));
        // Recording the position now makes the listener ignore the selection event that the posted
        // setSelection produces for this same row.
        choiceAdapter.setSelectedPosition(selectedChoice);
    }

    private void adjustSpinnerMargin() {
        // The end margin is left out on Android 6.0
        if (!Build.VERSION.RELEASE.equals("6.0")) {
            ((LinearLayout.LayoutParams) multipleChoices.getLayoutParams())
                    .setMarginEnd(getResources().getDimensionPixelSize(R.dimen.parameter_padding));
        }
    }

    /**
     * Only a choice with a non-blank description gets the info toggle; the toggle's handler closes
     * over this choice, so its text is shown later. A null or blank description hides the info
     * icon with INVISIBLE, which keeps its space, and collapses the description with GONE.
     */
    private void showDescription(CoercedChoice coercedChoice) {
        if (coercedChoice != null && StringUtils.isNotBlankText(coercedChoice.getDescription())) {
            descriptionView.setText(coercedChoice.getDescription());
            parameterInfoView.bindSelector(
                    parameterInfoView.isInfoSelected(),
                    selected -> onInfoToggled(coercedChoice, selected)
            );
        } else {
            parameterInfoView.setVisibility(View.INVISIBLE);
            descriptionView.setVisibility(View.GONE);
        }
    }

    private void updateScore(Object value) {
        parameterScoreView.showScore(getParameter(), value);
    }

    private void selectChoice(int choice) {
        multipleChoices.setSelection(choice);
    }

    private void onInfoToggled(CoercedChoice coercedChoice, boolean showDescription) {
        setDescriptionVisible(coercedChoice, showDescription);
    }

    /**
     * Sets the text again on show, so the panel always reflects the choice bound to the toggle.
     */
    private void setDescriptionVisible(CoercedChoice coercedChoice, boolean visible) {
        if (visible) {
            descriptionView.setText(coercedChoice.getDescription());
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void populateValue(ParameterValue2 value) {

        // The listener captures the value passed in, so every later selection mutates that same
        // ParameterValue2 object.
        multipleChoices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Equal positions mean the row is already applied, for example the programmatic
                // selection posted by bindChoices, so nothing is written or notified.
                if (choiceAdapter.getSelectedPosition() == position) {
                    return;
                }
                choiceAdapter.setSelectedPosition(position);
                CoercedChoice coercedChoice = choiceAdapter.getChoice(position);
                // Must run before updateScore, which reads value.primitiveValue() after the
                // presenter has stored the new choice.
                choicePresenter.selectChoice(getParameter().isRequired(), value, coercedChoice);
                showDescription(coercedChoice);
                updateScore(value.primitiveValue());
                notifyListeners();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Listeners are told even when the spinner reports no selection, though the value
                // is left unchanged here.
                notifyListeners();
            }
        });
    }

    /**
     * Opens the spinner's dropdown only outside forEditing mode; in that mode setupView has
     * disabled the spinner.
     */
    @Override protected void onParameterClicked() {
        if (!forEditing) {
            multipleChoices.performClick();
        }
    }

    @Override protected int getLayoutRes() {
        return R.layout.parameter_view_multiple_choices;
    }

    @Override protected void setupView(ParameterValue2 parameterValue) {

        CoercedChoice coercedChoice = choicePresenter.getChoice(parameterValue);

        showDescription(coercedChoice);
        bindChoices(coercedChoice);
        adjustSpinnerMargin();
        updateScore(parameterValue.primitiveValue());

        if (forEditing) {
            multipleChoices.setEnabled(false);
        }
    }
}
