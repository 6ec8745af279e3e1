/*
 * Saves an edited Interaction as an AsyncOperation. execute needs the DetailsHelper to report the
 * interaction editable and the validator to pass; it then closes an open interaction or updates an
 * already closed one. After a successful save it raises or updates the manual alarm for a non-"ok"
 * state, reconciles files against the snapshot, and runs the optional ClientDataPointsUpdater. It
 * also registers the interaction with its instance, logs handover events, and queues a background
 * SyncRequestJob when new files await upload. The snapshot held by interactionSource is the
 * baseline for the file diff, the handover logging and the restore after a failed close.
 */
package app.interaction;

import app.analytics.InteractionTracker;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.InteractionValidator;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionSaveTask implements AsyncOperation {
    private final Session serviceContext;
    private final Person person;
    private final Interaction interaction;
    private ClientDataPointsUpdater postSaveTask;
    private final DetailsHelper interactionSource;
    protected String state;
    private final JobCallback callback;
    private final InteractionJobFactory fileManager;
    private InteractionValidator validator;
    private JobManager jobManager;

    public InteractionSaveTask(InteractionJobFactory fileManager,
                               DetailsHelper interactionSource,
                               Session serviceContext,
                               Interaction interaction,
                               String state,
                               JobCallback callback,
                               JobManager jobManager) {

        super();
        this.fileManager = fileManager;
        this.serviceContext = serviceContext;
        this.person = serviceContext.getPerson();
        this.interaction = interaction;
        this.state = state;
        this.callback = callback;
        this.interactionSource = interactionSource;
        this.validator = new InteractionValidator(interaction);
        this.jobManager = jobManager;

    }

    /**
     * When close fails, the fields close may have changed are restored from the snapshot, so the
     * interaction is not left half closed.
     */
    private boolean closeInteraction(String state) {

        boolean result;

        result = interaction.close(TimeAdapter.currentDate(), person);

        if (result) {
            InteractionTracker.getInstance().trackInteractionClosed(interaction, state);
        } else {
            restoreFromSource();
        }

        return result;
    }

    /**
     * Any state other than "ok" reuses the interaction's manual alarm, updating its state, or
     * creates a new alarm; then saveAlarm decides whether it is stored.
     */
    private void raiseAlarm(String state) {

        if (state.equals("ok") == false) {

            Alarm alarm;

            alarm = interaction.getManualAlarm();

            if (alarm == null) {
                alarm = new Alarm(state, interaction);
            } else {
                alarm.setState(state);
            }

            saveAlarm(alarm);
        }
    }

    /**
     * Fires only when the snapshot was already closed and the handover flag changed, for example
     * producing "Handover_was_updated_false_true".
     */
    private void logHandoverChange() {

        if (interactionSource.getSnapshot().isClosed() &&
            interactionSource.getSnapshot().isHandover() != interaction.isHandover()
        ) {
            InteractionTracker.getInstance().trackEvent(
             "Handover_was_updated_" +
              interactionSource.getSnapshot().isHandover() +
              "_" +
              interaction.isHandover()
            );
        }
    }

    private void logHandoverClosed() {

        // Logs a close as handover when the snapshot was planned, then always checks for a changed
        // flag.
        if (interaction.isHandover() && interactionSource.getSnapshot().isPlanned()) {
            InteractionTracker.getInstance().trackEvent("Handover_Interaction_closed_as_Handover");
        }

        logHandoverChange();
    }

    /**
     * Open alarms are always saved; closed ones only when the session allows saving closed alarms.
     */
    private void saveAlarm(Alarm alarm) {
        if (alarm != null && ((alarm.isClosed() == false) ||
                (alarm.isClosed() && serviceContext.canSaveClosedAlarms()))) {
            alarm.save(true);
        }
    }

    /**
     * The alarms are copied into a new list, so later edits to the interaction's alarms do not
     * touch the snapshot's list.
     */
    private void restoreFromSource() {

        Interaction snapshot;

        snapshot = interactionSource.getSnapshot();

        interaction.setState(snapshot.getState());
        interaction.setClosedAt(snapshot.getClosedAt());
        interaction.setSavedAt(snapshot.getSavedAt());
        interaction.setCloser(snapshot.getCloser());
        interaction.setAlarms(new ArrayList<Alarm>());
        interaction.getAlarms().addAll(snapshot.getAlarms());

    }

    /**
     * An interaction with no instance is left unregistered.
     */
    private void addToInstance() {
        if (interaction.getNourishInstance() != null) {
            interaction.getNourishInstance().addInteraction(interaction);
        }
    }

    /**
     * The saved event is tracked only when the update succeeds.
     */
    private boolean saveUpdatedInteraction() {

        boolean result;

        result = interaction.updateInteraction();

        if (result) {
            InteractionTracker.getInstance().trackInteractionSaved(interaction);
        }

        return result;
    }

    @Override
    public JobCallback getCallback() {
        return callback;
    }

    @Override
    public Boolean execute() {

        Boolean result = false;

        if (interactionSource.isEditable()) {

            // Validation failure returns false before anything is closed, saved or alarmed.
            if (!(validator.isValid() && validator.validateAlarmState(state))) {
                return false;
            }

            if (interaction.isClosed() == false) {
                result = closeInteraction(state);
            } else {
                result = saveUpdatedInteraction();
            }

            if (result) {

                raiseAlarm(state);
                // File processing runs only after a successful save, diffing against the pre-edit
                // snapshot.
                boolean sync_required = fileManager.processFiles(interactionSource.getSnapshot(), interaction);

                if (postSaveTask != null) {
                    postSaveTask.execute();
                }

                addToInstance();

                logHandoverClosed();

                // A sync job is queued only when processFiles saved at least one new file.
                if (sync_required) {
                    jobManager.addJobInBackground(new SyncRequestJob(true));
                }
            }
        } else {
            // A locked interaction gets a validation error, and the result stays false.
            interaction.setValidationError(R.string.interaction_locked);
        }

        return result;

    }

    /**
     * This constructor requires a non-null postSaveTask, since it calls setInteraction on it to
     * bind it to the interaction being saved.
     */
    public InteractionSaveTask(InteractionJobFactory fileManager,
                               DetailsHelper interactionSource,
                               Session serviceContext,
                               Interaction interaction,
                               String state,
                               JobCallback callback,
                               ClientDataPointsUpdater postSaveTask,
                               JobManager jobManager) {

        this(fileManager, interactionSource, serviceContext, interaction, state, callback, jobManager);
        this.postSaveTask = postSaveTask;
        postSaveTask.setInteraction(interaction);
    }
}
