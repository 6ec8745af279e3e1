/*
 * Gson model of an organisation unit's settings: the wording used for carers, clients, the care
 * plan and the dols term, plus the client sort order, a client status override map, carousel
 * entries, the minimum password strength and the parent organisation. Getters return the stored
 * map and list through raw types, so callers share them. Every field except intercomCarousels has
 * a setter.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class OrganisationUnitApi extends ApiBaseModelWithId {

    /**
     * The Java name says careplan while the key is care_plan_term; only the annotation links them.
     */
    @SerializedName("care_plan_term")
    private String careplanTerm;

    @SerializedName("carer_term")
    private String carerTerm;

    @SerializedName("carer_term_plural")
    private String carerTermPlural;

    /**
     * String-to-string map, but setClientStatusOverride takes a raw HashMap, so entries of the
     * wrong type are not caught at compile time.
     */
    @SerializedName("client_status_override")
    private HashMap<String, String> clientStatusOverride;

    @SerializedName("client_term")
    private String clientTerm;

    @SerializedName("client_term_plural")
    private String clientTermPlural;

    private String country;

    @SerializedName("dols_term")
    private String dolsTerm;

    /**
     * Held as plain string maps rather than as IntercomCarouselsApi objects; getIntercomCarousels
     * returns this list itself.
     */
    @SerializedName("intercom_carousels")
    private List<Map<String,String>> intercomCarousels;

    /**
     * Primitive, so an absent key reads as false; its accessors are isCareHome and setCareHome.
     */
    @SerializedName("is_care_home")
    private boolean isCareHome;

    /**
     * Primitive int, so a missing key yields 0; this class places no range on it.
     */
    @SerializedName("minimum_password_strength")
    private int minimumPasswordStrength;

    private String name;
    
    /**
     * Read from order_clients_by, and setSortOrder can overwrite it locally after parsing.
     */
    @SerializedName("order_clients_by")
    private String sortOrder;
    
    /**
     * Keeps a snake-case Java name; getOrganisationId and setOrganisationId are its accessors, and
     * a missing key leaves it at 0.
     */
    @SerializedName("organisation_id")
    private int organisation_id;
    
    @SerializedName("organisation_name")
    private String organisationName;

    public void setSortOrder(String sortOrder){this.sortOrder = sortOrder;}

    public String getCareplanTerm() {
        return careplanTerm;
    }

    public String getCarerTerm() {
        return carerTerm;
    }

    public String getCarerTermPlural() {
        return carerTermPlural;
    }

    public HashMap getClientStatusOverride() {
        return clientStatusOverride;
    }

    public String getClientTerm() {
        return clientTerm;
    }

    public String getClientTermPlural() {
        return clientTermPlural;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getDolsTerm() {
        return dolsTerm;
    }

    public List getIntercomCarousels() {
        return intercomCarousels;
    }

    public int getMinimumPasswordStrength() {
        return minimumPasswordStrength;
    }

    public int getOrganisationId() {
        return organisation_id;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public boolean isCareHome() {
        return isCareHome;
    }

    public void setCareHome(boolean careHome) {
        isCareHome = careHome;
    }

    public void setCareplanTerm(String careplanTerm) {
        this.careplanTerm = careplanTerm;
    }

    public void setCarerTerm(String carerTerm) {
        this.carerTerm = carerTerm;
    }

    public void setCarerTermPlural(String carerTermPlural) {
        this.carerTermPlural = carerTermPlural;
    }

    public void setClientStatusOverride(HashMap clientStatusOverride) {
        this.clientStatusOverride = clientStatusOverride;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClientTerm(String clientTerm) {
        this.clientTerm = clientTerm;
    }

    public void setClientTermPlural(String clientTermPlural) {
        this.clientTermPlural = clientTermPlural;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDolsTerm(String dolsTerm) {
        this.dolsTerm = dolsTerm;
    }

    public void setMinimumPasswordStrength(int minimumPasswordStrength) {
        this.minimumPasswordStrength = minimumPasswordStrength;
    }

    public void setOrganisationId(int organisation_id) {
        this.organisation_id = organisation_id;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }
}
