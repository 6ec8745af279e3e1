/*
 * Package-private request part that serialises a list of client ids under client_ids;
 * HealthProfilesRequest uses it as its query.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

class Clients {

    @SerializedName("client_ids")
    private List<Integer> clientIds;

    public Clients(List<Integer> clientIds) {
        this.clientIds = clientIds;
    }
}
