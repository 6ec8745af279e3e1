/*
 * Drives a date-based timeline list. It keeps the selected date, reloads when the date changes,
 * and after each data bind scrolls the RecyclerView to a chosen row. showList must supply the
 * RecyclerView, and openDatePicker the TimelineView, before any date, scroll or empty-state call
 * uses them. autoScroll, pendingScroll and targetInteractionId decide the scroll target: the row
 * asked for through showCount, or otherwise the first planned or sticky row. Scrolling waits for
 * the first global layout after binding and is then posted to the list, so positions are searched
 * once the adapter holds its items.
 */
package uk.co.elladex.carerapp.ui.timeline;

import app.presenter.BaseDataPresenter;
import app.presenter.PositionListener;
import app.presenter.TimelinePresenter;
import app.ui.BaseSearchAdapter;
import events.SyncEvent;
import ui.views.MvpView;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import java.util.Date;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.Scheduler;

public abstract class BaseTimelinePresenter extends BaseDataPresenter implements TimelinePresenter {
    protected Date selectedDate;
    /**
     * While true, each scroll pass searches for a target. It is cleared once a target row is
     * found, and set again by showDate and resetData.
     */
    private boolean autoScroll = true;
    /**
     * id of the target item to be shown
     * 0 indicates no target item
     **/
    private int targetInteractionId = 0;
    /**
     * Set by showCount and cleared once the requested row has been redrawn. While it is set, only
     * the row whose id equals targetInteractionId counts as a target, and a scroll runs even when
     * autoScroll is off.
     */
    private boolean pendingScroll;
    private TimelineView timelineView;
    protected RecyclerView recyclerView;

    public BaseTimelinePresenter(JobManager jobManager, EventBus eventBus, Scheduler scheduler) {
        super(jobManager, eventBus, scheduler);
    }

    /**
     * Returns the first adapter position that isScrollTarget accepts, or RecyclerView.NO_POSITION
     * when none does. Finding a target turns autoScroll off, so later passes don't pull the list
     * back. E.g. with rows [null, unplanned id 4, planned id 9] and no pending scroll, the result
     * is 2.
     */
    private int findScrollPosition() {
        int itemCount = recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (isScrollTarget(i)) {
                autoScroll = false;
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Does nothing unless a scroll is pending or auto-scroll is on. The listener receives the same
     * position that was passed to scrollToPosition, which may be NO_POSITION.
     */
    private void scrollThen(PositionListener listener) {
        if (pendingScroll || autoScroll) {
            int position = findScrollPosition();
            recyclerView.scrollToPosition(position);
            listener.onPositionChanged(position);
        }
    }

    /**
     * Runs pause and then onResume, so the base presenter's resume path runs again for the newly
     * selected date.
     */
    private void pauseAndRefresh() {
        pause();
        onResume();
    }

    private void postScroll(PositionListener listener) {
        // Posting to the list defers the search until the work already queued on the main thread
        // has run.
        recyclerView.post(() -> scrollThen(listener));
    }

    /**
     * Null items never match. Without a pending scroll, a planned or sticky interaction matches
     * before any id check. With one, only the id equal to targetInteractionId matches, so the
     * requested row wins over the first planned one. Assumes the adapter is a BaseSearchAdapter
     * holding Interaction items.
     */
    private boolean isScrollTarget(int i) {
        Interaction interaction = (Interaction) ((BaseSearchAdapter) recyclerView.getAdapter()).getItem(i);
        if (interaction == null) {
            return false;
        }
        if (!pendingScroll && (interaction.isPlanned() || interaction.isSticky())) {
            return true;
        }
        return interaction.getId() == targetInteractionId;
    }

    private void notifyDateChanged() {
        timelineView.showDate(selectedDate);
    }

    @Override
    public void showCount(int interactionId) {
        // Only records the request; the scroll itself happens after the next data bind, through
        // onDataBound.
        pendingScroll = true;
        targetInteractionId = interactionId;
    }

    @Override
    public void showNoData() {
        this.timelineView.refreshDate(selectedDate);
    }

    @Override
    protected void onDataBound() {
        // The listener removes itself on its first call, so each bind scrolls at most once, and
        // only when the adapter has rows.
        final ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    if (itemCount > 0) {
                        postScroll(this::notifyItemAt);
                    }
                }
            }

            // After a requested scroll, redraws the target row and ends the pending state, so
            // later passes go back to the planned-or-sticky rule.
            private void notifyItemAt(int i) {
                if (pendingScroll) {
                    recyclerView.getAdapter().notifyItemChanged(i);
                    pendingScroll = false;
                }
            }
        });
    }

    /**
     * Runs when the list moves to an earlier day, before it reloads.
     */
    protected void onPreviousDate() {
    }

    /**
     * Runs when the list moves to a later day, before it reloads.
     */
    protected void onNextDate() {
    }

    /**
     * Drops the scroll target of the data shown, so the next load scrolls as for a new list.
     */
    protected void resetData() {
        autoScroll = true;
        targetInteractionId = 0;
    }

    @Override
    public void showDate(Date date) {
        // An earlier date runs onPreviousDate and a later one runs onNextDate; the first date
        // shown, or the same date, runs neither. Either hook runs before the target is reset and
        // the data reloaded.
        if (selectedDate != null && date.before(selectedDate)) {
            onPreviousDate();
        } else if (selectedDate != null && date.after(selectedDate)) {
            onNextDate();
        }
        // A new date starts fresh: auto-scroll to the first planned or sticky row, with no
        // requested row.
        autoScroll = true;
        targetInteractionId = 0;
        this.selectedDate = date;
        notifyDateChanged();
        pauseAndRefresh();
    }

    @Override
    public void openDatePicker(MvpView view, Date date) {
        // The view is stored and the date pushed to it before bindView runs; a null date falls
        // back to TimeAdapter.currentDate().
        this.timelineView = (TimelineView) view;
        setSelectedDate(date == null ? TimeAdapter.currentDate() : date);
        notifyDateChanged();
        super.bindView(view);
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public boolean isLoading() {
        // A load in progress also clears the requested row id, so a row asked for earlier is no
        // longer matched by id.
        if (super.isLoading()) {
            targetInteractionId = 0;
            return true;
        }
        return false;
    }

    /**
     * EventBus calls this on the main thread for each posted SyncEvent, and the event is passed on
     * to the base presenter's onStateEvent.
     */
    public void onEventMainThread(SyncEvent event) {
        onStateEvent(event);
    }

    @Override
    public void showList(RecyclerView list) {
        // Must run before any scroll or data bind, since those read recyclerView.
        this.recyclerView = list;
    }
}
