/*
 * Connects BodyMapDetailsActivity's annotated fields to views found by id in the inflated layout,
 * and releases them again. The constructor looks up each view and assigns it to the activity.
 * unbind nulls those fields and then lets the parent binding release what it set up.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class BodyMapDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Set only in the constructor and cleared in unbind, so a null value marks bindings that are
     * already released.
     */
    private BodyMapDetailsActivity activity;

    @UiThread
    public BodyMapDetailsActivity_ViewBinding(BodyMapDetailsActivity target, View source) {
        super(target, source);

        this.activity = target;

        // findRequiredViewAsType throws if the id is missing from the source hierarchy or the view
        // has a different type. The quoted text names the field in that exception message.
        target.archiveIcon = Utils.findRequiredViewAsType(source, R.id.ivArchiveIcon, "field 'archiveIcon'", ImageView.class);
        target.archiveDate = Utils.findRequiredViewAsType(source, R.id.tvArchiveDate, "field 'archiveDate'", TextView.class);
        target.archiveLabel = Utils.findRequiredViewAsType(source, R.id.tvArchiveLabel, "field 'archiveLabel'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'textName'", TextView.class);
        target.textClinical = Utils.findRequiredViewAsType(source, R.id.tvLocationCode, "field 'textClinical'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'startDate'", TextView.class);
        target.woundType = Utils.findRequiredViewAsType(source, R.id.woundType, "field 'woundType'", TextView.class);
        target.treatment = Utils.findRequiredViewAsType(source, R.id.treatment, "field 'treatment'", TextView.class);
        target.treatmentFrequency = Utils.findRequiredViewAsType(source, R.id.treatmentFrequency, "field 'treatmentFrequency'", TextView.class);
        target.observations = Utils.findRequiredViewAsType(source, R.id.observations, "field 'observations'", TextView.class);
    }

    @Override
    public void unbind() {
        BodyMapDetailsActivity target = activity;
        // A second unbind call finds the reference already null and fails instead of nulling
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the guard above catches any later call.
        activity = null;

        target.archiveIcon = null;
        target.archiveDate = null;
        target.archiveLabel = null;
        target.textName = null;
        target.textClinical = null;
        target.startDate = null;
        target.woundType = null;
        target.treatment = null;
        target.treatmentFrequency = null;
        target.observations = null;

        // Called last, so the parent binding releases the views it owns only after this class has
        // released its own.
        super.unbind();
    }
}
