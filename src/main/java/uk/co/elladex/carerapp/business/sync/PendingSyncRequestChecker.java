/*
 * Checks on the server whether the sync requests the session's sync log lists as pending have
 * finished. buildQueryRequest wraps the pending ids, fetchPendingRequests posts them and returns
 * the server's list, and applyRemoteStates walks it. For each request reported "complete",
 * markComplete sets the local SyncRequest to complete and clears pendingAt on rows of the three
 * collections stamped at or before that request's pendingAt. isSyncComplete is true when nothing
 * is pending or every returned request is complete.
 */
package uk.co.elladex.carerapp.business.sync;

import app.api.service.SyncRequestsApi;
import org.apache.commons.collections4.CollectionUtils;
import app.forms.AppSession;
import app.forms.ArrayUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestsResponse;
import uk.co.elladex.carerapp.data.model.SyncRequest;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;

public class PendingSyncRequestChecker {

	private final SyncRequestCollection syncRequests;
	private final AlarmCollection providedServices;
	private final MessageQuery subscribedServices;
	private final SyncRequestsApi syncApi;
	private final InteractionQuery interactions;

	public PendingSyncRequestChecker(SyncRequestCollection syncRequests,
									 InteractionQuery interactions,
	                                 AlarmCollection providedServices,
	                                 MessageQuery subscribedServices,
	                                 SyncRequestsApi syncApi) {
		this.syncRequests = syncRequests;
		this.interactions = interactions;
		this.providedServices = providedServices;
		this.subscribedServices = subscribedServices;
		this.syncApi = syncApi;
	}

	/**
	 * Returns null when the sync log has no pending ids; otherwise the body is a map with the key
	 * "ids" holding the id array.
	 */
	private QueryRequest buildQueryRequest() {
		QueryRequest queryRequest = null;
		Integer[] syncRequestIds = AppSession.getSyncLog().getPendingSyncRequestIds();
		if (ArrayUtils.isNotEmpty(syncRequestIds)) {
			Map ids = new HashMap();
			ids.put("ids", syncRequestIds);
			queryRequest = new QueryRequest(ids);
		}
		return queryRequest;
	}

	/**
	 * A null return means there was nothing to query.
	 */
	private List fetchPendingRequests() throws IOException {
		QueryRequest queryRequest = buildQueryRequest();
		if (queryRequest != null) {
			Response<SyncRequestsResponse> response = syncApi.querySyncRequests(queryRequest).execute();
			// An unsuccessful response or a missing body is reported as an IOException.
			if (!response.isSuccessful() || response.body() == null) {
				throw new IOException("Sync request query failed with status " + response.code());
			}
			return response.body().getSyncRequests();
		} else {
			return null;
		}
	}

	/**
	 * Uses "at or before", so rows stamped after the request keep their mark: with pendingAt
	 * 10:00, a row at 09:59 is cleared and one at 10:01 is kept.
	 */
	private void clearPendingAt(Date date) throws SQLException {
		interactions.wherePendingAtLessEquals(date).updateColumnValue("pendingAt", null);
		providedServices.wherePendingAtLessEquals(date).updateColumnValue("pendingAt", null);
		subscribedServices.wherePendingAtLessEquals(date).updateColumnValue("pendingAt", null);
	}

	/**
	 * Does not stop at the first unfinished request, so every complete one is applied even when
	 * the result is false.
	 */
	private boolean applyRemoteStates(List remoteRequests) {
		boolean allComplete = true;
		for (SyncRequestApi req : (List<SyncRequestApi>) remoteRequests) {
			if (req.getState().equals("complete")) {
				markComplete(req.getId(), req.getPendingAt());
			} else {
				allComplete = false;
			}
		}
		return allComplete;
	}

	/**
	 * Synchronized on the checker; a missing local row still clears pendingAt. SQLException is
	 * rethrown unchecked, so it escapes isSyncComplete outside its IOException.
	 */
	private synchronized void markComplete(int id, Date pendingAt) {
		try {
			SyncRequest localSyncRequest = (SyncRequest) syncRequests.whereId(id).first();
			if (localSyncRequest != null) {
				localSyncRequest.updateColumnValue("state", "complete");
			}
			clearPendingAt(pendingAt);
		} catch (final SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Both a null list (no pending ids) and an empty reply count as complete.
	 */
	public boolean isSyncComplete() throws IOException {
		List remoteRequests = fetchPendingRequests();
		return CollectionUtils.isNotEmpty(remoteRequests) ?
				applyRemoteStates(remoteRequests) :
				true;
	}
}
