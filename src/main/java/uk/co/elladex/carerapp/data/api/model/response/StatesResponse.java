package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.StateFilterApi;

import com.google.gson.annotations.SerializedName;

public class StatesResponse {

    /**
     * The JSON key state_filters differs from the field name states, so this annotation alone
     * binds them; without it Gson would look for a states key.
     */
    @SerializedName(value = "state_filters")
    private List<StateFilterApi> states;

    public List getStates() {
        return states;
    }
}
