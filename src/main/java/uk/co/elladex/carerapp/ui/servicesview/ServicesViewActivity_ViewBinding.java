/*
 * Binds ServicesViewActivity's four view fields by id under the source view, after the parent
 * binding has filled the inherited ones. It also wires the span_date view so its clicks call
 * onDateClicked through ButterKnife's debouncing listener. A missing id or a wrong view type
 * throws during construction, naming the field or method. unbind throws if called twice; otherwise
 * it nulls the fields, removes the date click listener, then lets the parent unbind.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

public class ServicesViewActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private ServicesViewActivity target;
    /**
     * Kept only so that unbind can remove the click listener installed here.
     */
    private View dateButton;

    public ServicesViewActivity_ViewBinding(final ServicesViewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.topActionsBarView = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topActionsBarView'", TopActionsBarView.class);
        target.searchIconView = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'searchIconView'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.filtersView = Utils.findRequiredViewAsType(source, R.id.text_filters, "field 'filtersView'", TextView.class);

        View view;
        dateButton = view = Utils.findRequiredView(source, R.id.span_date, "method 'onDateClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServicesViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topActionsBarView = null;
        target.searchIconView = null;
        target.searchView = null;
        target.filtersView = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        dateButton.setOnClickListener(null);
        dateButton = null;

        super.unbind();
    }
}
