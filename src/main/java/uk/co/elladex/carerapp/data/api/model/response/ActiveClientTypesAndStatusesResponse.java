/*
 * Response model of two JSON maps. In types, each key maps to a list of type strings; in states,
 * each key maps to a list of integer statuses.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ActiveClientTypesAndStatusesResponse {

    @SerializedName("types")
    private Map<String, ArrayList<String>> activeClientTypes;

    @SerializedName("states")
    private Map<String, ArrayList<Integer>> activeClientStatuses;

    /**
     * Raw Map return type, so callers must cast each value to a list of Integer themselves.
     */
    public Map getActiveClientStatuses() {
        return activeClientStatuses;
    }

    public Map getActiveClientTypes() {
        return activeClientTypes;
    }
}
