/*
 * Holds the permissions of a session as flags read from JSON, plus the list of service ids that
 * may be read. Every flag is a primitive boolean, so a flag missing from the JSON reads as false,
 * and each has a setter so the object can also be built or changed in code. Several field names
 * differ from their JSON keys, so follow the SerializedName when tracing a key.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SessionPermissionsApi extends ApiBaseModel implements Serializable {

    /**
     * Bound to close_alarms, not to a key named after the field. The annotation alone decides
     * which JSON key fills closeWarnings.
     */
    @SerializedName("close_alarms")
    private boolean closeWarnings;

    @SerializedName("customer_support")
    private boolean customerSupport;

    @SerializedName("edit_bodymap")
    private boolean editBodymap;

    /**
     * Filled from manage_careplan, so isEditCarePlan reports that key.
     */
    @SerializedName("manage_careplan")
    private boolean editCarePlan;

    /**
     * Filled from interaction_settings_access, so isEditClosedInteractions reports that key.
     */
    @SerializedName("interaction_settings_access")
    private boolean editClosedInteractions;

    @SerializedName("read_careplan")
    private boolean readCarePlan;

    /**
     * Uses the same key as PermissionsApi but is typed here, so the getter returns
     * ArrayList<Integer>. It is null when the key is absent.
     */
    @SerializedName("readable_service_ids")
    private ArrayList<Integer> readableServiceIds;

    @SerializedName("view_handovers")
    private boolean viewHandovers;

    @SerializedName("view_messages")
    private boolean viewMessages;

    @SerializedName("view_sex_at_birth")
    private boolean viewSexAtBirth;

    public ArrayList<Integer> getReadableServiceIds() {
        return readableServiceIds;
    }

    public boolean isCloseWarnings() {
        return closeWarnings;
    }

    public boolean isCustomerSupport() {
        return customerSupport;
    }

    public boolean isEditBodymap() {
        return editBodymap;
    }

    public boolean isEditCarePlan() {
        return editCarePlan;
    }

    public boolean isEditClosedInteractions() {
        return editClosedInteractions;
    }

    public boolean isReadCarePlan() {
        return readCarePlan;
    }

    public boolean isViewHandovers() {
        return viewHandovers;
    }

    public boolean isViewMessages() {
        return viewMessages;
    }

    public boolean isViewSexAtBirth() {
        return viewSexAtBirth;
    }

    public void setCloseWarnings(boolean closeWarnings) {
        this.closeWarnings = closeWarnings;
    }

    public void setCustomerSupport(boolean customerSupport) {
        this.customerSupport = customerSupport;
    }

    public void setEditBodymap(boolean editBodymap) {
        this.editBodymap = editBodymap;
    }

    public void setEditCarePlan(boolean editCarePlan) {
        this.editCarePlan = editCarePlan;
    }

    public void setEditClosedInteractions(boolean editClosedInteractions) {
        this.editClosedInteractions = editClosedInteractions;
    }

    public void setReadCarePlan(boolean readCarePlan) {
        this.readCarePlan = readCarePlan;
    }

    public void setReadableServiceIds(ArrayList<Integer> readableServiceIds) {
        this.readableServiceIds = readableServiceIds;
    }

    public void setViewHandovers(boolean viewHandovers) {
        this.viewHandovers = viewHandovers;
    }

    public void setViewMessages(boolean viewMessages) {
        this.viewMessages = viewMessages;
    }

    public void setViewSexAtBirth(boolean viewSexAtBirth) {
        this.viewSexAtBirth = viewSexAtBirth;
    }
}
