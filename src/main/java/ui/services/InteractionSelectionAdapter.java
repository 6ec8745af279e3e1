/*
 * Declares the selection contract an interaction list adapter offers: checking and changing which
 * interactions are selected, and reading the selected service specification, the health profile
 * source and a status code for each interaction.
 */
package ui.services;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ServiceSpecificationAccess;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;

public interface InteractionSelectionAdapter {

    boolean isSelected(Interaction interaction);

    void removeSelected(Interaction interaction);

    void addSelected(Interaction interaction);

    ServiceSpecificationAccess getSelectedServiceSpecification();

    HealthProfileQuery getInteractionSource();

    int getStatusFor(Interaction interaction);

}
