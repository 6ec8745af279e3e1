/*
 * Turns the statuses map of an active client types and statuses response into a list of
 * OrganisationUnitActiveStates, one per map entry, pairing each state key with the list stored
 * under it as the client type IDs.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesAndStatusesResponse;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveStates;

/**
 * Active Client States mapper
 */
public class ActiveClientStatesMapper {

    public Collection toActiveClientStates(ActiveClientTypesAndStatusesResponse response) {
        Collection<OrganisationUnitActiveStates> list = new ArrayList<>();

        // An empty statuses map returns the new empty list at once; otherwise the result follows
        // the map's own iteration order, e.g. an entry "active" to [3, 7] gives one object with
        // state "active" and type IDs [3, 7].
        if (response.getActiveClientStatuses().isEmpty()) {
            return list;
        }

        // Iterate over the entries of the active states collection.
        for (Map.Entry<String, ArrayList> entry : ((Map<String, ArrayList>) response.getActiveClientStatuses()).entrySet()) {
            String clientState = entry.getKey();
            // The unchecked map cast is only enforced here, so a value that is not an ArrayList
            // throws ClassCastException on this line.
            ArrayList activeTypes = entry.getValue();

            // Create a new OrganisationUnitActiveStates for each of the entries.
            OrganisationUnitActiveStates organisationUnitActiveStates = new OrganisationUnitActiveStates();
            organisationUnitActiveStates.setClientState(clientState);
            organisationUnitActiveStates.setClientTypeIds(activeTypes);

            list.add(organisationUnitActiveStates);
        }

        return list;
    }

}
