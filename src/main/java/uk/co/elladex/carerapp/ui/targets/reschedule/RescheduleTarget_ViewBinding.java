/*
 * Binds the title, state, time labels and scrub of a RescheduleTarget to views found by id in the
 * source, after the parent binding has run, and nulls them again on unbind.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.targets.TargetView_ViewBinding;

public class RescheduleTarget_ViewBinding extends TargetView_ViewBinding {
    private RescheduleTarget target;

    public RescheduleTarget_ViewBinding(RescheduleTarget target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, 2131363182, "field 'state'", TextView.class);
        target.lastLabel = Utils.findRequiredViewAsType(source, 2131362606, "field 'lastLabel'", TextView.class);
        target.lastTime = Utils.findRequiredViewAsType(source, 2131362610, "field 'lastTime'", TextView.class);
        target.nextTime = Utils.findRequiredViewAsType(source, 2131362779, "field 'nextTime'", TextView.class);
        // The scrub field is a plain View, so it is looked up without a type check; the lookup
        // still fails if the view is absent.
        target.targetScrub = Utils.findRequiredView(source, R.id.target_scrub, "field 'targetScrub'");
    }

    @Override
    public void unbind() {
        RescheduleTarget target = this.target;
        // Unbinding twice throws, because the first call clears the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.state = null;
        target.lastLabel = null;
        target.lastTime = null;
        target.nextTime = null;
        target.targetScrub = null;

        super.unbind();
    }
}
