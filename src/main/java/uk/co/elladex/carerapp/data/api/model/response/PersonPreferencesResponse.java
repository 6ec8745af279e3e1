package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.PersonPreferencesApi;

import json.JsonFieldName;

/**
 * Preferences read from the singular person_preference key.
 */
public class PersonPreferencesResponse {

  @JsonFieldName("person_preference")
  private PersonPreferencesApi personPreferences;

  public PersonPreferencesApi getPersonPreferences() {
    return personPreferences;
  }
}
