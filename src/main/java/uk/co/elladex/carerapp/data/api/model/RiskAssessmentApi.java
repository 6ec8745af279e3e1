/*
 * Holds one risk assessment tied to a need by need_id, with a description, likelihood, impact,
 * score, actions and an archived flag, all filled by Gson. Likelihood, impact and need id are
 * stored boxed and returned as ints through the inherited getIntFromInteger.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class RiskAssessmentApi extends ApiBaseModelWithId {

    @SerializedName("need_id")
    private Integer needId;
    private String description;
    private Integer likelihood;
    private Integer impact;
    private Integer score;
    private String actions;
    /**
     * Primitive boolean, so an assessment without an archived key reads as not archived.
     */
    private boolean archived;

    public String getActions() {
        return actions;
    }

    public String getDescription() {
        return description;
    }

    public int getImpact() {
        return getIntFromInteger(impact);
    }

    public int getLikelihood() {
        return getIntFromInteger(likelihood);
    }

    public int getNeedId() {
        return getIntFromInteger(needId);
    }

    public boolean isArchived() {
        return archived;
    }

}
