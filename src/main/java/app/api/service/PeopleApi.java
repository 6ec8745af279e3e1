/*
 * Reads and updates a person's preferences, and fetches people lists and the states of a person's
 * organisation units.
 */
package app.api.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.response.OtherPeopleResponse;
import uk.co.elladex.carerapp.data.api.model.response.PersonOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.PersonPreferencesResponse;

public interface PeopleApi {

    /**
     * Takes a raw RequestBody, so the caller sets its media type and content; the person id fills
     * the path.
     */
    @PUT("people/{id}/person_preference")
    Call<PersonPreferencesResponse> updatePersonPreferences(@Path("id") int id, @Body RequestBody body);

    @GET("people/{id}/person_preference")
    Call<PersonPreferencesResponse> getPersonPreferences(@Path("id") int id);

    @GET("people/integration_people")
    Call<OtherPeopleResponse> getIntegrationPeople();

    @GET("people/other_people")
    Call<OtherPeopleResponse> getOtherPeople();

    @GET("people/{person_id}/organisation_units/states")
    Call<PersonOrganisationUnitResponse> getPersonOrganisationUnitStates(@Path("person_id") int personId);

    /**
     * Uses the same route as getPersonOrganisationUnitStates, but sends X-API-ID and X-API-KEY
     * headers on this call only; a null value drops that header.
     */
    @GET("people/{person_id}/organisation_units/states")
    Call<PersonOrganisationUnitResponse> getPersonOrganisationUnitStatesWithKeys(
        @Path("person_id") int personId,
        @Header("X-API-ID") String id,
        @Header("X-API-KEY") String key
    );

}
