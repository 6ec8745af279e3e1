/*
 * Connects BodyMapEditActivity's annotated fields and handler methods to views found by id, and
 * detaches them all in unbind. The three text fields get TextWatchers that forward each change.
 * The spinner gets an item-selected listener, and the buttons and field frames get click listeners
 * that call the matching activity methods. Every view that carries a listener is also kept in a
 * field of this binding, so unbind can remove the listener from exactly that view after the
 * activity's fields are cleared.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class BodyMapEditActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, and used there to reject a second call.
     */
    private BodyMapEditActivity activity;

    /**
     * These references duplicate the activity's fields. They are kept here because unbind nulls
     * the activity's fields before it detaches the listeners.
     */
    private View woundTypeView;
    private TextWatcher woundTypeWatcher;
    private View treatmentView;
    private TextWatcher treatmentWatcher;
    private View frequencySpinner;
    private View observationsView;
    private TextWatcher observationsWatcher;

    private View saveButton;
    private View cancelButton;

    private View startButton;
    private View woundButton;
    private View treatmentButton;
    private View observationButton;
    private View frequencyButton;

    @UiThread
    public BodyMapEditActivity_ViewBinding(BodyMapEditActivity target, View source) {
        super(target, source);

        activity = target;

        target.textName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'textName'", TextView.class);
        target.textClinical = Utils.findRequiredViewAsType(source, R.id.tvLocationCode, "field 'textClinical'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'startDate'", TextView.class);
        // findRequiredView throws if the id is absent. The text names both the field and the
        // handler method so that error points at the binding that failed.
        View woundEdit = Utils.findRequiredView(source, R.id.woundType, "field 'woundType' and method 'onWoundChange'");
        // castView throws with that field name if the view is not a MyEditText.
        target.woundType = Utils.castView(woundEdit, R.id.woundType, "field 'woundType'", MyEditText.class);
        woundTypeView = woundEdit;

        // Only onTextChanged forwards anything. castParam turns the CharSequence into the Editable
        // the handler takes and throws, naming both methods, if the text is not Editable.
        woundTypeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onWoundChange(Utils.castParam(p0, "onTextChanged", 0, "onWoundChange", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }

            @Override
            public void afterTextChanged(Editable s) { /* no-op */ }
        };

        ((TextView) woundEdit).addTextChangedListener(woundTypeWatcher);

        // The treatment field is bound the same way as the wound-type field, with its own watcher
        // kept for removal.
        View treatmentEdit = Utils.findRequiredView(source, R.id.treatment, "field 'treatment' and method 'onTreatmentChange'");
        target.treatment = Utils.castView(treatmentEdit, R.id.treatment, "field 'treatment'", MyEditText.class);
        treatmentView = treatmentEdit;

        treatmentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTreatmentChange(Utils.castParam(p0, "onTextChanged", 0, "onTreatmentChange", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }

            @Override
            public void afterTextChanged(Editable s) { /* no-op */ }
        };

        ((TextView) treatmentEdit).addTextChangedListener(treatmentWatcher);

        // The spinner is found as a plain view, assigned as an AppCompatSpinner and kept so unbind
        // can clear its listener.
        View frequencyEdit = Utils.findRequiredView(source, R.id.treatmentFrequency, "field 'treatmentFrequency' and method 'treatmentFrequencySelected'");
        target.treatmentFrequency = Utils.castView(frequencyEdit, R.id.treatmentFrequency, "field 'treatmentFrequency'", AppCompatSpinner.class);
        frequencySpinner = frequencyEdit;

        ((AdapterView<?>) frequencyEdit).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the row view and id are dropped.
                // onNothingSelected does nothing, so an empty selection is never reported.
                target.treatmentFrequencySelected(Utils.castParam(p0, "onItemSelected", 0, "treatmentFrequencySelected", 0, Spinner.class), p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) { /* no-op */ }
        });

        // The observations field is bound like the other two text fields.
        View observationsEdit = Utils.findRequiredView(source, R.id.observations, "field 'observations' and method 'onObservationChange'");
        target.observations = Utils.castView(observationsEdit, R.id.observations, "field 'observations'", MyEditText.class);
        observationsView = observationsEdit;

        observationsWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onObservationChange(Utils.castParam(p0, "onTextChanged", 0, "onObservationChange", 0, Editable.class));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }

            @Override
            public void afterTextChanged(Editable s) { /* no-op */ }
        };

        ((TextView) observationsEdit).addTextChangedListener(observationsWatcher);

        saveButton = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
        // DebouncingOnClickListener suppresses repeat clicks until the first one has been handled,
        // so a double tap does not save twice.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });

        cancelButton = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });

        // The start-date button, and the frame views bound below, carry no field in the activity;
        // they are looked up only to attach click handlers.
        startButton = Utils.findRequiredView(source, R.id.btnStartDate, "method 'onStartClicked'");
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClicked();
            }
        });

        // The frames around each field act as larger tap targets that route to the field's focus
        // or open method.
        woundButton = Utils.findRequiredView(source, R.id.flWoundType, "method 'onWoundClicked'");
        woundButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWoundClicked();
            }
        });

        treatmentButton = Utils.findRequiredView(source, R.id.flTreatment, "method 'onTreatmentClicked'");
        treatmentButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTreatmentClicked();
            }
        });


        observationButton = Utils.findRequiredView(source, R.id.flObservations, "method 'onObservationClicked'");
        observationButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onObservationClicked();
            }
        });

        // The frame around the spinner is bound to treatmentFrequencyClicked, which opens the
        // dropdown.
        frequencyButton = Utils.findRequiredView(source, R.id.flTreatmentFrequency, "method 'treatmentFrequencyClicked'");
        frequencyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.treatmentFrequencyClicked();
            }
        });

    }

    @Override
    public void unbind() {
        BodyMapEditActivity target = activity;
        if (target == null) {
            // Fails on a second call instead of dereferencing the views it has already released.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so any later call hits the guard above.
        activity = null;

        // The activity's fields are nulled first. Listeners are still removable afterwards because
        // this binding kept its own view references.
        target.textName = null;
        target.textClinical = null;
        target.startDate = null;
        target.woundType = null;
        target.treatment = null;
        target.treatmentFrequency = null;
        target.observations = null;

        ((TextView) woundTypeView).removeTextChangedListener(woundTypeWatcher);
        // Each watcher is removed from the exact view it was added to, and then both references
        // are dropped, so the view no longer holds code that calls into the activity.
        woundTypeWatcher = null;
        woundTypeView = null;

        ((TextView) treatmentView).removeTextChangedListener(treatmentWatcher);
        treatmentWatcher = null;
        treatmentView = null;

        ((AdapterView<?>) frequencySpinner).setOnItemSelectedListener(null);
        frequencySpinner = null;

        ((TextView) observationsView).removeTextChangedListener(observationsWatcher);
        observationsWatcher = null;
        observationsView = null;

        // Clearing each click listener drops the anonymous classes that reference the activity.
        saveButton.setOnClickListener(null);
        saveButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;

        startButton.setOnClickListener(null);
        startButton = null;
        woundButton.setOnClickListener(null);
        woundButton = null;
        treatmentButton.setOnClickListener(null);
        treatmentButton = null;
        observationButton.setOnClickListener(null);
        observationButton = null;
        frequencyButton.setOnClickListener(null);
        frequencyButton = null;

        // The parent binding is released last, after everything this class attached.
        super.unbind();
    }
}
