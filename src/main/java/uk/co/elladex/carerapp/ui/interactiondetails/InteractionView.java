/*
 * Lists the calls that drive the interaction footer. Callers never reach the widgets: they pass
 * flags, text, people, interactions and resource ids, and each implementation decides which
 * widgets those change. What ends up on screen therefore depends on which of these calls a caller
 * makes and in what order.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * The interaction footer as its presenter and the bulk-close controller drive it: the alarm state
 * buttons, the note, handover, the responsible carers, the closer and last editor, and the save
 * controls.
 */
public interface InteractionView {
    void showSaveButtons();

    void setWarningAlarm(boolean active);

    void showViewControls();

    void hideLastEditedBy();

    void setAlarmState(boolean active);

    void showCloser(String imageURL, String employeeName, String justification);

    void hideAlarmButtons();

    void setEditMode(boolean defaultCloseEnabled);

    void showAlarmActions();

    /**
     * Takes a raw Collection, so only what callers pass and what implementations expect fix the
     * element type; showPublicNotes and showValidationErrors are raw in the same way.
     */
    void showResponsiblePeople(Collection responsiblePeople);

    void showClosedAt(String closeTime);

    void showResponsibleList();

    void setHandoverChecked(boolean value);

    void hideSaveButton();

    void showPublicNotes(Collection notes);

    void setWarningState(boolean activated);

    void showFooter();

    void setDefaultSaveText();

    void showMessage(int messageID);

    void showDiscardWarning();

    void setAlarmVisible(boolean visible);

    void hideCloseInfo();

    void showCopyright(String copyrightText);

    void showCloserPerson(Person closer);

    void showWarningButtons();

    void hideResponsibleList();

    void setOkEnabled(boolean enabled);

    void showValidationErrors(List interactionFields);

    /**
     * Lets a caller turn a string resource id into text through the view, so the caller needs no
     * Context of its own.
     */
    String getString(int resId);

    void showNote(String note);

    void resetFields();

    void hideLoading();

    void hideDuration();

    void hideEditor();

    void setResponsibleVisible(boolean visible);

    /**
     * Gets the interaction both before and after the update, so an implementation has both states
     * to work from.
     */
    void showUpdated(Interaction originalInteraction, Interaction updatedInteraction);

    void hideSaveOptions();

    void hideEditButton();

    void setCloseEnabled(boolean defaultCloseEnabled);

    void showAlarmButtons();

    void showValidationMessage(int messageID);

    void showSuccess();

    void hideAlarmDetails();

    void hideLogs();

    void showLogsButton();

    void showDuration(String duration);

    void setActionsVisible(boolean visible);

    void hideDetails();

    void showLastEditor(Person lastEditor);
}

