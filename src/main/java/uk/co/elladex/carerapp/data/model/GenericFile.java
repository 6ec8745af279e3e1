/*
 * Describes a file attached to an interaction: its identifiers, owning unit, service and
 * parameter, label, url, icon path and flags. It is a plain Serializable object, not an ORMLite
 * table. The interaction constructors copy ownership fields from an Interaction and give each file
 * a fresh random UUID. cloneForNewInteraction moves an existing file onto another interaction and
 * copies its data through FileUploadCache. equals bases identity first on uuid, then on a positive
 * id, and shouldDownloadFromUrl combines the id and url into one check.
 */
package uk.co.elladex.carerapp.data.model;

import app.util.FileUploadCache;

import android.webkit.URLUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class GenericFile implements Resourceful, Serializable {

    /**
     * Zero until set; shouldDownloadFromUrl tests for zero, and equals compares ids only when the
     * other id is above zero.
     */
    private int id;
    private String uuid;
    private int organisationUnitId;
    private int interactionId;
    private int serviceId;
    private String interactionUuid;
    private int parameterId;
    private String fileLabel;
    /**
     * The constructors and setFileLabel keep this equal to fileLabel. It has no getter in this
     * class, and toString leaves it out.
     */
    private String fileName;
    private String url;
    private String iconPath;
    private Date createdAt;
    private String fileDescription;
    private boolean archived;
    /**
     * Boxed, so it is null when the six-argument or no-argument constructor built the object;
     * callers of isSensitive must handle null.
     */
    private Boolean sensitive;

    public GenericFile() { }

    /**
     * Copy constructor. fileName takes the source's fileLabel, and sensitive is copied as it is.
     */
    public GenericFile(GenericFile original) {
        id = original.id;
        uuid = original.uuid;
        organisationUnitId = original.organisationUnitId;
        interactionId = original.interactionId;
        serviceId = original.serviceId;
        interactionUuid = original.interactionUuid;
        parameterId = original.parameterId;
        fileLabel = original.fileLabel;
        fileName = original.fileLabel;
        url = original.url;
        iconPath = original.iconPath;
        createdAt = original.createdAt;
        fileDescription = original.fileDescription;
        archived = original.archived;
        sensitive = original.sensitive;
    }

    /**
     * Works like the next constructor but leaves sensitive null. Each call draws a new random
     * UUID, so two files built from the same arguments are still unequal under equals. The
     * fileName argument fills both fileLabel and fileName.
     */
    public GenericFile(final Interaction interaction, int parameterId, final Date createdAt,
                       final String url, final String fileName, boolean archived) {
        this.uuid = UUID.randomUUID().toString();
        this.organisationUnitId = interaction.getOrganisationUnitId();
        this.interactionId = interaction.getId();
        this.serviceId = interaction.getServiceId();
        this.interactionUuid = interaction.getUUID();
        this.parameterId = parameterId;
        this.createdAt = createdAt;
        this.url = url;
        this.fileLabel = fileName;
        this.fileName = fileName;
        this.archived = archived;
    }

    public GenericFile(final Interaction interaction, int parameterId, final Date createdAt,
                       final String url, final String fileName, boolean archived, boolean sensitive) {
        this.uuid = UUID.randomUUID().toString();
        this.organisationUnitId = interaction.getOrganisationUnitId();
        this.interactionId = interaction.getId();
        this.serviceId = interaction.getServiceId();
        this.interactionUuid = interaction.getUUID();
        this.parameterId = parameterId;
        this.createdAt = createdAt;
        this.url = url;
        this.fileLabel = fileName;
        this.fileName = fileName;
        this.archived = archived;
        this.sensitive = sensitive;
    }

    /**
     * Order matters: the new uuid is made first so the cached copy of the file is keyed by it. If
     * copyToCache throws IOException, uuid and the interaction references have already changed
     * while url still holds the old value.
     */
    public void cloneForNewInteraction(Interaction interaction) throws IOException {
        uuid = UUID.randomUUID().toString();                        // ensure uniqueness
        interactionUuid = interaction.getUUID();                    // point to new interaction
        interactionId = interaction.getId();                        // point to new interaction
        url = FileUploadCache.copyToCache(url, uuid);
    }

    @Override
    public boolean equals(Object object) {

        // A null, or an object of another runtime class (subclasses included), falls back to
        // Object.equals, which is identity.
        if (object == null || !object.getClass().equals(getClass())) {
            // Enforce strict typing
            return super.equals(object);
        } else {
            GenericFile other = (GenericFile)object;

            // The other object's fields choose the rule. A uuid on it wins, so two files with uuid
            // "a" are equal whatever their ids. With no uuid on it and id 7 on both, they are
            // equal. With no uuid and id 0, only the same instance is equal.
            if (other.getUuid() != null) {
                return other.getUuid().equals(getUuid());
            } else if (other.getId() > 0){
                return other.getId() == getId();
            } else {
                return super.equals(object);
            }
        }
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getFileDescription() { return fileDescription; }

    public String getFileLabel() {
        return fileLabel;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    public int getInteractionId() { return interactionId; }

    public String getInteractionUuid() {
        return interactionUuid;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

    public int getParameterId() {
        return parameterId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isArchived() { return archived; }

    public Boolean isSensitive() { return sensitive; }

    @Override
    public String resourceName() {
        return "generic_file";
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    /**
     * Writes both label and name so the two stay in step.
     */
    public void setFileLabel(String fileLabel) {
        this.fileLabel = fileLabel;
        this.fileName = fileLabel;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInteractionId(int interactionId) { this.interactionId = interactionId; }

    public void setInteractionUuid(String interactionUuid) { this.interactionUuid = interactionUuid; }

    public void setIsArchived(boolean isArchived) {
        archived = isArchived;
    }

    public void setOrganisationUnitId(int organisationUnitId) {
        this.organisationUnitId = organisationUnitId;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public void setSensitive(Boolean sensitive) { this.sensitive = sensitive; }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * True only when id is still 0 and URLUtil.isValidUrl accepts url. A file with id 12 returns
     * false whatever its url, and a null url or a bare file path also returns false.
     */
    public boolean shouldDownloadFromUrl() {
        return id == 0 && URLUtil.isValidUrl(url);
    }

    @Override
    public String toString() {
        return "GenericFile{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", organisationUnitId=" + organisationUnitId +
                ", interactionId=" + interactionId +
                ", serviceId=" + serviceId +
                ", interactionUuid='" + interactionUuid + '\'' +
                ", parameterId=" + parameterId +
                ", fileLabel='" + fileLabel + '\'' +
                ", url='" + url + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", createdAt=" + createdAt +
                ", archived=" + archived +
                ", sensitive=" + sensitive +
                '}';
    }
}
