/*
 * Butter Knife binding for DataViewHolder: the constructor looks up three required views by ID and
 * assigns them to the holder's fields, and unbind clears them again.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

import uk.co.elladex.carerapp.R;

public class DataViewHolder_ViewBinding implements Unbinder {
    private DataViewHolder target;

    public DataViewHolder_ViewBinding(DataViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing or the view is of another type, so a mismatched
        // row layout fails at bind time rather than on first use.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
        target.allocatedCarersLayout = Utils.findRequiredViewAsType(source, R.id.allocated_carers, "field 'allocatedCarersLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        DataViewHolder target = this.target;
        // Unbind works only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.timeView = null;
        target.allocatedCarersLayout = null;
    }
}
