/*
 * Static setters that write an interaction list adapter, a job queue manager and a Session into a
 * RecentInteractionsView. The Session goes into the field named dataManager, and each call
 * overwrites the old value without null checks.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;

public abstract class RecentInteractionsViewInjector {

    public static void injectAdapter(RecentInteractionsView view, InteractionListAdapter adapter) {
        view.adapter = adapter;
    }

    public static void injectJobManager(RecentInteractionsView view, JobManager jobManager) {
        view.jobManager = jobManager;
    }

    public static void injectDataManager(RecentInteractionsView view, Session dataManager) {
        view.dataManager = dataManager;
    }
}
