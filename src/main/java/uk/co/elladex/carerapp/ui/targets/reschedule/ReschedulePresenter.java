/*
 * Presents a client's turn-and-position target. loadTarget finds the target typed "turn", the
 * first closed interaction by start time (ordering flag false) and the first planned interaction
 * for today (flag true). refresh then shows the last finish time, a relative time to the next
 * planned finish with an on-time or overdue state, and a progress fraction. These three loaded
 * fields are the state every bind method reads, and the view stored by attachView must exist
 * before loadTarget runs.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

import app.util.DateFormats;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.TargetQuery;
import uk.co.elladex.carerapp.data.model.targets.TypedTargetType;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.targets.TargetPresenter;

public class ReschedulePresenter extends TargetPresenter implements ReschedulePresenterContract {

    private RescheduleView view;
    private final InteractionQuery interactionDao;

    private TypedTargetType turnTarget;
    private Interaction lastInteraction;
    private Interaction plannedInteraction;
    /**
     * Overdue limit of 30 minutes, 1,800,000 ms, which splits the two overdue colours.
     */
    private final long lateThreshold = TimeUnit.MINUTES.toMillis(30);

    public ReschedulePresenter(de.greenrobot.event.EventBus bus, Gson gson,
                               JobManager jobManager, app.forms.Scheduler scheduler,
                               TargetQuery query, InteractionQuery interactionQuery) {
        super(bus, gson, jobManager, scheduler, query);
        this.interactionDao = interactionQuery;
    }

    /**
     * Share of the gap from the last finish to the planned finish that is still ahead. For a last
     * finish at 10:00, a planned finish at 14:00 and now at 13:00, the result is 1h / 4h = 0.25;
     * any time after the planned finish gives 1.
     */
    private float getProgress() {
        Date lastFinishTime = lastInteraction.getFinishAt();
        Date nextStartTime = plannedInteraction.getPlannedFinishAt();

        long lastAndNextDiff = TimeAdapter.between(lastFinishTime, nextStartTime, TimeAdapter.chronounit.MILLIS);
        long nowAndNextDiff = TimeAdapter.between(TimeAdapter.now(), nextStartTime, TimeAdapter.chronounit.MILLIS);

        return nowAndNextDiff < 0 ? 1 : ((float) nowAndNextDiff) / lastAndNextDiff;
    }

    private void bindLastTime() {
        if (lastInteraction == null) {
            view.setLastTime("-");
        } else {
            view.setLastTime(TimeAdapter.format(lastInteraction.getFinishAt(), DateFormats.time));
        }
    }

    private void bindNextTime() {
        if (plannedInteraction != null) {
            long now = System.currentTimeMillis();
            // Positive once the planned finish has passed; for example, 10 minutes late gives
            // 600,000 ms, which is below the threshold.
            long diff = now - plannedInteraction.getPlannedFinishAt().getTime();
            // The planned finish is still ahead, so the not-yet-due state and colour are used.
            if (diff < 0) {
                view.setState(2131952060);
                view.setProgressColor(2131100569);
            } else {
                view.setState(2131952860);
                // Under 30 minutes overdue uses one colour; from 30 minutes on, the other.
                view.setProgressColor(diff < lateThreshold ? 2131100571 : 2131100570);
            }

            // Formats the planned finish relative to the same now used for the diff, in the UK
            // locale.
            timeformat.RelativeTimeFormatter timer = new timeformat.RelativeTimeFormatter(new Date(now), Locale.UK);
            view.setNextTime(timer.format(plannedInteraction.getPlannedFinishAt()));
        } else {
            view.setNextTime("NO IDEA");
        }
    }

    private void bindProgress() {
        // getProgress dereferences both interactions, so if either is missing, zero progress is
        // shown.
        if (lastInteraction != null && plannedInteraction != null) {
            view.setProgress(getProgress());
        } else {
            view.setProgress(0);
        }
    }

    private void bindTitle() {
        view.setTitle("Turn & Position");
    }

    private void refresh() {
        // Without the turn target, the view is reset even if interactions were found.
        if (turnTarget != null) {
            bindTitle();
            bindLastTime();
            bindNextTime();
            bindProgress();
            bindSyncTime();
        } else {
            view.reset();
        }
    }

    @Override
    public void loadTarget() {
        currentTarget = targetQuery.findTargetByType(clientId, "turn");
        turnTarget = currentTarget == null ? null : currentTarget.getTarget(TypedTargetType.class, gson);

        // On SQLException the trace is printed and refresh still runs; any interaction field not
        // yet reassigned keeps its value from a previous load.
        try {
            lastInteraction = interactionDao.forClient(clientId)
                    .filterByState("closed")
                    .orderByStartTime(false).first();

            plannedInteraction = interactionDao.forClient(clientId)
                    .filterByState("planned")
                    .onDate(TimeAdapter.now())
                    .orderByStartTime(true).first();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        refresh();
    }

    @Override
    public void attachView(RescheduleView view, int clientId, Date date) {
        // view must be set before loadTarget, whose refresh writes to it.
        super.setUp(view, clientId, date);
        this.view = view;

        register();
        loadTarget();
    }
}
