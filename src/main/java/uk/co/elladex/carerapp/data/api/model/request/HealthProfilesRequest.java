/*
 * Request body that nests the given client ids inside a query object, so the JSON takes the shape
 * query.client_ids.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HealthProfilesRequest {

    @SerializedName("query")
    private Clients query;

    public HealthProfilesRequest(List<Integer> clientIds) {
        query = new Clients(clientIds);
    }
}
