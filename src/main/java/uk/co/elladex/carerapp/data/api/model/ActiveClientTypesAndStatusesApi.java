package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.Map;

import w4.JsonFieldName;

/**
 * Both maps are keyed by string and hold lists of integer ids.
 */
public class ActiveClientTypesAndStatusesApi extends ClientTypesApi {

    @JsonFieldName("states")
    private Map<String, ArrayList<Integer>> states;

    @JsonFieldName("types")
    private Map<String, ArrayList<Integer>> types;

}
