/*
 * Response model holding one person's preferences read from person_preference; the getter returns
 * null when that key is missing.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.PersonPreferencesApi;

import com.google.gson.annotations.SerializedName;

public class PersonPreferencesResponse {

  @SerializedName("person_preference")
  private PersonPreferencesApi personPreferences;

  public PersonPreferencesApi getPersonPreferences() {
    return personPreferences;
  }
}
