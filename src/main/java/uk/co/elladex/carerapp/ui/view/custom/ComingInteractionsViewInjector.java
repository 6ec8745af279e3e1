/*
 * Static setters that write an interaction list adapter, a job queue manager and a session into
 * the matching fields of a ComingInteractionsView. Each call overwrites the earlier value and
 * makes no null check.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;

public abstract class ComingInteractionsViewInjector {

    public static void injectAdapter(ComingInteractionsView view, InteractionListAdapter adapter) {
        view.adapter = adapter;
    }

    public static void injectJobManager(ComingInteractionsView view, JobManager jobManager) {
        view.jobManager = jobManager;
    }

    public static void injectSession(ComingInteractionsView view, Session session) {
        view.session = session;
    }
}
