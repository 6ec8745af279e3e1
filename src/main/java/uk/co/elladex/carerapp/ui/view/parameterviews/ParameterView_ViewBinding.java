/*
 * Fills ParameterView's view fields from an inflated layout and clears them on unbind; one binding
 * serves one target and can be unbound only once.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterView_ViewBinding implements Unbinder {
    private ParameterView target;

    public ParameterView_ViewBinding(ParameterView target, View source) {
        this.target = target;
        // param and dividerView must exist in the layout, and ButterKnife throws if they are
        // missing; the description, error container and error message may be absent and are then
        // left null.
        target.param = Utils.findRequiredViewAsType(source, R.id.param, "field 'param'", TextView.class);
        target.paramDescriptionView = Utils.findOptionalViewAsType(source, R.id.param_description, "field 'paramDescriptionView'", TextView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
        target.paramValidationError = source.findViewById(R.id.param_validation_error);
        target.paramValidationErrorMessage = Utils.findOptionalViewAsType(source, R.id.param_validation_error_message,
                "field 'paramValidationErrorMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ParameterView target = this.target;
        // A second unbind throws, because the first one nulls the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.param = null;
        target.paramDescriptionView = null;
        target.dividerView = null;
        target.paramValidationError = null;
        target.paramValidationErrorMessage = null;
    }
}
