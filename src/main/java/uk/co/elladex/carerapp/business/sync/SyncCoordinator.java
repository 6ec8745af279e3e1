/*
 * Drives a full sync run. runSync closes the write-ahead log's current sync request and opens a
 * new one, uploads files, posts each ready sync request in the log's order, then queues remote
 * interaction refreshes. Each request is mapped to its API model, wrapped in a WriteAheadLogApi
 * and posted; on success the server's id and state are stored locally in one batch. A failed post
 * is recorded and thrown, so later requests are not sent in that run.
 */
package uk.co.elladex.carerapp.business.sync;

import app.analytics.InteractionListener;
import app.api.service.SyncRequestsApi;
import app.mapper.SyncRequestMapper;

import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;
import uk.co.elladex.carerapp.data.api.model.WriteAheadLogApi;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestResponse;
import uk.co.elladex.carerapp.data.model.SyncRequest;

public class SyncCoordinator {

    private final InteractionListener reporter;
    private final SyncRequestsApi syncRequestApi;
    private final SyncRequestMapper syncRequestMapper;
    private final Gson gson;
    private final GenericFileUploader fileUploader;
    private final WriteAheadLog writeAheadLog;
    private final RemoteInteractionSync interactionSync;

    public SyncCoordinator(InteractionListener reporter, SyncRequestsApi syncRequestApi, SyncRequestMapper syncRequestMapper, Gson gson, GenericFileUploader fileUploader, WriteAheadLog writeAheadLog, RemoteInteractionSync interactionSync) {
        this.reporter = reporter;
        this.syncRequestApi = syncRequestApi;
        this.syncRequestMapper = syncRequestMapper;
        this.gson = gson;
        this.fileUploader = fileUploader;
        this.writeAheadLog = writeAheadLog;
        this.interactionSync = interactionSync;
    }

    /**
     * A non-success response becomes a Throwable carrying the response, body, error body, code and
     * the request as JSON. It is reported before being thrown, so it is recorded even if a caller
     * swallows it.
     */
    private SyncRequestApi executeRequest(SyncRequestApi syncRequest, Call<SyncRequestResponse> apiCall) throws Throwable {
        Response<SyncRequestResponse> response = ApiResponseUtils.executeRequest(apiCall);

        if (!response.isSuccessful()) {
            Throwable error = new Throwable("Response: " + response.toString() +
                    " Body: " + response.body() +
                    " ErrorBody: " + response.errorBody() +
                    " Code: " + response.code() +
                    " Request: " + gson.toJson(syncRequest)
            );
            reporter.recordException(error);
            throw error;
        }
        return response.body().getSyncRequest();
    }

    /**
     * updateId replaces the local id with the server's id before the state is copied.
     */
    private void applyResponse(SyncRequest syncRequest, SyncRequestApi resp) throws SQLException {
        syncRequest.updateId(resp.getId());
        syncRequest.updateColumnValue("state", resp.getState());
    }

    /**
     * The network call completes before the batch starts; only the two local writes run inside
     * callBatchTasks.
     */
    private void sendAndApply(SyncRequest syncRequest) throws Throwable {
        final SyncRequestApi resp = buildAndExecute(syncRequest);
        syncRequest.getDao().callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws SQLException {
                applyResponse(syncRequest, resp);
                return null;
            }
        });
    }

    private SyncRequestApi buildAndExecute(SyncRequest syncRequest) throws Throwable {
        SyncRequestApi apiModel = syncRequestMapper.toApi(syncRequest);

        WriteAheadLogApi writeAheadLogApi = new WriteAheadLogApi(apiModel);
        Call<SyncRequestResponse> apiCall = syncRequestApi.postSyncRequest(writeAheadLogApi);

        return executeRequest(apiModel, apiCall);
    }

    /**
     * Stops at the first failure, so requests after it stay unsent until a later run.
     */
    private void sendPendingRequests() throws Throwable {
        Collection<SyncRequest> unSyncedRequests = writeAheadLog.getOrderedSyncRequestsReadyToSync();
        for (SyncRequest syncRequest : unSyncedRequests) {
            sendAndApply(syncRequest);
        }
    }

    /**
     * Any failure in sending requests skips the interaction refresh, which runs last; file upload
     * failures never stop the run, since syncFiles catches them.
     */
    public void runSync() throws Throwable {
        writeAheadLog.markCurrentSyncRequestAsReadyToSyncAndCreateANewOne();
        fileUploader.syncFiles();
        sendPendingRequests();
        interactionSync.syncRemoteInteractions();
    }

    /**
     * Runs only the file pass, without closing the current sync request or posting any.
     */
    public void uploadFiles(){
        fileUploader.syncFiles();
    }
}
