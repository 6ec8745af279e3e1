/*
 * Base Gson model that gives API objects created, deleted, pending and updated timestamps plus a
 * uuid. It also has helpers that convert between nullable Integer fields and plain int values.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ApiBaseModel {

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("deleted_at")
    private Date deletedAt;

    @SerializedName("pending_at")
    private Date pendingAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Read from the JSON key "uuid". Its accessors are spelled getUUID and setUUID.
     */
    private String uuid;

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    /**
     * Turns null into 0 so callers get an int. A stored 0 and a missing value therefore look the
     * same.
     */
    public int getIntFromInteger(Integer val) {
        if (val == null) {
            return 0;
        } else {
            return val.intValue();
        }
    }

    /**
     * Keeps only positive values: 5 stays 5, while 0 and -3 both become null.
     */
    public Integer getIntegerFromInt(int val) {
        return val > 0 ? val : null;
    }

    public Date getPendingAt() {
        return pendingAt;
    }

    public String getUUID() {
        return uuid;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setPendingAt(Date pendingAt) {
        this.pendingAt = pendingAt;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

}
