/*
 * Loads messages from local storage for the current user, picking inbox, sent or archived by the
 * job class passed in. It supplies no remote job, and fetched-message events return to the base
 * class.
 */
package app.presenter;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import events.MessagesFetchedEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;

import app.forms.Scheduler;

public class FilteredMessagesPresenter extends BaseDataPresenter implements DataModel {
    private final Session session;

    /**
     * Must be exactly one of the three local message job classes, since createLocalJob compares by
     * identity.
     */
    private final Class messageType;

    public FilteredMessagesPresenter(
            JobManager jobManager,
            EventBus renderBus,
            Scheduler scheduler,
            Session session,
            final Class messageType
    ) {
        super(jobManager, renderBus, scheduler);
        this.session = session;
        this.messageType = messageType;
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        if (messageType == GetLocalInboxMessagesJob.class) {
            return new GetLocalInboxMessagesJob(getRequestId(), session.getCurrentUser().getId());
        } else if (messageType == GetLocalSentMessagesJob.class) {
            return new GetLocalSentMessagesJob(getRequestId(), session.getCurrentUser().getId());
        } else if (messageType == GetLocalArchivedMessagesJob.class) {
            return new GetLocalArchivedMessagesJob(getRequestId(), session.getCurrentUser().getId());
        } else {
            // Any other class fails here, e.g. String.class gives "Class type class
            // java.lang.String doesn't exist!"; a subclass of a listed job class fails as well,
            // since == needs the exact class.
            throw new RuntimeException(String.format("Class type %s doesn't exist!", messageType));
        }
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return null;
    }

    public void onEventMainThread(MessagesFetchedEvent event) {
        onStateEvent(event);
    }
}
