/*
 * Butter Knife binding for TimelineHeader. It finds the two text views and the ConstraintLayout in
 * the source view and stores them in the header's fields, and unbind clears them before the parent
 * binding clears its own.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class TimelineHeader_ViewBinding extends ConstraintBaseView_ViewBinding {
    private TimelineHeader target;

    public TimelineHeader_ViewBinding(TimelineHeader target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted description if the id is missing or the view has the
        // wrong type.
        target.criticalInformation = Utils.findRequiredViewAsType(source, R.id.criticalInformation, "field 'criticalInformation'", MyTextView.class);
        target.readMoreTv = Utils.findRequiredViewAsType(source, R.id.readMore, "field 'readMoreTv'", MyTextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'header'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TimelineHeader target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.criticalInformation = null;
        target.readMoreTv = null;
        target.header = null;

        super.unbind();
    }
}
