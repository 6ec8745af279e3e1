/*
 * Holds a snapshot of a logout: the organisation unit id and user id, plus the sync requests and
 * generic files that were still pending. It is Serializable, and its Gson annotations write each
 * field under a snake_case key. All four fields are set only through the constructor, and nothing
 * here changes them later.
 */
package uk.co.elladex.carerapp.data.logging;

import java.io.Serializable;
import java.util.Collection;

import uk.co.elladex.carerapp.data.api.model.GenericFileApi;
import uk.co.elladex.carerapp.data.api.model.SyncRequestApi;

import com.google.gson.annotations.SerializedName;

public class LogoutTrackerModel implements Serializable {

    @SerializedName(value = "organisation_unit_id")
    private int orgUnitId;

    @SerializedName(value = "user_id")
    private int userId;

    @SerializedName(value = "pending_sync_requests")
    private Collection<SyncRequestApi> pendingSyncRequests;

    /**
     * The JSON key pending_sync_files is written for this field even though the Java name refers
     * to generic files.
     */
    @SerializedName(value = "pending_sync_files")
    private Collection<GenericFileApi> pendingGenericFiles;

    /**
     * Stores both collections by reference, so changes the caller makes to them later show through
     * the getters; null collections are kept as null.
     */
    public LogoutTrackerModel(int orgUnitId, int userId,
                              Collection<SyncRequestApi> pendingSyncRequests, Collection<GenericFileApi> pendingGenericFiles) {
        this.orgUnitId = orgUnitId;
        this.userId = userId;
        this.pendingSyncRequests = pendingSyncRequests;
        this.pendingGenericFiles = pendingGenericFiles;
    }

    public int getOrgUnitId() {
        return orgUnitId;
    }

    public Collection<GenericFileApi> getPendingGenericFiles() {
        return pendingGenericFiles;
    }

    public Collection<SyncRequestApi> getPendingSyncRequests() {
        return pendingSyncRequests;
    }

    public int getUserId() {
        return userId;
    }
}
