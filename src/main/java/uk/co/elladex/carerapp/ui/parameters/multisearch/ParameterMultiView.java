/*
 * Displays a multi-value parameter: selected values as chips, three option buttons, and groups of
 * added and removed values. Tapping a chip, the values or select layout, or option1 opens a
 * multi-select search screen. setupView hands the parameter, config and data set to the presenter,
 * which fills the view through MultiSearchViewContract calls such as addSelectedOption, the option
 * text setters and the visibility setters. option2 and option3 form an exclusive pair whose label
 * is sent to the presenter as the answer. forEditing, inherited from ParameterView, disables the
 * buttons, the layouts and the chip clicks.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

import widget.TintedChip;
import ui.multiselect.MultiSelectorIntent;

public class ParameterMultiView extends ParameterView implements MultiSearchViewContract {

    @BindView(R.id.values_chip_group)
    ChipGroup valuesChipGroup;
    @BindView(R.id.added_values_chip_group)
    ChipGroup addedValuesChipGroup;
    @BindView(R.id.removed_values_chip_group)
    ChipGroup removedValuesChipGroup;
    @BindView(R.id.param_name)
    TextView paramName;
    @BindView(R.id.option_1)
    Button option1;
    @BindView(R.id.option_2)
    Button option2;
    @BindView(R.id.option_3)
    Button option3;
    @BindView(R.id.all_options)
    LinearLayout allOptions;
    @BindView(R.id.added_values_title)
    TextView addedValuesTitle;
    @BindView(R.id.removed_values_title)
    TextView removedValuesTitle;
    @BindView(R.id.values_layout)
    LinearLayout valuesLayout;
    @BindView(R.id.added_values_layout)
    LinearLayout addedValuesLayout;
    @BindView(R.id.removed_values_layout)
    LinearLayout removedValuesLayout;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;


    /**
     * Must be set before setupView or any option click, since both use it without a null check.
     */
    MultiSearchPresenterContract presenter;
    /**
     * Fixed at construction and passed unchanged to every MultiSelectorIntent this view builds.
     */
    private boolean multiSelect;

    public ParameterMultiView(Context context, boolean showDescription, boolean multiSelect) {
        super(context, showDescription);
        this.multiSelect = multiSelect;
        injectDependencies();
    }

    private void injectDependencies() {
        getViewComponent().handleParameterMultiView(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_param_multi;
    }

    /**
     * The clicked chip is ignored; tapping any value chip reopens the whole search.
     */
    private void onChipClicked(View view) {
        launchSearch();
    }

    @Override
    protected void populateValue(ParameterValue2 parameter) {
    }

    @Override
    protected void onParameterClicked() {
    }


    @OnClick(R.id.option_1)
    public void onOption1Clicked() {
        launchSearch();
    }

    @OnClick(R.id.option_2)
    public void onOption2Clicked() {
        // While the presenter reports removed values, a selected option2 cannot be deselected; the
        // click is ignored.
        if (presenter.hasRemovedValues() && option2.isSelected()) {
            return;
        }
        // Selecting clears option3 and sends this label as the answer; deselecting sends null.
        // Example: with option2 selected, tapping option2 again unselects it and calls
        // applyAnswer(null).
        option2.setSelected(!option2.isSelected());
        if (option2.isSelected()) {
            option3.setSelected(false);
            presenter.applyAnswer(option2.getText().toString());
        } else {
            presenter.applyAnswer(null);
        }
    }

    @OnClick(R.id.option_3)
    public void onOption3Clicked() {
        // Same as onOption2Clicked with option2 and option3 swapped. Example: with option2
        // selected, tapping option3 selects it, clears option2 and calls applyAnswer with
        // option3's text.
        if (presenter.hasRemovedValues() && option3.isSelected()) {
            return;
        }
        option3.setSelected(!option3.isSelected());
        if (option3.isSelected()) {
            option2.setSelected(false);
            presenter.applyAnswer(option3.getText().toString());
        } else {
            presenter.applyAnswer(null);
        }
    }

    @OnClick(R.id.select_layout)
    public void onSelectLayoutClicked() {
        launchSearch();
    }

    @OnClick(R.id.values_layout)
    public void onValuesLayoutClicked() {
        launchSearch();
    }


    @Override
    protected void setupView(ParameterValue2 parameter) {
        presenter.initialise(this, parameter, getParameter().getConfig(),
                getParameter().getDataSet());
        // Enabled and clickable state changes only through updateOptionState, which is applied
        // here after the presenter has initialised.
        updateOptionState();
    }

    private void launchSearch() {
        // The hosting context must be an Activity or the cast throws ClassCastException. The
        // result returns to that Activity's onActivityResult under request code 10.
        MultiSelectorIntent multiSearchIntent = new MultiSelectorIntent(getContext(),
                presenter.getSelectedValues(),
                presenter.getFavourites(), presenter.getItems(), getParameter().getId(),
                multiSelect);
        ((Activity) getContext()).startActivityForResult(multiSearchIntent, 10);
    }


    private void setLayoutsClickable(boolean clickable) {
        valuesLayout.setClickable(clickable);
        selectLayout.setClickable(clickable);
    }

    private void setAllOptionsEnabled(boolean enabled) {
        option1.setEnabled(enabled);
        option2.setEnabled(enabled);
        option3.setEnabled(enabled);
    }

    protected void updateOptionState() {
        // forEditing disables the options and makes the value layouts unclickable so no search can
        // be launched.
        setAllOptionsEnabled(!forEditing);
        setLayoutsClickable(!forEditing);
    }

    public void setValues(ArrayList<String> values) {
        // Old chips are removed first, so chips for the new list can only come from later
        // addSelectedOption calls. showChangedValues also empties and hides the added and removed
        // groups.
        valuesChipGroup.removeAllViews();
        showChangedValues();
        this.presenter.setSelectedValues(values);
        // Listeners are notified again here, after the presenter holds the new values;
        // showChangedValues has already notified them once.
        notifyListeners();
    }

    public void setPresenter(MultiSearchPresenterContract presenter) {
        this.presenter = presenter;

    }

    @Override
    public void addSelectedOption(String option) {
        notifyListeners();
        TintedChip valueChip = new TintedChip(getContext());
        valueChip.setText(option);
        valuesChipGroup.addView(valueChip);
        // A chip gets a click handler that reopens the search only when not editing; in editing
        // mode it is disabled and given the alternate style.
        if (!forEditing) {
            valueChip.setOnClickListener(this::onChipClicked);
        } else {
            valueChip.setEnabled(false);
            valueChip.applyAltStyle();
        }
    }

    @Override
    public void addAddedValue(String value) {
        TintedChip valueChip = new TintedChip(getContext());
        valueChip.setText(value);
        // Added and removed chips are always disabled; forEditing changes only their style.
        valueChip.setEnabled(false);
        addedValuesChipGroup.addView(valueChip);
        if (forEditing) {
            valueChip.applyAltStyle();
        }
    }

    @Override
    public void addRemovedValue(String value) {
        notifyListeners();
        TintedChip valueChip = new TintedChip(getContext());
        valueChip.setText(value);
        valueChip.setEnabled(false);
        removedValuesChipGroup.addView(valueChip);
        if (forEditing) {
            valueChip.applyAltStyle();
        }
    }

    @Override
    public void setAllOptionsVisibility(int visibility) {
        allOptions.setVisibility(visibility);
    }

    @Override
    public void setYesOptionText(String optionOne) {
        option1.setText(optionOne);
    }

    @Override
    public void setOption2Text(String optionTwo) {
        option2.setText(optionTwo);
    }

    @Override
    public void highlightOption2() {
        // Sets the highlight without calling applyAnswer, so the presenter is not called back.
        option2.setSelected(true);
    }

    @Override
    public void setOption3Text(String optionThree) {
        option3.setText(optionThree);
    }

    @Override
    public void highlightOption3() {
        option3.setSelected(true);
    }

    @Override
    public void setValuesVisibility(int visibility) {
        valuesLayout.setVisibility(visibility);
    }

    @Override
    public void setSelectLayoutVisibility(int visibility) {
        selectLayout.setVisibility(visibility);
    }

    @Override
    public void setAddedValuesVisibility(int visibility) {
        // Title and layout are shown or hidden together.
        addedValuesTitle.setVisibility(visibility);
        addedValuesLayout.setVisibility(visibility);
    }

    @Override
    public void setRemovedValuesVisibility(int visibility) {
        removedValuesTitle.setVisibility(visibility);
        removedValuesLayout.setVisibility(visibility);
    }

    @Override
    public void hideOption2() {
        option2.setVisibility(GONE);
    }

    @Override
    public void hideOption3() {
        option3.setVisibility(GONE);
    }

    @Override
    public void showChangedValues() {
        // Empties both change groups and hides them with GONE, so they take no space until they
        // are shown again.
        addedValuesChipGroup.removeAllViews();
        removedValuesChipGroup.removeAllViews();

        setAddedValuesVisibility(GONE);
        setRemovedValuesVisibility(GONE);
        notifyListeners();
    }

    @Override
    public String getString(int resId) {
        return getContext().getString(resId);
    }
}
