/*
 * Binds the seven views of a slide menu row into a SlideMenuAdapter.ViewHolder and releases them.
 * The constructor finds each view by id under the row's root view and throws if one is missing or
 * of another type. imageIcon is the FrameLayout that receives custom icon views, while icon is the
 * plain ImageView. unbind nulls the same seven fields and may run once, since it clears its target
 * before them.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class SlideMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SlideMenuAdapter.ViewHolder target;

    public SlideMenuAdapter$ViewHolder_ViewBinding(SlideMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", FrameLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
        target.showOrHideView = Utils.findRequiredViewAsType(source, R.id.show_or_hide_view, "field 'showOrHideView'", ImageView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.newBadge = Utils.findRequiredViewAsType(source, R.id.new_badge, "field 'newBadge'", TextView.class);
    }

    @Override
    public void unbind() {
        SlideMenuAdapter.ViewHolder target = this.target;
        // A repeated unbind finds no target and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIcon = null;
        target.icon = null;
        target.title = null;
        target.counter = null;
        target.showOrHideView = null;
        target.bottomView = null;
        target.newBadge = null;
    }
}
