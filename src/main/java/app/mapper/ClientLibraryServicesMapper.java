/*
 * Turns a map from client type name to its ClientTypeLibrariesAndActionsApi into a list of
 * ClientLibraryServices, one per map entry. Each item carries that name together with the entry's
 * service ids and action codenames, and the list follows the map's iteration order.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import uk.co.elladex.carerapp.data.api.model.ClientTypeLibrariesAndActionsApi;
import uk.co.elladex.carerapp.data.model.ClientLibraryServices;

public class ClientLibraryServicesMapper {

    public Collection toClientLibraryServices(Map apiTypeLibrariesAndServices) {
        Collection clientTypeLibrariesAndServices = new ArrayList<>();
        // An empty map returns the empty list at once; a null map throws NullPointerException
        // here.
        if (apiTypeLibrariesAndServices.isEmpty()) return clientTypeLibrariesAndServices;
        Iterator it = apiTypeLibrariesAndServices.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entrySet = (Map.Entry) it.next();
            String clientTypeName = (String) entrySet.getKey();
            ClientLibraryServices clientLibraryServices = new ClientLibraryServices();
            // Each value must be a ClientTypeLibrariesAndActionsApi, or this cast fails with
            // ClassCastException.
            ClientTypeLibrariesAndActionsApi api = (ClientTypeLibrariesAndActionsApi) entrySet.getValue();
            ArrayList serviceIds = api.getServiceIds();
            ArrayList actions = api.getActionCodenames();
            clientLibraryServices.setClientTypeName(clientTypeName);
            clientLibraryServices.setServiceIds(serviceIds);
            clientLibraryServices.setActionCodenames(actions);
            clientTypeLibrariesAndServices.add(clientLibraryServices);
        }
        return clientTypeLibrariesAndServices;
    }

}
