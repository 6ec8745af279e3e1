/*
 * Lets a presenter fill a parameter list view for an interaction with the host screen's help;
 * ComputedParametersPresenter implements it.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface ParameterBinder {
    void bind(ParameterListView parameterListView, InteractionDetailsHost interactionDetailsHost, Interaction interaction);
}
