/*
 * Builds the parts of the message screens: three data sources and three views. The sources differ
 * only in the job class handed to FilteredMessagesPresenter: inbox, sent or archived local
 * messages. Each view method wraps an activity, a DataModel and an adapter in a MessagesListView.
 * The job manager, event bus, scheduler and session pass through unchanged to the presenter, and
 * every method returns a new object per call. The views take their DataModel as a parameter, so
 * the list a view shows depends on which source it is given.
 */
package app.di;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import app.forms.Scheduler;
import app.util.Session;
import app.presenter.DataModel;
import app.presenter.FilteredMessagesPresenter;
import ui.views.MessagesPresenter;
import de.greenrobot.event.EventBus;
import uk.co.elladex.carerapp.business.job.db.GetLocalArchivedMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalInboxMessagesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalSentMessagesJob;
import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;
import uk.co.elladex.carerapp.ui.view.custom.MessagesListView;

public class MessageJobModule {
    DataModel createInboxMessagesSource(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        // The job is passed as a Class object, and this argument is the only one that varies
        // between the three source methods.
        return new FilteredMessagesPresenter(jobManager, eventBus, scheduler, session, GetLocalInboxMessagesJob.class);
    }

    DataModel createSentMessagesSource(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        return new FilteredMessagesPresenter(jobManager, eventBus, scheduler, session, GetLocalSentMessagesJob.class);
    }

    DataModel createArchivedMessagesSource(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        return new FilteredMessagesPresenter(jobManager, eventBus, scheduler, session, GetLocalArchivedMessagesJob.class);
    }

    MessagesPresenter createInboxMessagesView(Activity activity, DataModel dataModel,
                                              MessagesListAdapter adapter) {
        // The three view methods have identical bodies, so the name of the method called does not
        // change the view that is built.
        return new MessagesListView(activity, dataModel, adapter);
    }

    MessagesPresenter createSentMessagesView(Activity activity, DataModel dataModel,
                                             MessagesListAdapter adapter) {
        return new MessagesListView(activity, dataModel, adapter);
    }

    MessagesPresenter createArchivedMessagesView(Activity activity, DataModel dataModel,
                                                 MessagesListAdapter adapter) {
        return new MessagesListView(activity, dataModel, adapter);
    }
}
