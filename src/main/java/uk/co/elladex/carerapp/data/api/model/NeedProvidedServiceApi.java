package uk.co.elladex.carerapp.data.api.model;

import json.JsonFieldName;

/**
 * Links a need to a provided service by id. It has no setters, and both ids are unboxed through
 * getIntFromInteger.
 */
public class NeedProvidedServiceApi extends ApiBaseModelWithId {

    private String description;

    @JsonFieldName("need_id")
    private Integer needId;

    @JsonFieldName("provided_service_id")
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
