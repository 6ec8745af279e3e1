/*
 * Connects the layout's value field to ParameterDateTimeView and disconnects it again on unbind.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class ParameterDateTimeView_ViewBinding extends ParameterView_ViewBinding {

    private ParameterDateTimeView target;

    public ParameterDateTimeView_ViewBinding(ParameterDateTimeView target, View source) {
        super(target, source);
        this.target = target;

        // Fails with an exception naming the field if the layout lacks this id or the view is not
        // a MyEditText.
        target.valueView = Utils
                .findRequiredViewAsType(source, R.id.parameter_value, "field 'valueView'",
                        MyEditText.class);
    }

    @Override
    public void unbind() {
        ParameterDateTimeView target = this.target;
        // A second unbind throws; target is cleared first so that this check holds on any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueView = null;

        super.unbind();
    }
}
