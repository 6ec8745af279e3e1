/*
 * Pairs a person's shared preferences with the person_id and person_preferences_id they belong to.
 * The shared block is a separate PersonSharedPreferencesApi, attached through setSharedPreferences
 * and nested under shared_preferences in the JSON form.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PersonPreferencesApi extends ApiBaseModelWithId {

    @SerializedName("person_id")
    private Integer personId;

    @SerializedName("person_preferences_id")
    private Integer personPreferencesId;

    @SerializedName("shared_preferences")
    private PersonSharedPreferencesApi sharedPreferences;

    public void setSharedPreferences(PersonSharedPreferencesApi sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
