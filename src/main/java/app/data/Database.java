/*
 * Drives a cancel screen through ItemListView. getInteraction must run first: it stores the loaded
 * interaction in a field and fills the view, and saveCancellation does nothing while that field is
 * null. The save runs on the JobManager's background queue. Its result goes through paused and
 * pendingResult, so a result that arrives after onPause waits until onResume before it is shown.
 */
package app.data;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import ui.views.ItemListView;
import watchers.CarerNameFormatter;

import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Cancels an interaction with the carer's justification. The interaction is loaded by id, its
 * current public note and the service's cancel notes are offered, and the cancellation is saved
 * in the background. A result that arrives while the screen is paused is held until it resumes.
 */
public class Database {

    private final ItemListView view;
    private final InteractionQuery interactionQuery;
    private final Session session;
    private final JobManager jobManager;
    private final InteractionListener analytics;

    /**
     * Set by getInteraction. It is read by the background job when the job runs, and by showResult
     * for its validation errors.
     */
    private Interaction interaction;
    private boolean paused;
    /**
     * Null means nothing is waiting. It is a Boolean rather than a boolean so that a held false
     * can be told apart from no result. If several results arrive while paused, only the last is
     * kept.
     */
    private Boolean pendingResult;

    public Database(ItemListView view, InteractionQuery interactionQuery, Session session,
                    JobManager jobManager, InteractionListener analytics) {
        this.view = view;
        this.interactionQuery = interactionQuery;
        this.session = session;
        this.jobManager = jobManager;
        this.analytics = analytics;
    }

    /**
     * Null when no interaction has this id, or it could not be read.
     */
    public Interaction getInteraction(int interactionId) {
        try {
            interaction = (Interaction) interactionQuery.whereId(interactionId).first();
        } catch (SQLException e) {
            // A read failure is recorded and then handled the same way as a missing interaction.
            analytics.recordException(e);
            interaction = null;
        }
        // With no interaction the view is left as it was, so the caller must handle the null
        // return itself.
        if (interaction != null) {
            view.showTitle(interaction.getNotePublic());
            view.showItems(interaction.getService().getCancelNotes());
        }
        return interaction;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        if (pendingResult != null) {
            Boolean result = pendingResult;
            // Cleared before showResult so that each held result is shown only once.
            pendingResult = null;
            showResult(result);
        }
    }

    /**
     * Cancels the interaction, stamped now and by the session's person, with the justification as
     * its public note. An empty justification fails the interaction's validation.
     */
    public void saveCancellation(final String justification) {
        if (interaction == null) {
            return;
        }
        // The job reads the interaction field when it executes, not when it is queued, so a
        // getInteraction call in between changes which interaction is cancelled.
        jobManager.addJobInBackground(new AsyncJob(new AsyncOperation<Boolean>() {
            @Override
            public Boolean execute() {
                return interaction.cancel(TimeAdapter.currentDate(), session.getPerson(), justification);
            }

            @Override
            public JobCallback<Boolean> getCallback() {
                return new JobCallback<Boolean>() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onResult(Boolean result) {
                        // While paused, each result overwrites any result already held.
                        if (paused) {
                            pendingResult = result;
                        } else {
                            showResult(result);
                        }
                    }
                };
            }
        }));
    }

    private void showResult(Boolean result) {
        // Boolean.TRUE.equals treats a null result as a failure, the same as false.
        if (Boolean.TRUE.equals(result)) {
            analytics.trackEvent("Interaction_cancelled");
            view.showEmptyState();
        } else {
            // Both false and null show the interaction's validation errors, formatted with the
            // view's context.
            view.showError(CarerNameFormatter.formatErrors(view.getContext(), interaction.getValidationErrors()), null);
        }
    }
}
