/*
 * Each static method below assigns one collaborator to one field of the given
 * InteractionListActivity. There are no checks, so a null argument is stored as it is, and a later
 * call simply overwrites the earlier value.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import app.interactions.InteractionsLiveData;

import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;

public abstract class InteractionListActivityInjector {
    public InteractionListActivityInjector() {
    }

    /**
     * The adapter is stored in the field named interactionDetailsIntent, so the field name and the
     * argument type do not match; trace uses by the field name.
     */
    public static void injectInteractionDetailsIntent(InteractionListActivity activity, InteractionListAdapter mInteractionAdapter) {
        activity.interactionDetailsIntent = mInteractionAdapter;
    }

    public static void injectInteractionListPresenter(InteractionListActivity activity, InteractionListPresenter presenter) {
        activity.interactionListPresenter = presenter;
    }

    public static void injectInteractionSearchHelper(InteractionListActivity activity, InteractionsLiveData liveData) {
        activity.interactionSearchHelper = liveData;
    }

    public static void injectJobDatabase(InteractionListActivity activity, ClientDataPointsUpdater updater) {
        activity.jobDatabase = updater;
    }

}
