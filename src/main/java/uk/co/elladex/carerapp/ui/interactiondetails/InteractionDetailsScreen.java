package uk.co.elladex.carerapp.ui.interactiondetails;

import base.ActivityHost;

import java.util.ArrayList;

import uk.co.elladex.carerapp.ui.parameters.GroupedParametersView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

/**
 * View contract for the interaction details screen.
 */
public interface InteractionDetailsScreen extends ActivityHost {
    void addParameterView(ParameterView parameterView);

    void finishActivity();

    void hideLoading();

    boolean isInEditMode();

    /**
     * Hides the protocol context section, for interactions that carry no context text.
     */
    void hideSection();

    /**
     * Opens the screen that changes the interaction's start and finish times.
     */
    void openUpdateInteractionTime();

    /**
     * Shows an error message given as a string resource.
     */
    void showErrorResource(int i);

    /**
     * Shows a message given as a string resource.
     */
    void showResourceMessage(int i);

    /**
     * Called after an error stopped the screen's setup.
     */
    void refreshAfterError();

    String getString(int i);

    void resetForm();

    void setLoading(boolean z);

    void setMessageResource(int i);

    void setSaveEnabled(boolean z);

    /**
     * Shows the given signature origin on the screen.
     */
    void setSignatureOrigin(ErseSignatureOriginType ersSignatureOriginType);

    void setSubtitle(String str);

    void setTitleResource(int i);

    void showDiscardDialog();

    void showError(String str);

    void showGroupedParameters(GroupedParametersView groupedParametersView);

    void showInteractions(ArrayList arrayList);

    void showInvalidFields();

    /**
     * Starts the action of the parameter with the given id (attaching a file).
     */
    void startParameterAction(int i);

    void showSaving();

    void showTitledMessage(String str, int i);

    void showWarning(String str);
}
