/*
 * Binds the pager, tab view and swipe-refresh layout of the messages lists screen into a
 * MessagesListsActivity after the parent binding runs, and releases them in unbind. The activity's
 * tab and refresh setup relies on these three fields. A missing or mistyped view in the layout
 * therefore fails here, with the quoted field name in the error.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.TabView;

public class MessagesListsActivity_ViewBinding extends ParentActivity_ViewBinding {
    private MessagesListsActivity target;

    public MessagesListsActivity_ViewBinding(MessagesListsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.activity_messages_lists_view, "field 'container'", ViewPager.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabView'", TabView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessagesListsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a second unbind throw instead of nulling the fields
            // again.
            this.target = null;
            target.container = null;
            target.tabView = null;
            target.swipeRefreshLayout = null;
            super.unbind();
        }
    }
}
