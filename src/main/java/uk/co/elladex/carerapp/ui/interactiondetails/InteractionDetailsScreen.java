package uk.co.elladex.carerapp.ui.interactiondetails;

import app.ui.ActivityHost;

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

    void onParametersChanged();

    void onSaved();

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

    void showMessage(int i);

    void showSaving();

    void showTitledMessage(String str, int i);

    void showWarning(String str);
}
