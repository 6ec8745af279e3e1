/*
 * Presents a client's active fluid target. loadTarget fetches the target through TargetQuery,
 * deserializes it with Gson into ActiveTargetType, and refresh pushes the drank, offered and
 * target amounts into FluidView, along with the progress fraction, the sync time and a progress
 * colour. targetData is the state every bind method reads. attachView stores the view and must run
 * before any refresh, because every bind method writes to it. A missing target resets the view
 * instead.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import java.util.Date;

import uk.co.elladex.carerapp.data.model.collection.TargetQuery;
import uk.co.elladex.carerapp.data.model.targets.ActiveTargetType;
import uk.co.elladex.carerapp.data.model.targets.Target;
import uk.co.elladex.carerapp.data.model.targets.Warning;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.targets.TargetPresenter;

public class FluidPresenter extends TargetPresenter implements FluidPresenterContract {

    private FluidView view;
    private ActiveTargetType targetData;

    public FluidPresenter(de.greenrobot.event.EventBus bus, Gson gson, JobManager jobManager, app.forms.Scheduler scheduler, TargetQuery query) {
        super(bus, gson, jobManager, scheduler, query);
    }

    private void bindTarget() {
        view.setTarget(Integer.toString(targetData.getTotal()));
    }

    /**
     * Every bind method dereferences targetData, so they run only inside the null check; otherwise
     * the view is cleared rather than left showing old figures.
     */
    private void refresh() {
        if (targetData != null) {
            bindOffered();
            bindTarget();
            bindDrank();
            bindProgress();
            bindSyncTime();
            bindProgressColor();
        } else {
            view.reset();
        }
    }

    /**
     * Fraction of the total reached: pending 750 of total 1500 gives 0.5, and amounts above the
     * total give more than 1.
     */
    private float getProgress() {
        return (float) targetData.getPending() / targetData.getTotal();
    }

    /**
     * Returns the percentage of the latest alarm whose time on referenceDate falls before the
     * reference time, or -1 when none has passed yet; with alarms at 10:00 and 14:00 and a
     * reference of 12:00, only the 10:00 one qualifies.
     */
    private float getWarningPercentage() {
        final Date refTime = getReferenceTime();
        Warning targetWarning = null;
        for (Warning warning : targetData.getAlarms()) {
            Date warningTime = warning.getTimeFor(referenceDate);

            if (TimeAdapter.isDateBefore(warningTime, refTime)) {
                if (targetWarning == null || TimeAdapter.isDateAfter(warningTime, targetWarning.getTime())) {
                    targetWarning = warning;
                }
            }
        }

        if (targetWarning == null) return -1;
        return targetWarning.getPercentage().floatValue();
    }

    /**
     * Uses the current time, unless TimeAdapter.isToday rejects it, in which case 23:59 on
     * referenceDate is used.
     */
    private Date getReferenceTime() {
        Date now = TimeAdapter.now();
        if (!TimeAdapter.isToday(now)) {
            now = TimeAdapter.setTime(referenceDate, 23, 59);
        }
        return now;
    }

    private void bindDrank() {
        view.setDrank(Integer.toString(targetData.getPending()));
    }

    private void bindOffered() {
        // A negative completed count leaves the offered text as it was.
        if (targetData.getCompleted() >= 0)
            view.setOffered(Integer.toString(targetData.getCompleted()));
    }

    private void bindProgress() {
        view.setProgress(getProgress());
    }

    private void bindProgressColor() {
        // Reaching or passing the total takes precedence over any alarm; with no alarms, the same
        // colour as the last warning branch is used.
        if (targetData.getPending() >= targetData.getTotal()) {
            view.setProgressColor(2131099792);
        } else if (!targetData.getAlarms().isEmpty()) {
            bindWarningColor();
        } else {
            view.setProgressColor(2131099793);
        }
    }

    private void bindWarningColor() {
        float warningPercentage = getWarningPercentage();
        // Example with a warning value of 0.5: progress 0.2 is below half of it (0.25) and takes
        // the first colour, 0.4 is below the full value and takes the second, and 0.6 falls
        // through to the default. A -1 from getWarningPercentage fails both tests for any
        // non-negative progress.
        if (warningPercentage/2 > getProgress()) {
            view.setProgressColor(2131099794);
        } else if (warningPercentage > getProgress()) {
            view.setProgressColor(2131099791);
        } else {
            view.setProgressColor(2131099793);
        }
    }

    @Override
    public void attachView(FluidView view, int clientId, Date date) {
        // view is assigned before loadTarget because refresh writes to it; setUp receives the
        // client id and date that loadTarget and the alarm checks read.
        super.setUp(view, clientId, date);
        this.view = view;
        register();
        loadTarget();
    }

    @Override
    public void loadTarget() {
        currentTarget = targetQuery.findActiveTarget(clientId);
        // A null lookup result leaves targetData null, which makes refresh reset the view.
        targetData = currentTarget == null ? null : currentTarget.getTarget(ActiveTargetType.class, gson);
        refresh();
    }
}
