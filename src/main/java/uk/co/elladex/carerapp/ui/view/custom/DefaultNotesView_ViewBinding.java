/*
 * ButterKnife binder: the constructor finds the divider and notes list by id under source and
 * writes them into the target's package-private fields, failing when a view is missing. unbind
 * drops both references.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class DefaultNotesView_ViewBinding implements Unbinder {
    private DefaultNotesView target;

    public DefaultNotesView_ViewBinding(DefaultNotesView target, View source) {
        this.target = target;

        target.topDivider = Utils.findRequiredView(source, R.id.card_divider_top,
                "field 'topDivider'");
        target.defaultNotesList = Utils.findRequiredViewAsType(source, R.id.default_notes,
                "field 'defaultNotesList'", ListView.class);
    }

    @Override
    public void unbind() {
        DefaultNotesView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.topDivider = null;
        target.defaultNotesList = null;
    }
}
