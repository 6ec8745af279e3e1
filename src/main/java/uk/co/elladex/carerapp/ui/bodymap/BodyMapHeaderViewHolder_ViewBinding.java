/*
 * Binds a header holder by looking up a required view by id from the holder's source view.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class BodyMapHeaderViewHolder_ViewBinding implements Unbinder {
    public BodyMapHeaderViewHolder_ViewBinding(BodyMapHeaderViewHolder target, View source) {
        View view;
        // findRequiredView throws with the quoted field text if the id is missing from the source
        // hierarchy.
        view = Utils.findRequiredView(source, R.id.ivNoMinor, "field 'backCircleIndicator'");
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
