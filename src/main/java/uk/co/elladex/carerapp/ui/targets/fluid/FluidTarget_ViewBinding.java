/*
 * Binds the four TextView fields of a FluidTarget to views found by id in the source view, after
 * the parent binding has run, and clears them again on unbind.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.targets.TargetView_ViewBinding;

public class FluidTarget_ViewBinding extends TargetView_ViewBinding {
    private FluidTarget target;

    public FluidTarget_ViewBinding(FluidTarget target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required and typed, so a missing view, or one that isn't a TextView,
        // fails here at binding time rather than later.
        target.target = Utils.findRequiredViewAsType(source, 2131363240, "field 'target'", TextView.class);
        target.offered = Utils.findRequiredViewAsType(source, 2131362823, "field 'offered'", TextView.class);
        target.offeredAmount = Utils.findRequiredViewAsType(source, 2131362824, "field 'offeredAmount'", TextView.class);
        target.drankAmount = Utils.findRequiredViewAsType(source, 2131362255, "field 'drankAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        FluidTarget target = this.target;
        // A second unbind throws, because the first one nulled the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.target = null;
        target.offered = null;
        target.offeredAmount = null;
        target.drankAmount = null;

        super.unbind();
    }
}
