/*
 * Serializable Gson model of a client's health profile: a client id, a health number, a gsf string
 * and three boolean flags.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HealthProfileApi extends ApiBaseModel implements Serializable {

    /**
     * Primitive int with no null conversion. A missing client_id reads as 0, and setClientId
     * stores any value, including 0 or negatives.
     */
    @SerializedName("client_id")
    private int clientId;

    /**
     * Primitive flags default to false when their JSON keys are missing. covid19 and dols use
     * their field names as keys.
     */
    private boolean covid19;

    @SerializedName("dnacpr")
    private boolean dnacpr;

    private boolean dols;

    private String gsf;

    @SerializedName("health_number")
    private String healthNumber;

    public int getClientId() {
        return clientId;
    }

    public String getGsf() {
        return gsf;
    }

    public String getHealthNumber() {
        return healthNumber;
    }

    public boolean isCovid19() {
        return covid19;
    }

    public boolean isDnacpr() {
        return dnacpr;
    }

    public boolean isDols() {
        return dols;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setCovid19(boolean covid19) {
        this.covid19 = covid19;
    }

    public void setDnacpr(boolean dnacpr) {
        this.dnacpr = dnacpr;
    }

    public void setDols(boolean dols) {
        this.dols = dols;
    }

    public void setGsf(String gsf) {
        this.gsf = gsf;
    }

    public void setHealthNumber(String healthNumber) {
        this.healthNumber = healthNumber;
    }

}
