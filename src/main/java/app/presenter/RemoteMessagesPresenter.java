/*
 * Fetches messages from the remote side only. No local job is supplied, fetched-message events
 * return to the base class and showLoadingState does nothing here.
 */
package app.presenter;

import com.birbit.android.jobqueue.JobManager;

import events.MessagesFetchedEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

import app.forms.Scheduler;

public class RemoteMessagesPresenter extends BaseDataPresenter {

    public RemoteMessagesPresenter(
            JobManager jobManager,
            EventBus renderBus,
            Scheduler scheduler
    ) {
        super(jobManager, renderBus, scheduler);
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        return null;
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // Takes no arguments, so the request doesn't depend on session or filters.
        return new GetRemoteMessagesJob();
    }

    public void onEventMainThread(MessagesFetchedEvent event) {
        onStateEvent(event);
    }

    /**
     * Left empty, so any base-class call to show loading has no effect.
     */
    @Override
    protected void showLoadingState() {

    }
}
