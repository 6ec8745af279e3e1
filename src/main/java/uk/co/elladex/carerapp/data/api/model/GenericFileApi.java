/*
 * Gson model of a stored file record: label, description, icon path, URL, archived and sensitive
 * flags, and links to an interaction, organisation unit, parameter and service. The interaction
 * and service ids are nullable Integer fields that use ApiBaseModel's helpers. They read as 0 when
 * missing and store null for ids of 0 or less. The organisation unit and parameter ids are
 * primitive int fields that default to 0 and store any value as given.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class GenericFileApi extends ApiBaseModelWithId {

    @SerializedName("archived")
    private boolean archived;

    @SerializedName("file_description")
    private String fileDescription;

    @SerializedName("file_label")
    private String fileLabel;

    @SerializedName("icon_path")
    private String iconPath;

    @SerializedName("interaction_id")
    private Integer interactionId;

    @SerializedName("interaction_uuid")
    private String interactionUuid;

    @SerializedName("organisation_unit_id")
    private int organisationUnitId;

    @SerializedName("parameter_id")
    private int parameterId;

    /**
     * Boxed, so getSensitive may return null, unlike the primitive archived flag read by
     * isArchived.
     */
    @SerializedName("sensitive")
    private Boolean sensitive;

    @SerializedName("service_id")
    private Integer serviceId;

    private String url;

    public String getFileDescription() {
        return fileDescription;
    }

    public String getFileLabel() {
        return fileLabel;
    }

    public String getIconPath() {
        return iconPath;
    }


    public int getParameterId() {
        return parameterId;
    }

    public Boolean getSensitive() {
        return sensitive;
    }

    /**
     * Takes a boxed Boolean but assigns it to a primitive field, so passing null throws a
     * NullPointerException on unboxing.
     */
    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public int getInteractionId() {
        return getIntFromInteger(interactionId);
    }

    public String getInteractionUuid() {
        return interactionUuid;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

    public int getServiceId() {
        return getIntFromInteger(serviceId);
    }

    public String getUrl() {
        return url;
    }

    public void setFileLabel(String fileLabel) {
        this.fileLabel = fileLabel;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isArchived() {
        return this.archived;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public void setSensitive(Boolean sensitive) {
        this.sensitive = sensitive;
    }

    public void setInteractionId(int interactionId) {
        this.interactionId = getIntegerFromInt(interactionId);
    }

    public void setInteractionUuid(String interactionUuid) {
        this.interactionUuid = interactionUuid;
    }

    public void setOrganisationUnitId(int organisationUnitId) {
        this.organisationUnitId = organisationUnitId;
    }

    /**
     * Example: setServiceId(0) stores null and getServiceId() returns 0, while setServiceId(12)
     * reads back as 12.
     */
    public void setServiceId(int serviceId) {
        this.serviceId = getIntegerFromInt(serviceId);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
