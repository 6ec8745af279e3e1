/*
 * Loads carers for the session's current resident. The local job also takes the carer index set in
 * bindViewAt, and carer events from the bus go back to the base class.
 */
package app.presenter;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import events.CarersEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteCarersJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalCarersJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

import ui.views.MvpView;

import app.forms.Scheduler;

public class CarersPresenter extends BaseDataPresenter {
    private final Session session;

    private int carerIndex;

    public CarersPresenter(
            final JobManager jobManager,
            EventBus renderBus,
            Session session,
            Scheduler scheduler
    ) {
        super(jobManager, renderBus, scheduler);

        this.session = session;
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Both jobs need a current resident in the session.
        return new GetLocalCarersJob(getRequestId(), session.getCurrentResident().getId(), carerIndex);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return new GetRemoteCarersJob(session.getCurrentResident().getId());
    }

    public void bindViewAt(final MvpView view, final int index) {
        // The index is stored before the base bindView so jobs created from that point use it.
        this.carerIndex = index;
        super.bindView(view);
    }

    public void onEventMainThread(CarersEvent event) {
        onStateEvent(event);
    }
}
