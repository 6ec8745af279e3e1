package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;

import json.JsonFieldName;

/**
 * Wraps the list of skin conditions returned by the API.
 */
public class SkinConditionsResponse {

    /**
     * Binds the snake_case key "skin_conditions"; without it the field stays null.
     */
    @JsonFieldName(value = "skin_conditions")
    private List<SkinConditionApi> skinConditions;

    public List getSkinConditions() {
        return skinConditions;
    }
}
