/*
 * Carries the SyncRequestApi list that Gson reads from the JSON key sync_requests, so the getter
 * returns null when the response has no such key.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;

import com.google.gson.annotations.SerializedName;

public class SyncRequestsResponse {

    @SerializedName(value = "sync_requests")
    private List<SyncRequestApi> syncRequests;

    public List getSyncRequests() {
        return syncRequests;
    }
}
