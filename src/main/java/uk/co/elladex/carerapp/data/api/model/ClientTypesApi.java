/*
 * Gson model of a client type: id, codename, name, library flag and codename, ownership flag,
 * organisation id and visibility. Each field has a getter and setter except organisationId.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ClientTypesApi extends ApiBaseModel {

    /**
     * Mapped to the JSON key "id" under the name clientTypeId. It is a nullable Integer returned
     * without ApiBaseModel's null-to-0 conversion.
     */
    @SerializedName("id")
    private Integer clientTypeId;

    @SerializedName("codename")
    private String codename;

    /**
     * Boxed Booleans stay null when the key is missing. Callers that unbox getLibraries,
     * getNourishOwned or getVisible into boolean then hit a NullPointerException.
     */
    @SerializedName("libraries")
    private Boolean libraries;

    @SerializedName("library_codename")
    private String libraryCodename;

    @SerializedName("name")
    private String name;

    @SerializedName("nourish_owned")
    private Boolean nourishOwned;

    @SerializedName("organisation_id")
    private Integer organisationId;

    @SerializedName("visible")
    private Boolean visible;

    public Integer getClientTypeId() {
        return this.clientTypeId;
    }

    public String getCodename() {
        return this.codename;
    }

    public Boolean getLibraries() {
        return this.libraries;
    }

    public String getLibraryCodename() {
        return this.libraryCodename;
    }


    public Boolean getNourishOwned() {
        return this.nourishOwned;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setClientTypeId(Integer clientTypeId) {
        this.clientTypeId = clientTypeId;
    }

    public String getName() {
        return this.name;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setLibraries(Boolean libraries) {
        this.libraries = libraries;
    }

    public void setLibraryCodename(String libraryCodename) {
        this.libraryCodename = libraryCodename;
    }

    public void setNourishOwned(Boolean nourishOwned) {
        this.nourishOwned = nourishOwned;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setName(String name) {
        this.name = name;
    }

}
