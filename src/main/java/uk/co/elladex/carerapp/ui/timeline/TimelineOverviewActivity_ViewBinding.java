/*
 * Butter Knife binding for TimelineOverviewActivity. The constructor finds each required view in
 * the source view and stores it in the activity's field. It attaches debounced click listeners
 * that call the activity's handler methods. Some views are both a field and a click target, and
 * selectDate and serviceButton are click targets only. unbind clears the fields, detaches every
 * listener and then hands over to the parent binding.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;

public class TimelineOverviewActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Becomes null in unbind, and that null is how a second unbind is detected.
     */
    private TimelineOverviewActivity target;

    /**
     * These six views are kept only so that unbind can remove the click listeners set on them.
     */
    private View viewClientPhoto;
    private View viewComingSeparator;
    private View viewRecentSeparator;
    private View viewEmpty;
    private View viewSelectDate;
    private View viewService;

    public TimelineOverviewActivity_ViewBinding(final TimelineOverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view is not of the given type.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImage'", ImageView.class);

        // One lookup serves both the field and the click handler. The description names both, so a
        // missing view is reported for each use.
        View view = Utils.findRequiredView(source, R.id.client_photo, "field 'clientPhoto' and method 'onClientPhotoClicked'");
        // castView checks the type of a view that has already been found, and fails with the field
        // description on a mismatch.
        target.clientPhoto = Utils.castView(view, R.id.client_photo, "field 'clientPhoto'", ImageView.class);
        viewClientPhoto = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // quick double tap opens the client only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClientPhotoClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.coming_interactions_separator, "field 'comingInteractionsSeparator' and method 'onComingInteractionsSeparatorClicked'");
        target.comingInteractionsSeparator = Utils.castView(view, R.id.coming_interactions_separator, "field 'comingInteractionsSeparator'", RelativeLayout.class);
        viewComingSeparator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onComingInteractionsSeparatorClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.recent_interactions_separator, "field 'recentInteractionsSeparator' and method 'onRecentInteractionsSeparatorClicked'");
        target.recentInteractionsSeparator = Utils.castView(view, R.id.recent_interactions_separator, "field 'recentInteractionsSeparator'", RelativeLayout.class);
        viewRecentSeparator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRecentInteractionsSeparatorClicked();
            }
        });

        // These two section views are fields only and get no click listener here.
        target.comingInteractionsView = Utils.findRequiredViewAsType(source, R.id.coming_interactions_items, "field 'comingInteractionsView'", ComingInteractionsView.class);
        target.recentInteractionsView = Utils.findRequiredViewAsType(source, R.id.recent_interactions_items, "field 'recentInteractionsView'", RecentInteractionsView.class);

        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onEmptyViewClicked'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onEmptyViewClicked();
            }
        });

        // selectDate and serviceButton are found only for their click handlers; no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.selectDate, "method 'onSelectDateClicked'");
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSelectDateClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.serviceButton, "method 'onServiceClicked'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onServiceClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TimelineOverviewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so that the activity no longer holds the views.
        target.pullToRefresh = null;
        target.backgroundImage = null;
        target.clientPhoto = null;
        target.comingInteractionsSeparator = null;
        target.recentInteractionsSeparator = null;
        target.comingInteractionsView = null;
        target.recentInteractionsView = null;
        target.emptyView = null;

        // Each saved view loses its listener, so the views no longer reference the activity
        // through the bound handlers.
        viewClientPhoto.setOnClickListener(null);
        viewClientPhoto = null;
        viewComingSeparator.setOnClickListener(null);
        viewComingSeparator = null;
        viewRecentSeparator.setOnClickListener(null);
        viewRecentSeparator = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewService.setOnClickListener(null);
        viewService = null;

        // The parent binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
