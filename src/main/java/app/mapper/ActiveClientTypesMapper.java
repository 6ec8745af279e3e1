/*
 * Turns the types map of an active client types and statuses response into a list of
 * OrganisationUnitActiveTypes, one per entry, pairing each client type ID key with the list of
 * statuses stored under it.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesAndStatusesResponse;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveTypes;

/**
 * Active Client Types mapper
 */
public class ActiveClientTypesMapper {

    public Collection toActiveClientTypes(ActiveClientTypesAndStatusesResponse response) {
        Collection<OrganisationUnitActiveTypes> list = new ArrayList<>();

        // An empty types map returns the empty list straight away; otherwise e.g. an entry "12" to
        // ["active"] yields one object with client type ID "12" and statuses ["active"], in map
        // iteration order.
        if (response.getActiveClientTypes().isEmpty()) {
            return list;
        }

        // Iterate over the entries of the active types collection.
        for (Map.Entry<String, ArrayList> entry : ((Map<String, ArrayList>) response.getActiveClientTypes()).entrySet()) {
            String clientType = entry.getKey();
            // A value that is not an ArrayList fails here with ClassCastException, since the
            // unchecked cast above is only enforced on this assignment.
            ArrayList activeStatuses = entry.getValue();

            // Create a new OrganisationUnitActiveTypes for each of the entries.
            OrganisationUnitActiveTypes organisationUnitActiveTypes = new OrganisationUnitActiveTypes();
            organisationUnitActiveTypes.setClientTypeId(clientType);
            organisationUnitActiveTypes.setClientStatuses(activeStatuses);

            list.add(organisationUnitActiveTypes);
        }

        return list;
    }

}
