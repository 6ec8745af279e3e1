/*
 * Keeps the handover list's filter in three fields, of which at most one is in use, and hands them
 * to the local and remote jobs the base presenter runs. The filters menu reports each choice
 * through the listener set in the constructor. A choice with a value becomes hours back; one
 * without opens the view's date picker, and filterByDate or filterByDateRange then set the dates.
 * Every filter change rewrites the fields, then the filter text, then reloads, so the new jobs see
 * the new filter.
 */
package handovermvp;

import android.view.View;

import androidx.core.util.Pair;

import com.birbit.android.jobqueue.JobManager;

import java.util.Date;

import app.forms.Scheduler;
import app.popupmenu.OptionsPopupMenu;
import app.popupmenu.PopupMenuItem;
import app.presenter.BaseDataPresenter;
import app.util.DateFormats;
import app.util.Session;

import de.greenrobot.event.EventBus;

import events.HandoverEvent;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteHandoverJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Loads the handover interactions of the residents for one filter: the last hours chosen in the
 * filters menu, one picked date or a picked range of dates. Local data is shown first; a remote
 * load fetches the same filter and the list is read again once it is stored.
 */
public class HandoverPresenter extends BaseDataPresenter {

    private final Session session;
    private final OptionsPopupMenu filtersMenu;
    /**
     * Null until attachView, so attachView must come before any menu choice, since
     * onFilterSelected calls the view.
     */
    private HandoverView view;

    /**
     * Hours back from now; 0 when a date or a range is picked instead.
     */
    private int since;
    /**
     * The picked day; set only by filterByDate and cleared by every other filter.
     */
    private Date date;
    /**
     * The picked first and last day; set only by filterByDateRange and cleared by every other
     * filter.
     */
    private Pair<Date, Date> dateRange;

    public HandoverPresenter(JobManager jobManager, EventBus eventBus, Scheduler scheduler,
                             Session session, OptionsPopupMenu filtersMenu) {
        super(jobManager, eventBus, scheduler);
        this.session = session;
        this.filtersMenu = filtersMenu;
        // The menu starts with its default choice ticked, and the list starts on that choice.
        this.since = (Integer) filtersMenu.getCheckedItems()[0].getValue();
        // Menu picks go to onFilterSelected; the item arrives untyped and is cast back to
        // PopupMenuItem.
        filtersMenu.setListener(item -> onFilterSelected((PopupMenuItem) item));
    }

    /**
     * A choice without a value asks for dates; the others are hours back from now.
     */
    private void onFilterSelected(PopupMenuItem item) {
        if (item.getValue() == null) {
            view.showDatePicker();
            // The current filter stays in force while the picker is open; only a picked date or
            // range replaces it.
            return;
        }
        since = (Integer) item.getValue();
        // Clearing date and range leaves the hours as the only filter; for example, a 12-hour
        // choice gives since 12 with no dates.
        date = null;
        dateRange = null;
        view.showFiltersText(item.getLabelId());
        // The fields are all set before the reload, because the jobs copy them when they are
        // built.
        loadData();
    }

    public void attachView(HandoverView view) {
        this.view = view;
        bindView(view);
        // Shows the label of the menu choice whose value equals since, so a reattached view shows
        // the current hours filter.
        view.showFiltersText(filtersMenu.getIdForValue(since));
    }

    public void openFilters(View anchor) {
        filtersMenu.show(anchor);
    }

    public void filterByDate(Date date) {
        this.date = date;
        // 0 marks that the hours are not the filter.
        since = 0;
        dateRange = null;
        view.setFiltersText(TimeAdapter.formatDate(date, DateFormats.longDate));
        loadData();
    }

    public void filterByDateRange(Date start, Date end) {
        dateRange = new Pair<>(start, end);
        since = 0;
        date = null;
        // The range shows both days in the long date format, joined by " - ".
        view.setFiltersText(String.format("%s - %s", TimeAdapter.formatDate(start, DateFormats.longDate),
                TimeAdapter.formatDate(end, DateFormats.longDate)));
        loadData();
    }

    /**
     * Cancels the jobs of this screen when it stops.
     */
    public void release() {
        onStop();
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // The stored rows are read with the same three filter values as the remote fetch, tagged
        // with this presenter's request id.
        return new GetLocalHandoverJob(dateRange, getRequestId(), since, date);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // The fetch is limited to the signed-in session's organisation unit, which must be set by
        // the time a load starts.
        return new GetRemoteHandoverJob(dateRange, session.getOrganisationUnit().getId(), since, date);
    }

    /**
     * Called from the event bus on the main thread while the screen is resumed.
     */
    public void onEventMainThread(HandoverEvent event) {
        onStateEvent(event);
    }
}
