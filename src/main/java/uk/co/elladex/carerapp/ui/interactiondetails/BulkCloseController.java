/*
 * Saves a chosen set of interactions one at a time as a single bulk close. load fetches the
 * interactions by id and builds a summary of up to four client names. startBulkClose gives the
 * host's interaction a fresh bulk-close UUID, wraps every interaction in a DetailsHelper tied to
 * the host's wrapper, fills "<name>" tokens in public notes, and enqueues the save at
 * currentIndex. Each save runs as a background job, and its callback enqueues the next one, so
 * saves never overlap. If the first save fails, every snapshot is restored; after the last save,
 * analytics events fire, the spinner closes and the view shows success.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.analytics.InteractionListener;

import app.forms.StringUtils;

import app.interaction.DetailsHelper;
import app.interaction.InteractionJobFactory;
import app.interaction.InteractionSaveTask;

import app.progress.ProgressIndicator;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;
import com.google.common.collect.Iterables;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public class BulkCloseController {
    private final InteractionListener analytics;
    private final InteractionQuery interactionCollection;
    private InteractionDetailsScreen view;
    private InteractionDetailsHost host;
    /**
     * Filled by load. startBulkClose and every callback index into it, so load must succeed before
     * a bulk close starts.
     */
    private ArrayList interactions;
    /**
     * Kept parallel to interactions: entry i wraps interaction i. enqueueCurrent and revertAll
     * both rely on that pairing.
     */
    private ArrayList interactionWrappers = new ArrayList();
    /**
     * Position of the interaction being saved, shared by enqueueCurrent, the callbacks and
     * revertAll. It starts at 0, and revertAll sets it back to 0.
     */
    private int currentIndex = 0;
    private final ProgressIndicator progressIndicator;
    private final JobManager jobManager;
    private final Session validator;
    private final InteractionJobFactory interactionService;
    private String summaryText;

    public BulkCloseController(InteractionListener interactionListener, InteractionQuery interactionQuery, ProgressIndicator progressIndicator, JobManager jobManager, Session session, InteractionJobFactory interactionJobFactory) {
        this.analytics = interactionListener;
        this.interactionCollection = interactionQuery;
        this.progressIndicator = progressIndicator;
        this.jobManager = jobManager;
        this.validator = session;
        this.interactionService = interactionJobFactory;
    }

    /**
     * Wraps one save in an InteractionSaveTask inside an AsyncJob and hands it to the job manager
     * without blocking. The callback receives the task's result.
     */
    private void enqueueJob(Interaction interaction, DetailsHelper interactionWrapper, String str, JobCallback jobCallback) {
        InteractionSaveTask task = new InteractionSaveTask(this.interactionService, interactionWrapper, this.validator, interaction, str, jobCallback, this.jobManager);
        this.jobManager.addJobInBackground(new AsyncJob(task));
    }

    // Callback for the first interaction: a failed validation rolls every interaction back.
    private JobCallback createFirstCallback(final InteractionView interactionView, final Interaction interaction, final String str) {
        return new JobCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onResult(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean bool) {
                if (bool.booleanValue()) {
                    // Success on the first save is passed straight to a next-callback. That
                    // callback finishes at once when there is only one interaction, or otherwise
                    // moves on to index 1.
                    BulkCloseController.this.createNextCallback(interactionView, str).onResult(bool);
                } else {
                    interactionView.showValidationErrors(interaction.getValidationErrors());
                    // Restores every wrapper, including those not yet saved, and resets
                    // currentIndex so a new attempt starts from the first interaction.
                    BulkCloseController.this.revertAll();
                    BulkCloseController.this.progressIndicator.dismiss();
                }
            }
        };
    }

    /**
     * Returns the preferred-or-first names of at most i people, in list order; a shorter list
     * gives all of its names.
     */
    private ArrayList firstNames(ArrayList arrayList, int i) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = Iterables.limit(arrayList, i).iterator();
        while (it.hasNext()) {
            arrayList2.add(((Person) it.next()).getPreferredOrFirstName());
        }
        return arrayList2;
    }

    private ArrayList clients() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.interactions.iterator();
        while (it.hasNext()) {
            arrayList.add(((Interaction) it.next()).getClient());
        }
        return arrayList;
    }

    /**
     * Advances the index before enqueueing, so the new job saves the following interaction.
     */
    private void saveNext(InteractionView interactionView, String str) {
        this.currentIndex++;
        enqueueCurrent(str, createNextCallback(interactionView, str));
    }

    private String summaryLabel(ArrayList arrayList, ArrayList arrayList2) {
        String joined = StringUtils.join(", ", arrayList2);
        // Counts the clients left out of the joined names. Example: 6 clients with 4 names gives
        // 2, so the plural string is filled with the names and 2; 3 clients give 0, and only the
        // joined names are returned.
        int size = arrayList.size() - arrayList2.size();
        return size > 0 ? this.view.getContext().getResources().getQuantityString(R.plurals.uppercase_interaction_bulk_summary_plus, size, joined, Integer.valueOf(size)) : joined;
    }

    private void trackClosedWithFiles() {
        // Only the first interaction's attached files are counted: three files log
        // "Bulk_Closed_With_Files_3", and zero files log nothing.
        if (((Interaction) this.interactions.get(0)).getParameterValues() != null) {
            int size = ((Interaction) this.interactions.get(0)).getParameterValues().getGenericFiles().size();
            if (size > 0) {
                this.analytics.trackEvent("Bulk_Closed_With_Files_" + size);
            }
        }
    }

    /**
     * Logs the count event, for example "Bulk_Closed_5" for five interactions, and the plain
     * event, then the note, service and file events.
     */
    private void trackBulkClosed() {
        InteractionListener interactionListener = this.analytics;
        interactionListener.trackEvent("Bulk_Closed_" + this.interactions.size());
        this.analytics.trackEvent("Bulk_Closed");
        trackPreferredNameUsage();
        trackServiceName();
        trackClosedWithFiles();
    }

    private void trackPreferredNameUsage() {
        // Checks the note on the host's own interaction, not on the interactions in the bulk list.
        String notePublic = this.host.getInteractionWrapper().getInteraction().getNotePublic();
        if (notePublic != null && notePublic.contains("<name>")) {
            this.analytics.trackEvent("Bulk_Closed_With_Preferred_Name");
        }
    }

    private void trackServiceName() {
        InteractionListener interactionListener = this.analytics;
        interactionListener.trackEvent("Bulk_Closed_" + this.host.getInteractionWrapper().getInteraction().getServiceName());
    }

    private JobCallback createNextCallback(final InteractionView interactionView, final String str) {
        return new JobCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onResult(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean bool) {
                int i = BulkCloseController.this.currentIndex;
                BulkCloseController bulkCloseController = BulkCloseController.this;
                // The last index ends the run, and any earlier index enqueues the next save. With
                // three interactions, the results at indexes 0 and 1 call saveNext and the result
                // at 2 finishes.
                if (i == bulkCloseController.interactions.size() - 1) {
                    bulkCloseController.trackBulkClosed();
                    BulkCloseController.this.progressIndicator.dismiss();
                    interactionView.showSuccess();
                    return;
                }
                BulkCloseController.this.saveNext(interactionView, str);
            }
        };
    }

    private void revertAll() {
        for (int i = 0; i < this.interactions.size(); i++) {
            ((DetailsHelper) this.interactionWrappers.get(i)).restoreFromSnapshot();
        }
        this.currentIndex = 0;
    }

    /**
     * Reads both parallel lists at currentIndex, so the wrappers must be built before this is
     * called.
     */
    private void enqueueCurrent(String str, JobCallback jobCallback) {
        enqueueJob((Interaction) this.interactions.get(this.currentIndex), (DetailsHelper) this.interactionWrappers.get(this.currentIndex), str, jobCallback);
    }

    /**
     * Creates a new random UUID on each call and sets it only on the host's interaction.
     */
    private void assignBulkCloseUuid() {
        String uuid = UUID.randomUUID().toString();
        this.host.getInteractionWrapper().getInteraction().setBulkCloseUuid(uuid);
    }

    private void updateSummary() {
        ArrayList clients = clients();
        ArrayList firstNames = firstNames(clients, 4);
        this.summaryText = summaryLabel(clients, firstNames);
    }

    /**
     * Notes that StringUtils reports as empty are left alone; otherwise every "<name>" becomes
     * that interaction's client name.
     */
    private void replaceNameTokens(Interaction interaction) {
        if (StringUtils.isNotEmpty(interaction.getNotePublic())) {
            interaction.setNotePublic(interaction.getNotePublic().replace("<name>", interaction.getClient().getPreferredOrFirstName()));
        }
    }

    /**
     * Null until load has succeeded at least once.
     */
    public String getSummaryText() {
        return this.summaryText;
    }

    /**
     * The summary is built only when the query succeeds.
     */
    public void load(InteractionDetailsScreen interactionDetailsScreen, InteractionDetailsHost interactionDetailsHost, ArrayList arrayList) {
        this.view = interactionDetailsScreen;
        this.host = interactionDetailsHost;
        try {
            this.interactions = (ArrayList) this.interactionCollection.whereIds(arrayList).all();
        } catch (SQLException e) {
            // After a query failure, interactions and the summary keep whatever they held before.
            this.analytics.recordException(e);
            interactionDetailsScreen.showErrorResource(R.string.exception_interaction_title);
            return;
        }
        updateSummary();
    }

    public void startBulkClose(InteractionView interactionView, String str) {
        this.progressIndicator.showSpinner(R.string.message_saving);
        // Rebuilt on every start so the wrappers match the currently loaded interactions.
        this.interactionWrappers = new ArrayList();
        assignBulkCloseUuid();
        Iterator it = this.interactions.iterator();
        while (it.hasNext()) {
            Interaction interaction = (Interaction) it.next();
            this.interactionWrappers.add(new DetailsHelper(interaction, this.host.getInteractionWrapper()));
            replaceNameTokens(interaction);
        }
        // Only the first save is enqueued here, and the callback chain enqueues the rest. The
        // first interaction is read at currentIndex, which is 0 on a fresh controller or after
        // revertAll.
        enqueueCurrent(str, createFirstCallback(interactionView, (Interaction) this.interactions.get(this.currentIndex), str));
    }
}
