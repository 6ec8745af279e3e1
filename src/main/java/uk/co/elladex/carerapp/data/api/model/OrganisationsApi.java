/*
 * Gson model of an organisation's settings: name, id, a lockout timeout and a delete pending
 * devices flag. It extends ApiBaseModel rather than ApiBaseModelWithId and maps the id key onto
 * its own organisationId field. Every field is boxed, so each getter returns null for a key
 * missing from the JSON.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class OrganisationsApi extends ApiBaseModel {

        /**
         * Kept as the Double sent by the server; this class applies no unit conversion.
         */
        @SerializedName("carer_app_auto_lockout_timeout")
        private Double appAutoLockoutTime;

        @SerializedName("delete_pending_devices")
        private Boolean deletePendingDevices;

        @SerializedName("id")
        private Integer organisationId;

        @SerializedName("name")
        private String organisationName;

        public Double getAppAutoLockoutTime() { return appAutoLockoutTime; }
        public Boolean getDeletePendingDevices() { return  deletePendingDevices; }
        public Integer getOrganisationId() { return organisationId;  }
        public String getOrganisationName() { return organisationName; }
        public void setAppAutoLockoutTime(Double appAutoLockoutTime) { this.appAutoLockoutTime = appAutoLockoutTime; }
        public void setDeletePendingDevices(Boolean deletePendingDevices) { this.deletePendingDevices = deletePendingDevices; }
        public void setOrganisationId(Integer organisationId) { this.organisationId = organisationId; }
        public void setOrganisationName(String organisationName) { this.organisationName = organisationName; }
}
