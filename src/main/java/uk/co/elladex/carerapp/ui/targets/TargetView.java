/*
 * Base custom view for a target card. It shows a last-synced label and a progress bar and follows
 * its owner's lifecycle through the presenter, which is attached as a lifecycle observer. The
 * presenter pushes sync text, progress and colour in through the TargetViewContract methods, and a
 * null sync text hides the label.
 */
package uk.co.elladex.carerapp.ui.targets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import targets.TargetPresenterContract;
import targets.TargetViewContract;

import androidx.core.content.ContextCompat;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

public abstract class TargetView extends ConstraintBaseView implements TargetViewContract {

    @BindView(R.id.synced)
    TextView synced;

    @BindView(R.id.target_progress)
    View targetProgress;

    public TargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachPresenter(TargetPresenterContract presenter) {
        // Adding the presenter as a lifecycle observer is what makes its resume and pause hooks
        // start and stop its repeating sync tasks.
        addLifecycleObserver(presenter);
    }

    @Override
    public Locale getLocale() {
        return getContext().getResources().getConfiguration().locale;
    }

    @Override
    public void setLastSynced(String timeText) {
        if (timeText == null) {
            synced.setVisibility(GONE);
        } else {
            synced.setVisibility(VISIBLE);
            synced.setText(getContext().getString(R.string.last_synced, timeText));
        }
    }

    @Override
    public void setProgress(float progress) {
        // Progress is applied as the constraint bias of the progress view, a value that
        // ConstraintLayout reads in the range 0 to 1.
        animateConstraintBias(targetProgress.getId(), progress);
    }

    @Override
    public void setProgressColor(int color) {
        // The cast requires the progress view's background to be a GradientDrawable, and color is
        // a colour resource id that is resolved here, not a colour value.
        GradientDrawable background = (GradientDrawable) targetProgress.getBackground();
        background.setColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Without a target there is no sync time to show, so the label is hidden.
     */
    @Override
    public void reset() {
        setLastSynced(null);
    }

    @Override
    public void showSyncing() {
        // Only the text changes, so a label hidden earlier by a null sync time stays hidden.
        synced.setText(R.string.task_sync_started);
    }
}
