/*
 * Drives the footer of an interaction details screen through InteractionView, and reads
 * editability and bulk state from InteractionDetailsHost. attachView must run first: it stores the
 * view, host and interaction, fills the note, handover, carers and close details, then calls
 * update; most other methods use these fields without null checks. A changed flag collects edits
 * from the note, handover and carers until reset, a successful save or a new attachView clears it.
 * saveNote is the one path to persistence: it either hands a group to the host's bulk-close
 * controller or queues an InteractionSaveTask on the JobManager, with a saving flag that blocks a
 * second single save while one runs.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.config2.FeatureFlags;
import app.forms.PermissionUtils;
import app.interaction.DetailsHelper;
import app.interaction.InteractionJobFactory;
import app.interaction.InteractionSaveTask;
import app.progress.ProgressIndicator;
import app.util.DateFormats;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ValidationError;
import uk.co.elladex.carerapp.data.model.helper.InteractionValidator;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

/**
 * Presenter of the interaction footer: fills the footer from the interaction (note, handover,
 * responsible carers, closer, last editor, alarm state), tracks whether the note was changed,
 * and saves the interaction with the alarm state the carer picks through InteractionSaveTask, or
 * through the bulk-close controller when the screen shows a group of interactions.
 */
public class InteractionPresenterImpl {
    private final FeatureFlags featureFlags;
    private final InteractionJobFactory interactionJobFactory;
    private final JobManager jobManager;
    private final ProgressIndicator progressIndicator;
    private final PermissionUtils permissionUtils;
    private final Session session;
    private final OrganisationTerms organisationTerms;
    /**
     * Handed to each InteractionSaveTask; the presenter does not call it itself.
     */
    private final ClientDataPointsUpdater clientDataPointsUpdater;

    private InteractionView view;
    private InteractionDetailsHost host;
    private Interaction interaction;
    /**
     * Set by bindParameters; the group path of saveNote iterates it, so it must be bound before a
     * group save.
     */
    private Set<Map.Entry<Parameter, ParameterView>> parameterEntries;
    private InteractionDetailsActivity activity;
    /**
     * Flipped only by toggleEditing; nothing in the save path reads it.
     */
    private boolean editing = false;
    /**
     * Whether anything was edited since the last attach, reset or successful save.
     */
    private boolean changed = false;
    /**
     * True from the moment a single save is queued until its callback runs, or until
     * onSaveRequested or close stop the wait; while true, saveNote returns at once and finish
     * leaves the spinner up.
     */
    private boolean saving = false;

    public InteractionPresenterImpl(FeatureFlags featureFlags, InteractionJobFactory interactionJobFactory, JobManager jobManager, ProgressIndicator progressIndicator, PermissionUtils permissionUtils, Session session, OrganisationTerms organisationTerms, ClientDataPointsUpdater clientDataPointsUpdater) {
        this.featureFlags = featureFlags;
        this.interactionJobFactory = interactionJobFactory;
        this.jobManager = jobManager;
        this.progressIndicator = progressIndicator;
        this.permissionUtils = permissionUtils;
        this.session = session;
        this.organisationTerms = organisationTerms;
        this.clientDataPointsUpdater = clientDataPointsUpdater;
    }

    /**
     * Called by the footer once its layout is bound, so every view call below reaches a bound view.
     */
    public void attachView(InteractionView view, InteractionDetailsHost host, Interaction interaction) {
        this.view = view;
        this.host = host;
        this.interaction = interaction;
        // A fresh attach starts with no pending changes, even if the previous interaction had
        // some.
        this.changed = false;
        // A null note, or null notes on the specification, are skipped and the matching view is
        // left as it was.
        if (interaction.getNotePublic() != null) {
            view.showNote(interaction.getNotePublic());
        }
        if (interaction.getServiceSpecification() != null && interaction.getServiceSpecification().getPublicNotes() != null) {
            view.showPublicNotes(interaction.getServiceSpecification().getPublicNotes());
        }
        view.setHandoverChecked(interaction.isHandover());
        refreshResponsiblePeople();
        showCloseDetails();
        // update gets the host's editability, so a host without an editable wrapper shows the
        // read-only controls.
        update(interaction, isEnabled());
    }

    private void showCloseDetails() {
        Person closer = interaction.getCloser();
        // Close details need both a closed interaction and a closer; a closed interaction without
        // a closer hides them just like an open one.
        if (interaction.isClosed() && closer != null) {
            view.showCloserPerson(closer);
            // The close time is optional: with a closer but no time, the closer is shown alone.
            if (interaction.getClosedAt() != null) {
                view.showClosedAt(TimeAdapter.format(interaction.getClosedAt(), DateFormats.dateTime));
            }
        } else {
            view.hideCloseInfo();
        }
        // The last editor is shown or hidden regardless of the close state.
        Person lastEditor = interaction.getLastEditedBy();
        if (lastEditor != null) {
            view.showLastEditor(lastEditor);
        } else {
            view.hideLastEditedBy();
        }
    }

    /**
     * Shows the alarm state of the interaction on the state buttons and lets the carer change the
     * handover flag and the carers only while the interaction can be edited.
     */
    public void update(Interaction interaction, boolean editable) {
        this.interaction = interaction;
        // The interaction is stored before this check, so it is current even when no view is
        // attached yet; without a view nothing is drawn.
        if (view == null) {
            return;
        }
        view.resetFields();
        String state = interaction.getState();
        // At most one of the three state flags is true: "warning" gives ok false, warning true and
        // alarm false, and any other state, or null, leaves all three false.
        view.setOkEnabled("ok".equals(state));
        view.setWarningState("warning".equals(state));
        view.setAlarmState("alarm".equals(state));
        view.setCloseEnabled(editable);
        view.setWarningAlarm(editable);
        view.setAlarmVisible(editable);
        view.setActionsVisible(editable);
        // Only an editable interaction that is still open gets logs and the responsible list; a
        // closed one gets the view controls even when editable is true.
        if (editable && !interaction.isClosed()) {
            view.hideDetails();
            view.showLogsButton();
            view.showResponsibleList();
        } else {
            view.showViewControls();
            view.hideLogs();
            view.hideResponsibleList();
        }
    }

    /**
     * Keeps the parameter views of the form, so that a save can tell whether the form holds any.
     */
    public void bindParameters(Set<Map.Entry<Parameter, ParameterView>> entries, Interaction interaction, InteractionDetailsActivity activity) {
        this.parameterEntries = entries;
        this.interaction = interaction;
        this.activity = activity;
    }

    public boolean isEnabled() {
        // False until attachView has set a host, and false when the host has no wrapper, so a
        // missing wrapper reads as not editable.
        return host != null && host.getInteractionWrapper() != null && host.getInteractionWrapper().isEditable();
    }

    /**
     * The footer's save controls and the signatures are only prepared while the carer's session is
     * active.
     */
    public boolean isSyncEnabled() {
        return permissionUtils.isSessionActive();
    }

    /**
     * A locked interaction can no longer be edited by this carer.
     */
    public boolean isLocked() {
        return !isEnabled();
    }

    /**
     * True when a signed interaction may no longer be edited.
     */
    public boolean isTimeExpired() {
        return isLocked();
    }

    /**
     * While editing, a note that differs from the one before editing counts as a change; on a
     * signed interaction that change needs the carer's confirmation, so the footer is asked to
     * warn.
     */
    public void checkNoteChanged(String note, String originalNote, boolean editing) {
        // Null-aware comparison: a null note differs only from a non-null original, so two nulls
        // count as unchanged, while note "a" against a null original differs.
        boolean differs = note == null ? originalNote != null : !note.equals(originalNote);
        // Outside editing, no difference is recorded at all.
        if (editing && differs) {
            changed = true;
            if (interaction != null && interaction.hasSignature()) {
                view.showDiscardWarning();
            }
        }
    }

    public void markChanged() {
        changed = true;
    }

    /**
     * Clears only the change flag; editing mode and the saving flag are left as they are.
     */
    public void reset() {
        changed = false;
    }

    public boolean hasChanges() {
        return changed;
    }

    public void toggleEditing() {
        editing = !editing;
        // Uses the attached view, so toggling before attachView throws a NullPointerException.
        view.setEditMode(editing);
        if (editing) {
            view.showSaveButtons();
        } else {
            view.hideSaveButton();
        }
    }

    public void setHandover(boolean handover) {
        // Writes straight to the interaction; nothing is persisted until saveNote runs.
        interaction.setHandover(handover);
        changed = true;
    }

    /**
     * The carers chosen on the assign-carer screen become the interaction's responsible people.
     */
    public void setResponsiblePeople(List carers) {
        interaction.setResponsiblePeople((List<Person>) carers);
        changed = true;
        // Refreshed at once, so the list and its visibility follow the new carers.
        refreshResponsiblePeople();
    }

    public void refreshResponsiblePeople() {
        Collection responsiblePeople = interaction.getResponsiblePeople();
        // An empty or null collection hides the section; the view still gets a list.
        view.setResponsibleVisible(responsiblePeople != null && !responsiblePeople.isEmpty());
        // A copy is passed, so the view's list does not follow later changes to the interaction's
        // collection; null becomes an empty list.
        view.showResponsiblePeople(responsiblePeople != null ? new ArrayList(responsiblePeople) : new ArrayList());
    }

    /**
     * Before the cancel screen opens, a running save is stopped being waited for.
     */
    public void onSaveRequested() {
        // Only stops waiting: the queued job stays queued, and its callback still runs later,
        // clears the flag and dismisses the spinner again.
        if (saving) {
            progressIndicator.dismiss();
            saving = false;
        }
    }

    /**
     * Opens the snooze screen with the interaction as it was loaded and as it is now.
     */
    public void cancelEdit() {
        DetailsHelper helper = host.getInteractionWrapper();
        view.showUpdated(helper.getSnapshot(), interaction);
    }

    /**
     * The save button keeps the interaction's own state when it is closed, and closes an open one
     * as "ok".
     */
    public void refreshInteraction() {
        // Trace: closed with state "warning" saves as "warning"; closed with a null state, or any
        // open interaction, saves as "ok".
        String state = interaction.isClosed() && interaction.getState() != null ? interaction.getState() : "ok";
        saveNote(state);
    }

    /**
     * Replaces the stored interaction and activity before saving, so the save uses the caller's
     * current copy.
     */
    public void save(Interaction interaction, InteractionDetailsActivity activity) {
        this.interaction = interaction;
        this.activity = activity;
        refreshInteraction();
    }

    public void finish() {
        // While a save runs the spinner stays up, leaving the save callback to dismiss it.
        if (!saving) {
            progressIndicator.dismiss();
        }
    }

    public void close() {
        // Stops waiting on any running save first, then reports success to the view.
        onSaveRequested();
        view.showSuccess();
    }

    /**
     * Saves the interaction with the given alarm state key ("ok", "warning" or "alarm"). A group
     * of interactions is saved by the bulk-close controller; a single one by InteractionSaveTask,
     * which runs the data point updater after the save.
     */
    public void saveNote(String state) {
        // No host means attachView has not run; an active single save turns a repeated tap into a
        // no-op instead of queuing a second job.
        if (host == null || saving) {
            return;
        }
        // Refused only when both the host and its wrapper say the interaction cannot be edited.
        if (!host.isEditable() && !isEnabled()) {
            view.showValidationMessage(R.string.interaction_locked);
            return;
        }
        // A single interaction is validated by InteractionSaveTask once closed, which names each
        // missing value; a group is checked here before the bulk close.
        if (host.isEditable()) {
            // When the host is not dirty, this branch only reports a missing value and returns, so
            // the bulk close is reached only once the host is dirty.
            if (!host.isDirty()) {
                // Names the first parameter that lacks its required value, as the single save does.
                for (Map.Entry<Parameter, ParameterView> entry : parameterEntries) {
                    // A parameter counts as missing when the validator rejects the value stored
                    // under its id; the loop stops at the first one, so at most one error is
                    // shown.
                    if (!new InteractionValidator(interaction).isRequiredValuePresent(entry.getKey(), interaction.getParameterValues().getParameterValue(entry.getKey().getId()))) {
                        view.showValidationErrors(Collections.singletonList(new ValidationError(R.string.validation_parameter_required, entry.getKey().getName())));
                        break;
                    }
                }
                return;
            }
            // The bulk controller gets the view and the state; the saving flag is not set on this
            // path, so repeated calls here are not blocked by this presenter.
            host.getBulkCloseController().startBulkClose(view, state);
            return;
        }
        // Set before the job is queued, so a second call arriving meanwhile already returns early.
        saving = true;
        progressIndicator.showSpinner(R.string.message_saving);
        // The task gets the wrapper, session, interaction and chosen state; its callback clears
        // the saving flag and the spinner whatever the outcome.
        InteractionSaveTask task = new InteractionSaveTask(interactionJobFactory, host.getInteractionWrapper(), session, interaction, state, new JobCallback<Boolean>() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onResult(Boolean result) {
                saving = false;
                progressIndicator.dismiss();
                // Only an explicit true counts as success; false or null shows validation errors.
                if (Boolean.TRUE.equals(result)) {
                    // A successful save clears pending changes.
                    changed = false;
                    view.showSuccess();
                } else {
                    // Reads the interaction field at callback time, so the errors come from the
                    // presenter's current interaction, which save may have replaced since the task
                    // was queued.
                    view.showValidationErrors(interaction.getValidationErrors());
                }
            }
        }, clientDataPointsUpdater, jobManager);
        // addJobInBackground queues the job without blocking the caller; the result arrives
        // through the callback above.
        jobManager.addJobInBackground(new AsyncJob(task));
    }
}
