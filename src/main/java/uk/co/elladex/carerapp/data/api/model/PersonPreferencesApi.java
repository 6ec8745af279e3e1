package uk.co.elladex.carerapp.data.api.model;

import w4.JsonFieldName;

/**
 * Pairs the shared preferences with the person and preferences ids. Only the shared part has a
 * setter.
 */
public class PersonPreferencesApi extends ApiBaseModelWithId {

    @JsonFieldName("person_id")
    private Integer personId;

    @JsonFieldName("person_preferences_id")
    private Integer personPreferencesId;

    @JsonFieldName("shared_preferences")
    private PersonSharedPreferencesApi sharedPreferences;

    public void setSharedPreferences(PersonSharedPreferencesApi sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
