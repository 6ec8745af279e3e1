/*
 * Routes clicks on the refresh_layout view to the activity's onOverflowClicked through a
 * debouncing listener, on top of the base timeline bindings. The listener is detached again on
 * unbind.
 */
package uk.co.elladex.carerapp.ui.timeline.servicesview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity_ViewBinding;

public class ServicesViewTimelineActivity_ViewBinding extends TimelineBaseActivity_ViewBinding {

    private ServicesViewTimelineActivity target;

    private View overflowView;

    public ServicesViewTimelineActivity_ViewBinding(ServicesViewTimelineActivity target, View source) {
        super(target, source);

        this.target = target;

        overflowView = Utils.findRequiredView(source, R.id.refresh_layout, "method 'onOverflowClicked'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // burst of taps calls onOverflowClicked once.
        overflowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickView) {
                target.onOverflowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServicesViewTimelineActivity target = this.target;


        // A second unbind throws, since the target has already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        overflowView.setOnClickListener(null);
        overflowView = null;
        super.unbind();

    }

}
