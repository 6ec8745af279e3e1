/*
 * Edits one body-map entry: three text fields, a start date and a treatment-frequency spinner.
 * Each change is sent to the presenter as it happens. onCreate binds the views, has the navigator
 * inject dependencies and fills the spinner. It then attaches the presenter with the incoming
 * intent. The presenter sends current values back through the show methods and enables the toolbar
 * save action through showLoaded. Saving goes through presenter.save from either the toolbar
 * action or the save button. The cancel button goes to the presenter, while the toolbar cross just
 * finishes the screen.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class BodyMapEditActivity extends ParentActivity implements BodyMapEditView {

    BodyMapEditPresenter presenter;

    /**
     * Holds the stored values that match the labels shown in the spinner. A spinner position
     * indexes both arrays, so the two resource arrays must be the same length.
     */
    private String[] frequencyValues;

    @BindView(R.id.tvLocationName)
    TextView textName;
    @BindView(R.id.tvLocationCode)
    TextView textClinical;
    @BindView(R.id.tvStartDate)
    TextView startDate;
    @BindView(R.id.woundType)
    MyEditText woundType;
    @BindView(R.id.treatment)
    MyEditText treatment;
    @BindView(R.id.treatmentFrequency)
    AppCompatSpinner treatmentFrequency;
    @BindView(R.id.observations)
    MyEditText observations;

    private void focusAndMoveCursorToEnd(MyEditText et) {
        et.requestFocus();
        // Setting the selection to the text length puts the cursor after the last character; for
        // "abc" it lands at 3.
        et.setSelection(et.getText().length());
    }

    private void setupFrequencyAdapter() {
        String[] frequencyOptions = getResources().getStringArray(R.array.treatment_frequencies);
        // Assigned before setAdapter, so a selection callback raised once the spinner has an
        // adapter finds the values already loaded.
        frequencyValues = getResources().getStringArray(R.array.treatment_frequency_values);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_small, frequencyOptions);
        typeAdapter.setDropDownViewResource(R.layout.item_spinner_small_dropdown);
        // Each entry is drawn with the small spinner layout when closed and with the small
        // dropdown layout when open.
        treatmentFrequency.setAdapter(typeAdapter);
    }

    private void onToolbarSaveClicked(View v) {
        presenter.save();
    }

    private void onToolbarCloseClicked(View v) {
        // Closes the screen without going through the presenter, unlike the cancel button.
        finish();
    }

    private void hideKeyboard() {
        super.setViewsVisible(woundType, treatment, observations);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getNavigator().injectBodyMapEdit(this);
        toolbar.setSupportActionBar(this);
        textName.requestFocus();
        setupFrequencyAdapter();

        // Attached last, so the spinner already has its adapter when the presenter selects a
        // frequency through showTreatmentFrequency.
        presenter.attach(this, new BodyMapEditIntent(getIntent()));
    }

    @Override
    public void showLoaded() {
		// The save action is installed only once the presenter reports the entry loaded, so the
		// toolbar cannot save before then.
		toolbar.setAction(getString(R.string.book), this::onToolbarSaveClicked);
		toolbar.showAction();
		toolbar.setNavigation(R.drawable.icon_cross, this::onToolbarCloseClicked);
    }

    @Override
    public void showStartDate(String date) {
        startDate.setText(date);
    }

    @Override
    public void showDescription(String description) {
        observations.setText(description);
    }

    @Override
    public void showTreatment(String treatmentText) {
        treatment.setText(treatmentText);
    }

    @Override
    public void showEmptyLocation() {
        textName.setTextColor(ContextCompat.getColor(this, R.color.black_60pc));
        textName.setText(R.string.add_location);
    }

    @Override
    public void showWoundType(String woundTypeText) {
        woundType.setText(woundTypeText);
    }

    @Override
    public void showLocationName(int locationNameRes) {
        textName.setText(locationNameRes);
    }

    @Override
    public void showLocationCode(int locationCodeRes) {
        textClinical.setText(locationCodeRes);
    }

    @Override
    public void setTitleRes(int titleRes) {
        toolbar.setTitle(titleRes);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bodymap_edit;
    }

    @OnClick(R.id.btnStartDate)
    public void onStartClicked() {
        hideKeyboard();
        presenter.pickStartDate();
    }

    @OnTextChanged(R.id.treatment)
    public void onTreatmentChange(Editable editable) {
        // Runs on every keystroke with the full current text. It also runs when a show method
        // calls setText, so the presenter receives back the values it has just supplied.
        presenter.setTreatment(editable.toString());
    }

    @OnClick(R.id.flTreatment)
    public void onTreatmentClicked() {
        // Tapping the frame around the field focuses it with the cursor at the end, as
        // focusAndMoveCursorToEnd describes.
        focusAndMoveCursorToEnd(this.treatment);
    }

    @OnTextChanged(R.id.woundType)
    public void onWoundChange(Editable editable) {
        presenter.setWoundType(editable.toString());
    }

    @OnClick(R.id.flWoundType)
    public void onWoundClicked() {
        focusAndMoveCursorToEnd(this.woundType);
    }

    @OnItemSelected(R.id.treatmentFrequency)
    public void treatmentFrequencySelected(Spinner spinner, int position) {
        // The position selects the matching stored value; picking position 2 sends 2 together with
        // frequencyValues[2].
        presenter.setTreatmentFrequency(position, this.frequencyValues[position]);
    }

    @OnClick(R.id.flTreatmentFrequency)
    public void treatmentFrequencyClicked() {
        // performClick opens the dropdown, so tapping the surrounding frame acts like tapping the
        // spinner itself.
        treatmentFrequency.performClick();
    }

    @OnTextChanged(R.id.observations)
    public void onObservationChange(Editable editable) {
        presenter.setDescription(editable.toString());
    }

    @OnClick(R.id.flObservations)
    public void onObservationClicked() {
        focusAndMoveCursorToEnd(this.observations);
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick() {
        // The keyboard is dealt with before saving, which the toolbar save path does not do.
        hideKeyboard();
        presenter.save();
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        presenter.cancel();
    }

    @Override
    public void showTreatmentFrequency(int treatmentFrequency) {
        // Selects by index. If the index differs from the current one, the spinner reports it back
        // through treatmentFrequencySelected to the presenter.
        this.treatmentFrequency.setSelection(treatmentFrequency);
    }
}
