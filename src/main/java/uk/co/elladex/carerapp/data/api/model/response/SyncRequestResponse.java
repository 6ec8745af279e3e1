/*
 * Carries a single SyncRequestApi that Gson reads from the JSON key sync_request; the getter
 * returns null when that key was absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;

import com.google.gson.annotations.SerializedName;

public class SyncRequestResponse {

    @SerializedName(value = "sync_request")
    private SyncRequestApi syncRequest;

    public SyncRequestApi getSyncRequest() {
        return syncRequest;
    }
}
