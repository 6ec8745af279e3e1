package uk.co.elladex.carerapp.data.api.model;

import java.util.Map;

import json.JsonFieldName;

/**
 * Standalone class with no accessors. Each key maps to a map of strings.
 */
public class IntercomCarouselsApi {

    @JsonFieldName("id")
    private Map<String, String> id;

    @JsonFieldName("name")
    private Map<String, String> name;
}
