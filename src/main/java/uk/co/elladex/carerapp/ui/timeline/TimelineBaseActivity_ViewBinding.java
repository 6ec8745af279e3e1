/*
 * Butter Knife binding for TimelineBaseActivity. The constructor finds each required view in the
 * source view, assigns it to the activity's field and connects btnChooseDate to onDateClicked.
 * unbind undoes all of this and then lets the parent binding clear its own views.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

public class TimelineBaseActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Becomes null in unbind, and that null is how a second unbind is detected.
     */
    private TimelineBaseActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View viewChooseDate;

    public TimelineBaseActivity_ViewBinding(final TimelineBaseActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is missing or
        // the view has another type.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.topActionsBarView = Utils.findRequiredViewAsType(source, R.id.top_actions_bar_view, "field 'topActionsBarView'", TopActionsBarView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", TextView.class);

        viewChooseDate = Utils.findRequiredView(source, R.id.btnChooseDate, "method 'onDateClicked'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
        // tap triggers onDateClicked once.
        viewChooseDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TimelineBaseActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.topActionsBarView = null;
        target.search = null;
        target.filters = null;

        viewChooseDate.setOnClickListener(null);
        viewChooseDate = null;

        // The parent binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
