/*
 * ButterKnife binding for BaseRecyclerViewActivity. After the parent binding runs, the constructor
 * looks up four views by id and assigns them to the activity's fields; unbind clears them before
 * the parent unbinds its own.
 */
package uk.co.elladex.carerapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class BaseRecyclerViewActivity_ViewBinding extends ParentActivity_ViewBinding {
    private BaseRecyclerViewActivity target;

    public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
        super(target, source);

        // Kept so that unbind can reach the same activity; it becomes null once unbound.
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loader_container, "field 'loaderView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseRecyclerViewActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.pullToRefresh = null;
        target.loaderView = null;

        // Parent fields are cleared last, mirroring the constructor, which binds the parent first.
        super.unbind();
    }
}
