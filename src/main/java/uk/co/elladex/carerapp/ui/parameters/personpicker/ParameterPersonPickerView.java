/*
 * Shows a person-picker parameter as three chip groups (current values, added persons, removed
 * persons), three option buttons and a select layout, all driven by an injected
 * PersonPickerPresenter. setupView binds the presenter with the parameter's config map, and the
 * presenter then calls back through PersonPickerViewContract to add chips, set texts and change
 * visibilities. Tapping option 1, the values layout, the select layout or an editable value chip
 * collects the current selections from the presenter as id lists and starts the selector activity
 * for result with request code 11. Selections come back through setSelectedPersons, which empties
 * the chip groups before passing the values to the presenter. Options 2 and 3 act as a mutually
 * exclusive toggle reported to the presenter.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import widget.TintedChip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class ParameterPersonPickerView
        extends ParameterView
            implements PersonPickerViewContract {

    @BindView(R.id.personPickerValues)
    ChipGroup valuesChipGroup;
    @BindView(R.id.personPickerAddedValues)
    ChipGroup addedValuesChipGroup;
    @BindView(R.id.personPickerRemovedValues)
    ChipGroup removedValuesChipGroup;

    @BindView(R.id.personPickerParamName)
    TextView paramName;
    @BindView(R.id.roleChoice1Button)
    Button option1;
    @BindView(R.id.roleChoice2Button)
    Button option2;
    @BindView(R.id.roleChoice3Button)
    Button option3;
    @BindView(R.id.allParticipantOptions)
    LinearLayout allOptions;
    @BindView(R.id.addedParticipantValuesTitle)
    TextView addedValuesTitle;
    @BindView(R.id.removedParticipantValuesTitle)
    TextView removedValuesTitle;
    @BindView(R.id.personPickerValuesLayout)
    LinearLayout valuesLayout;
    @BindView(R.id.personPickerAddedValuesLayout)
    LinearLayout addedValuesLayout;
    @BindView(R.id.personPickerRemovedValuesLayout)
    LinearLayout removedValuesLayout;
    @BindView(R.id.personPickerSelectLayout)
    LinearLayout selectLayout;
    @BindView(R.id.personPickerNoValuesLayout)
    LinearLayout noAvailableValuesLayout;
    @BindView(R.id.personPickerNoValuesText)
    TextView noAvailableValuesLayoutText;

    /**
     * Null until injectDependencies runs at the end of the constructor.
     */
    PersonPickerPresenter presenter;

    public ParameterPersonPickerView(Context context, boolean readOnly) {
        super(context, readOnly);

        // This relies on the option buttons already being bound when super returns, since it is
        // called before anything else in this class.
        setAllOptionsEnabled(!readOnly);

        // The presenter is only available after this call, so no earlier constructor step may use
        // it.
        injectDependencies();
    }

    private void injectDependencies() {
        this.getViewComponent().handleParameterPersonPickerView(this);
    }

    /**
     * Only editable value chips get this listener, so tapping one reopens the picker.
     */
    private void onAddedChipClicked(
            final View v) {
        openPersonPicker();
    }

    /**
     * Group taps only notify listeners; they do not open the picker.
     */
    private void onAddedValuesGroupClicked(
            final View v) {
        notifyListeners();
    }

    private void onRemovedValuesGroupClicked(
            final View v) {
        notifyListeners();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parameter_selector_person_picker_layout;
    }

    @Override
    protected void populateValue(
            final ParameterValue2 paramValue) {
        // Each populateValue call replaces the previous group listeners rather than adding more.
        addedValuesChipGroup.setOnClickListener(this::onAddedValuesGroupClicked);
        removedValuesChipGroup.setOnClickListener(this::onRemovedValuesGroupClicked);
    }

    @Override
    public void clearValueChips() {
        valuesChipGroup.removeAllViews();
    }

    @OnClick(R.id.personPickerValuesLayout)
    public void onValuesLayoutClicked() {
        openPersonPicker();
    }

    @OnClick(R.id.personPickerSelectLayout)
    public void onSelectLayoutClicked() {
        openPersonPicker();
    }

    @OnClick(R.id.roleChoice1Button)
    public void onOption1Clicked() {
        openPersonPicker();
    }

    @OnClick(R.id.roleChoice2Button)
    public void onOption2Clicked() {
        // Each tap flips option 2; selecting it clears option 3 and sends option 2's label to the
        // presenter. Deselecting sends null. For example, with option 2 selected, tapping option 3
        // selects option 3, clears option 2 and sends option 3's label.
        option2.setSelected(!option2.isSelected());
        if (option2.isSelected()) {
            option3.setSelected(false);
            presenter.setSelectedOption(option2.getText().toString());
        } else {
            presenter.setSelectedOption(null);
        }
    }

    @OnClick(R.id.roleChoice3Button)
    public void onOption3Clicked() {
        option3.setSelected(!option3.isSelected());
        if (option3.isSelected()) {
            option2.setSelected(false);
            presenter.setSelectedOption(option3.getText().toString());
        } else {
            presenter.setSelectedOption(null);
        }
    }

    @Override
    protected void setupView(
            final ParameterValue2 paramValue) {
        // The config map is passed to the presenter as is, with no type checks.
        HashMap config = this.getParameter().getConfig();
        presenter.bindView(this, p, paramValue, config);
        // The values and select layouts accept taps only when forEditing is false.
        setLayoutsClickable(!forEditing);
    }

    private void openPersonPicker() {
        String param = presenter.getParameterName();
        String title;
        // A non-empty parameter name gives the formatted participant title; a null or empty name
        // falls back to the generic select text. Either way ":" is appended.
        if(param != null && !param.isEmpty()) {
            title = String.format(getContext().getString(R.string.stringformat_parameter_is_participant),
                    param) + ":";
        }
        else {
            title = getContext().getString(R.string.parameter_person_picker_select)
                    + ":";
        }
        // All relations go to the intent unchanged, while the selected, added and removed lists
        // are reduced to their ids.
        ArrayList allRelations = presenter.getAllPersons();
        ArrayList<Relation> selectedRelations = presenter.getRelations();
        ArrayList<Person> addedPersons = presenter.getAddedPersons();
        ArrayList<Person> removedPersons = presenter.getRemovedPersons();
        ArrayList<Integer> selectedRelationIds = new ArrayList<>();
        ArrayList<Integer> addedPersonIds = new ArrayList<>();
        ArrayList<Integer> removedPersonIds = new ArrayList<>();

        for(Relation relation : selectedRelations) {
            selectedRelationIds.add(relation.getId());

        }

        for(Person addedPerson : addedPersons) {
            addedPersonIds.add(addedPerson.getId());
        }

        for(Person removedPerson : removedPersons) {
            removedPersonIds.add(removedPerson.getId());
        }

        Intent intent = new ParameterPersonPickerSelectorIntent(getContext(), allRelations, selectedRelationIds,
                addedPersonIds, removedPersonIds, getParameter().getId(), title, presenter.isEditable());
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity) this.getContext();
        // request code 11 identifies the person picker result
        activity.startActivityForResult(intent, 11);
    }

    private void setAllOptionsEnabled(final boolean enabled) {
        option1.setEnabled(enabled);
        option2.setEnabled(enabled);
        option3.setEnabled(enabled);
    }

    private void setLayoutsClickable(final boolean clickable) {
        valuesLayout.setClickable(clickable);
        selectLayout.setClickable(clickable);
    }

    public void setSelectedPersons(final ArrayList values) {
        // All three groups are emptied first, so the chips the presenter adds for the new values
        // do not sit next to stale ones.
        clearValueChips();
        addedValuesChipGroup.removeAllViews();
        removedValuesChipGroup.removeAllViews();
        presenter.setValues(values);
    }

    @Override
    public void addAddedValueChip(
            String text,
            boolean isReadOnly) {
        TintedChip chip = new TintedChip(this.getContext());
        chip.setText(text);
        // Added chips are always disabled; the alt style marks them when editing or read-only.
        chip.setEnabled(false);
        this.addedValuesChipGroup.addView(chip);
        if (forEditing || isReadOnly) {
            chip.applyAltStyle();
        }
    }

    @Override
    public void addValueChip(
            String text,
            boolean isReadOnly) {
        // Listeners are notified on every call, before the chip is added.
        this.notifyListeners();
        TintedChip chip = new TintedChip(this.getContext());
        chip.setText(text);
        this.valuesChipGroup.addView(chip);
        // A read-only or editing chip is disabled and styled; otherwise it reopens the picker when
        // tapped.
        if (forEditing || isReadOnly) {
            chip.setEnabled(false);
            chip.applyAltStyle();
        } else {
            chip.setOnClickListener(this::onAddedChipClicked);
        }
    }

    @Override
    public void setOption2Selected() {
        this.option2.setSelected(true);
    }

    @Override
    public void hideOption3() {
        this.option3.setVisibility(View.GONE);
    }

    @Override
    public void hideOption2() { this.option2.setVisibility(View.GONE); }

    @Override
    public void setOption3Selected() {
        this.option3.setSelected(true);
    }

    @Override
    public String getString(int stringResId) {
        // Lets the presenter resolve string resources without holding a Context.
        return getContext().getString(stringResId);
    }
    @Override
    public void addRemovedValueChip(String text, boolean isReadOnly) {
        // Like addValueChip, this notifies listeners before adding the chip; removed chips are
        // always disabled.
        notifyListeners();
        TintedChip chip = new TintedChip(this.getContext());
        chip.setText(text);
        chip.setEnabled(false);
        removedValuesChipGroup.addView(chip);
        if(forEditing || isReadOnly) {
            chip.applyAltStyle();
        }
    }

    @Override
    protected void onParameterClicked() {}

    @Override
    public void setNoAvailableValues(int layoutVisibility, String warning) {
        // layoutVisibility is a View visibility constant, applied to the warning layout whatever
        // the text is.
        noAvailableValuesLayout.setVisibility(layoutVisibility);
        noAvailableValuesLayoutText.setText(warning);
    }

    @Override
    public void setAddedValuesVisibility(int visibility) {
        addedValuesTitle.setVisibility(visibility);
        addedValuesLayout.setVisibility(visibility);
    }

    @Override
    public void setAllOptionsVisibility(int visibility) { allOptions.setVisibility(visibility); }

    @Override
    public void setOption2Text(String text) { option2.setText(text); }

    @Override
    public void setOption3Text(String text) { option3.setText(text); }

    @Override
    public void setRemovedValuesVisibility(int visibility) {
        removedValuesTitle.setVisibility(visibility);
        removedValuesLayout.setVisibility(visibility);
    }

    @Override
    public void setSelectLayoutVisibility(int visibility) {
        selectLayout.setVisibility(visibility);
    }

    @Override
    public void setValuesVisibility(int visibility) { valuesLayout.setVisibility(visibility); }

    @Override
    public void setYesOptionText(String text) { option1.setText(text); }
}
