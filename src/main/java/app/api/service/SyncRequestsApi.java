/*
 * Posts a write-ahead log entry as a sync request, and queries earlier sync requests with a filter
 * body; the two replies use single and plural response types.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.WriteAheadLogApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestResponse;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestsResponse;

public interface SyncRequestsApi {

    @POST("sync_request")
    Call<SyncRequestResponse> postSyncRequest(@Body WriteAheadLogApi body);

    @POST("sync_request/query")
    Call<SyncRequestsResponse> querySyncRequests(@Body QueryRequest queryRequest);

}
