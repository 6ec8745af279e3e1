/*
 * Contract for the interaction details section; the controller in this package needs attach called
 * before any other method.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface InteractionDetailsActions {
    void attach(InteractionDetailsView view, Interaction interaction);

    void onCarePlanSummaryClicked();

    void onSupportingDocumentsClicked();

    void onSkinInstanceClicked();

    void refresh();
}
