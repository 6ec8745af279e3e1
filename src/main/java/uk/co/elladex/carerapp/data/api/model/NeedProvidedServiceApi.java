/*
 * Gson model of the link between one need and one provided service, with a description; both ids
 * are nullable Integers exposed as int through the inherited getIntFromInteger.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class NeedProvidedServiceApi extends ApiBaseModelWithId {

    private String description;

    @SerializedName("need_id")
    private Integer needId;

    @SerializedName("provided_service_id")
    private Integer providedServiceId;

    public String getDescription() {
        return description;
    }

    public int getNeedId() {
        return getIntFromInteger(needId);
    }

    public int getProvidedServiceId() {
        return getIntFromInteger(providedServiceId);
    }
}
