/*
 * Binds ParameterPersonPickerView to its inflated layout by looking up each view by id and
 * assigning it to the target's package-visible fields. Five clickable views are wired to the
 * target's handler methods through DebouncingOnClickListener. The constructor runs the base
 * binding first, so the superclass fields are bound before these. unbind reverses the work: it
 * nulls the fields, detaches the listeners, then calls super.unbind. A second unbind throws.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;

public class ParameterPersonPickerView_ViewBinding extends ParameterView_ViewBinding {

    /**
     * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
     */
    private ParameterPersonPickerView target;
    /**
     * Clickable views are kept separately so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View option1View;
    private View option2View;
    private View option3View;
    private View valuesLayoutView;
    private View selectLayoutView;

    public ParameterPersonPickerView_ViewBinding(
            final ParameterPersonPickerView target,
            final View source) {
        super(target, source);
        this.target = target;

        // Throws IllegalStateException naming this field if the id is missing or the view has a
        // different type.
        target.valuesChipGroup = Utils.findRequiredViewAsType(source, R.id.personPickerValues, "field 'valuesChipGroup'", ChipGroup.class);
        target.addedValuesChipGroup = Utils.findRequiredViewAsType(source, R.id.personPickerAddedValues, "field 'addedValuesChipGroup'", ChipGroup.class);
        target.removedValuesChipGroup = Utils.findRequiredViewAsType(source, R.id.personPickerRemovedValues, "field 'removedValuesChipGroup'", ChipGroup.class);
        target.paramName = Utils.findRequiredViewAsType(source, R.id.personPickerParamName, "field 'paramName'", TextView.class);
        // The view is looked up once and reused both as the field value and as the host of the
        // click listener.
        View option1 = Utils.findRequiredView(source, R.id.roleChoice1Button, "field 'option1' and method 'onOption1Clicked'");
        target.option1 = Utils.castView(option1, R.id.roleChoice1Button, "field 'option1'",
                Button.class);
        this.option1View = option1;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so rapid taps on option 1 start the picker only once.
        option1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOption1Clicked();
            }
        });
        View option2 = Utils.findRequiredView(source, R.id.roleChoice2Button, "field 'option2' and method 'onOption2Clicked'");
        target.option2 = Utils.castView(option2, R.id.roleChoice2Button, "field 'option2'",
                Button.class);
        this.option2View = option2;
        // Option 2 toggles its own selection in the target, so debouncing keeps a quick double tap
        // from flipping it twice.
        option2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOption2Clicked();
            }
        });
        View option3 = Utils.findRequiredView(source, R.id.roleChoice3Button, "field 'option3' and method 'onOption3Clicked'");
        target.option3 = Utils.castView(option3, R.id.roleChoice3Button, "field 'option3'",
                Button.class);
        this.option3View = option3;
        option3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOption3Clicked();
            }
        });

        target.allOptions = Utils.findRequiredViewAsType(source, R.id.allParticipantOptions, "field 'allOptions'", LinearLayout.class);
        target.addedValuesTitle = Utils.findRequiredViewAsType(source, R.id.addedParticipantValuesTitle, "field 'addedValuesTitle'", TextView.class);
        target.removedValuesTitle = Utils.findRequiredViewAsType(source, R.id.removedParticipantValuesTitle, "field 'removedValuesTitle'", TextView.class);
        View valuesLayout = Utils.findRequiredView(source, R.id.personPickerValuesLayout, "field 'valuesLayout' and method 'onValuesLayoutClicked'");
        target.valuesLayout = Utils.castView(valuesLayout, R.id.personPickerValuesLayout, "field 'valuesLayout'", LinearLayout.class);
        this.valuesLayoutView = valuesLayout;
        // Mirrors the select layout binding: both call handlers that open the picker.
        valuesLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValuesLayoutClicked();
            }
        });
        target.addedValuesLayout = Utils.findRequiredViewAsType(source, R.id.personPickerAddedValuesLayout, "field 'addedValuesLayout'", LinearLayout.class);
        target.removedValuesLayout = Utils.findRequiredViewAsType(source, R.id.personPickerRemovedValuesLayout, "field 'removedValuesLayout'", LinearLayout.class);
        View selectLayout = Utils.findRequiredView(source, R.id.personPickerSelectLayout, "field 'selectLayout' and method 'onSelectLayoutClicked'");
        target.selectLayout = Utils.castView(selectLayout, R.id.personPickerSelectLayout, "field 'selectLayout'", LinearLayout.class);
        this.selectLayoutView = selectLayout;
        selectLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectLayoutClicked();
            }
        });
        target.noAvailableValuesLayout = Utils.findRequiredViewAsType(source, R.id.personPickerNoValuesLayout, "field 'noAvailableValuesLayout'", LinearLayout.class);
        target.noAvailableValuesLayoutText = Utils.findRequiredViewAsType(source, R.id.personPickerNoValuesText, "field 'noAvailableValuesLayoutText'", TextView.class);
    }

    @Override
    public void unbind() {
        ParameterPersonPickerView target = this.target;
        // The guard makes a second unbind fail loudly instead of nulling already-cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so any later unbind hits the guard above.
        this.target = null;
        target.valuesChipGroup = null;
        target.addedValuesChipGroup = null;
        target.removedValuesChipGroup = null;
        target.paramName = null;
        target.option1 = null;
        target.option2 = null;
        target.option3 = null;
        target.allOptions = null;
        target.addedValuesTitle = null;
        target.removedValuesTitle = null;
        target.valuesLayout = null;
        target.addedValuesLayout = null;
        target.removedValuesLayout = null;
        target.selectLayout = null;
        target.noAvailableValuesLayout = null;
        target.noAvailableValuesLayoutText = null;
        // Each anonymous listener captures the target, so detaching them lets the clicked views
        // stop referencing the view.
        this.option1View.setOnClickListener(null);
        this.option1View = null;
        this.option2View.setOnClickListener(null);
        this.option2View = null;
        this.option3View.setOnClickListener(null);
        this.option3View = null;
        this.valuesLayoutView.setOnClickListener(null);
        this.valuesLayoutView = null;
        this.selectLayoutView.setOnClickListener(null);
        this.selectLayoutView = null;
        // The superclass unbinds last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
