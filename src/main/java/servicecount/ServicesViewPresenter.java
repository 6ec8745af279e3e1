/*
 * Drives the service-count screen for one date. attachView binds the view and hides its filters;
 * setInitialDate or load then fix selectedDate and show it, and selectDate changes it and calls
 * loadData. The inherited loading builds its jobs through createLocalJob and createRemoteJob, both
 * keyed on the session's organisation unit and selectedDate. SyncEvents from the bus are passed to
 * onStateEvent.
 */
package servicecount;

import com.birbit.android.jobqueue.JobManager;

import java.util.Date;

import app.forms.Scheduler;
import app.presenter.BaseDataPresenter;
import app.util.Session;

import de.greenrobot.event.EventBus;

import events.SyncEvent;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServicesCountJob;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Counts the planned and closed interactions of each service in the organisation unit on one
 * date. The counts are read from the local database; a remote load fetches that date's
 * interactions and the counts are read again once they are stored.
 */
public class ServicesViewPresenter extends BaseDataPresenter {

    private final Session session;
    private ServiceCountView view;
    /**
     * Null until setInitialDate or load is given a date; both job factories read it.
     */
    private Date selectedDate;

    public ServicesViewPresenter(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        super(jobManager, eventBus, scheduler);
        this.session = session;
    }

    /**
     * Read from the session each time, so a job always uses the unit that is current when the job
     * is built.
     */
    private int getOrganisationUnitId() {
        return session.getOrganisationUnit().getId();
    }

    /**
     * The screen has no filter options, so the filters label is hidden at once.
     */
    public void attachView(ServiceCountView view) {
        this.view = view;
        bindView(view);
        view.hideFilters();
    }

    /**
     * A null date, as from an intent without one, starts on today.
     */
    public void setInitialDate(Date date) {
        selectedDate = date == null ? TimeAdapter.currentDate() : date;
        // attachView must come first: view is null until then, and this call would throw
        // NullPointerException.
        view.updateDate(selectedDate);
    }

    /**
     * Binds the view again before the screen resumes; a null date keeps the selected one. The
     * counts themselves are reloaded by onResume.
     */
    public void load(ServiceCountView view, Date date) {
        attachView(view);
        if (date != null) {
            selectedDate = date;
        }
        // When neither this call nor setInitialDate supplied a date, null is shown.
        view.updateDate(selectedDate);
    }

    public void onDateClicked() {
        view.showDatePicker(selectedDate);
    }

    /**
     * Shows the new date and loads its counts, locally and then remotely.
     */
    public void selectDate(Date date) {
        // Set before loadData because both job factories read selectedDate when they build their
        // job.
        selectedDate = date;
        view.updateDate(date);
        loadData();
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        return new GetLocalServicesCountJob(getRequestId(), getOrganisationUnitId(), selectedDate);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return new GetRemoteInteractionsJob(getOrganisationUnitId(), selectedDate);
    }

    /**
     * Called from the event bus on the main thread while the screen is resumed.
     */
    public void onEventMainThread(SyncEvent event) {
        onStateEvent(event);
    }
}
