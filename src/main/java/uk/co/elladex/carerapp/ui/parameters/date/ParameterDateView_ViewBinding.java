/*
 * Butter Knife binding for ParameterDateView. After the parent binding runs, it looks up the
 * required value view as a MyEditText and assigns it to the target's field. unbind clears that
 * field and then the parent's bindings. A second unbind throws IllegalStateException because the
 * target reference is already null.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class ParameterDateView_ViewBinding extends ParameterView_ViewBinding {
    private ParameterDateView target;

    public ParameterDateView_ViewBinding(ParameterDateView target, View source) {
        super(target, source);

        this.target = target;

        target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", MyEditText.class);
    }

    @Override
    public void unbind() {
        ParameterDateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueView = null;

        super.unbind();
    }
}
