/*
 * Callbacks the interaction details controller uses to drive its section: showing or hiding it,
 * setting loading, flag, count and title state, and opening the needs, supporting document and
 * skin instance screens.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import base.ActivityHost;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Need;

public interface InteractionDetailsView {
    void showSection();

    void hideSection();

    /**
     * The controller passes false on attach and hasNeeds after each needs load, so true comes only
     * once needs exist.
     */
    void setLoading(boolean isLoading);

    void setCarePlanEnabled(boolean isEnabled);

    void openNeedsList(Interaction interaction);

    void openNeedSummary(Need need, Interaction interaction, String remoteDate);

    void showDocument(ActivityHost host, Interaction interaction);

    /**
     * The controller passes a suffix such as " (3)", or an empty string when there are no files.
     */
    void setSupportingDocumentsCount(boolean hasDocuments, String overdueSuffix);

    void setServiceStyle(int textColor, int background);

    void showSupportingDocuments(Interaction interaction, ArrayList genericFiles);

    void showSkinInstance(int clientId, boolean isInteractionDetail);

    void openSkinInstance(int clientId, boolean isInteractionDetail);

    void setCareplanSummaryTitle(String title);
}
