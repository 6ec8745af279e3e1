package app.interaction;

import app.analytics.InteractionTracker;

import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;

/**
 * Saves an updated interaction and processes its files.
 */

public class SaveInteractionJob implements AsyncOperation {
    private final Interaction original;
    private final Interaction updated;
    private final InteractionJobFactory service;
    private final JobCallback jobTag;

    /**
     * original is only handed to processFiles together with updated.
     */
    public SaveInteractionJob(InteractionJobFactory service, Interaction original, Interaction updated, JobCallback jobTag) {
        this.service = service;
        this.original = original;
        this.updated = updated;
        this.jobTag = jobTag;
    }

    @Override
    public JobCallback getCallback() {
        return jobTag;
    }

    /**
     * Update the interaction. If that is successful track it, process its files
     * and return true, otherwise return false.
     */
    @Override
    public Boolean execute() {
        // Tracking and file processing happen only after a successful update. A failed update
        // returns false and triggers neither.
        if (updated.update()) {
            InteractionTracker.getInstance().trackInteractionSaved(updated);
            service.processFiles(original, updated);
            return true;
        }
        return false;
    }
}
