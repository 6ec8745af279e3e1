/*
 * Custom view for the turn-and-position target. It shows a title, a state text, last and next
 * times, and a scrub view whose size and colour follow the progress, alongside the TargetView
 * progress. Its three-argument constructor obtains the presenter from the view component and
 * attaches itself with the current date, so data loads during construction.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.targets.TargetView;

public class RescheduleTarget extends TargetView implements RescheduleView {

    ReschedulePresenterContract presenter;
    @BindView(R.id.text) TextView title;
    @BindView(2131363182) TextView state;
    @BindView(2131362606) TextView lastLabel;
    @BindView(2131362610) TextView lastTime;
    @BindView(2131362779) TextView nextTime;
    @BindView(R.id.target_scrub) View targetScrub;

    public RescheduleTarget(Context context) {
        this(context, null);
    }

    public RescheduleTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RescheduleTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getViewComponent().handleRescheduleTarget(this);
        // presenter must already have been set by the component call above, or the next lines
        // dereference null.
        attachPresenter(presenter);

        presenter.attachView(this, 25, new Date());
    }

    @Override
    protected int getLayoutRes() {
        return 2131558834;
    }

    @Override
    public void reset() {
        super.reset();
        setNextTime("-");
        setLastTime("-");
        targetScrub.setVisibility(GONE);
        // Calls the parent directly so the scrub stays hidden; this class's setProgress would make
        // it visible again.
        super.setProgress(0);
    }

    @Override
    public void setLastTime(String time) {
        // The label text is reset from a string resource on every call, and the time is made
        // visible in case it was hidden.
        lastLabel.setText(2131952631);
        lastTime.setVisibility(VISIBLE);
        this.lastTime.setText(time);
    }

    @Override
    public void setNextTime(String time) {
        nextTime.setVisibility(VISIBLE);
        this.nextTime.setText(time);
    }

    @Override
    public void setProgress(float progress) {
        targetScrub.setVisibility(VISIBLE);
        // The scrub covers the remaining part, a full bar stays full
        float scrubProgress = progress;
        if (progress != 1) {
            // Example: progress 0.25 sizes the scrub to 0.75, while 0 gives a scrub of 1, the same
            // as progress 1.
            scrubProgress = 1 - progress;
        }
        animateConstraintDimension(targetScrub.getId(), scrubProgress);
        super.setProgress(progress);
    }

    @Override
    public void setProgressColor(int colorRes) {
        // The scrub background must be a GradientDrawable, or this cast throws; colorRes is a
        // colour resource id resolved against the context.
        GradientDrawable shape = (GradientDrawable) targetScrub.getBackground();
        shape.setColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
        super.setProgressColor(colorRes);
    }

    @Override
    public void setState(int resId) {
        // resId is a string resource id, shown after the state view is made visible.
        state.setVisibility(VISIBLE);
        state.setText(resId);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }
}
