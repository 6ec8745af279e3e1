/*
 * Binds HandoverInteractionView's seven views from the inflated layout and clears them again on
 * unbind. It implements Unbinder directly, with no parent binding and no listeners, so unbind only
 * drops the stored target and nulls each field, throwing if called twice.
 */
package uk.co.elladex.carerapp.ui.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class HandoverInteractionView_ViewBinding implements Unbinder {
    private HandoverInteractionView target;

    public HandoverInteractionView_ViewBinding(HandoverInteractionView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.bespokeView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_bespokeView, "field 'bespokeView'", ImageView.class);
        // bottomLine is taken as a plain View with no type check, matching its View field type.
        target.bottomLine = Utils.findRequiredView(source, R.id.fragmentHandover_handoverBottomLine, "field 'bottomLine'");
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_categoryView, "field 'categoryView'", RoundedImageWithBorder.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_noteView, "field 'note'", MyTextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_dateView, "field 'dateView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_timeView, "field 'timeView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_titleView, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        HandoverInteractionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any repeated call hit the check
        // above.
        this.target = null;

        target.bespokeView = null;
        target.bottomLine = null;
        target.categoryView = null;
        target.note = null;
        target.dateView = null;
        target.timeView = null;
        target.titleView = null;
    }
}
