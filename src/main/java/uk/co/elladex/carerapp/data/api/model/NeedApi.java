/*
 * Gson model of a client's care need: the identified need, planned outcomes, review and start
 * dates, and lists of attached files, risk assessments and linked provided services. It is
 * read-only apart from setNeedProvidedServices. Its list getters return the stored lists
 * themselves under raw List types, so callers share them.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NeedApi extends ApiBaseModelWithId {

    @SerializedName("archived")
    private boolean archived;

    @SerializedName("client_id")
    private Integer clientId;

    @SerializedName("generic_files")
    private List<GenericFileApi> genericFiles;

    /**
     * The JSON key is spelled how_to_achive_outcomes, and Gson fills this field only when the key
     * matches exactly, so the spelling must stay as written.
     */
    @SerializedName("how_to_achive_outcomes")
    private String howToAchieveOutcomes;

    @SerializedName("identified_need")
    private String identifiedNeed;

    @SerializedName("need_provided_services")
    private List<NeedProvidedServiceApi> needProvidedServices;

    @SerializedName("next_review_on")
    private Date nextReviewOn;

    @SerializedName("planned_outcomes")
    private String plannedOutcomes;

    @SerializedName("risk_assessments")
    private List<RiskAssessmentApi> riskAssessments;

    @SerializedName("start_on")
    private Date startOn;

    private String title;

    /**
     * Returned as is, so a missing client id reaches callers as null, unlike the int-returning id
     * getters in the sibling models.
     */
    public Integer getClientId() {
        return clientId;
    }

    public List getGenericFiles() {
        return genericFiles;
    }

    public String getHowToAchieveOutcomes() {
        return howToAchieveOutcomes;
    }

    public String getIdentifiedNeed() {
        return identifiedNeed;
    }

    public List getNeedProvidedServices() {
        return needProvidedServices;
    }

    public Date getNextReviewOn() {
        return nextReviewOn;
    }

    public String getPlannedOutcomes() {
        return plannedOutcomes;
    }

    public String getTitle() {
        return title;
    }

    public List getRiskAssessments() {
        return riskAssessments;
    }

    public Date getStartOn() {
        return startOn;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * Takes a raw List, so the compiler does not check that the elements are
     * NeedProvidedServiceApi.
     */
    public void setNeedProvidedServices(List needProvidedServices) {
        this.needProvidedServices = needProvidedServices;
    }
}
