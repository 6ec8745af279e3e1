/*
 * Holds two lists of service ids read from JSON: the services a person may read
 * (readable_service_ids) and those they may update (updateable_service_ids). The getters return
 * them as raw ArrayLists.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PermissionsApi {

    @SerializedName("readable_service_ids")
    private ArrayList<Integer> readableServiceIds;

    @SerializedName("updateable_service_ids")
    private ArrayList<Integer> updateableServiceIds;

    /**
     * Returns the live list, or null when the key was absent. Elements come back as Object, so
     * callers must cast them to Integer.
     */
    public ArrayList getReadableServiceIds() {
        return readableServiceIds;
    }

    public ArrayList getUpdateableServiceIds() {
        return updateableServiceIds;
    }
}
