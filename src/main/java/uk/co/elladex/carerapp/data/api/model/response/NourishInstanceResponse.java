package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.NourishInstanceApi;

import json.JsonFieldName;

/**
 * Instances read from the nourish_instances key.
 */
public class NourishInstanceResponse {

    @JsonFieldName("nourish_instances")
    private List<NourishInstanceApi> nourishInstanceApis;

    public List getNourishInstances() {
        return nourishInstanceApis;
    }
}
