/*
 * Holds settings shared for a person: an accessibility_mode flag and a list of ClientsLastSeenApi
 * entries. Plain getters and setters read and replace them.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonSharedPreferencesApi {

    @SerializedName("accessibility_mode")
    private boolean accessibilityMode;

    /**
     * Starts as an empty list, so a new object, or JSON without clients_last_seen, gives callers a
     * list rather than null. setClientsLastSeen can still replace it with any list, null included.
     */
    @SerializedName("clients_last_seen")
    private List<ClientsLastSeenApi> clientsLastSeen = new ArrayList<>();

    public boolean isAccessibilityMode() {
        return accessibilityMode;
    }

    public List getClientsLastSeen() {
        return clientsLastSeen;
    }

    public void setAccessibilityMode(boolean accessibilityMode) {
        this.accessibilityMode = accessibilityMode;
    }

    public void setClientsLastSeen(List clientsLastSeen) {
        this.clientsLastSeen = clientsLastSeen;
    }
}
