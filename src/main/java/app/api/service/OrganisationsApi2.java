/*
 * Reads organisation-level data by id: the organisation itself, its client types, the active
 * subset, and the libraries and actions for each type.
 */
package app.api.service;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import uk.co.elladex.carerapp.data.api.model.ClientTypeLibrariesAndActionsApi;
import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientTypesResponse;
import uk.co.elladex.carerapp.data.api.model.response.OrganisationsResponse;

public interface OrganisationsApi2 {
    @GET("organisations/{org_unit_id}")
    Call<OrganisationsResponse> getOrganisation(@Path("org_unit_id") int orgUnitId);

    @GET("organisations/{org_unit_id}/client_types")
    Call<ClientTypesResponse> getClientTypes(@Path("org_unit_id") int orgUnitId);

    /**
     * The reply is a map keyed by string, with one libraries-and-actions entry per key, rather
     * than a wrapper response object; a caller that iterates client types must look each one up by
     * its string key.
     */
    @GET("organisations/{org_unit_id}/client_types/libraries_and_actions")
    Call<HashMap<String, ClientTypeLibrariesAndActionsApi>> getClientTypesLibrariesAndActions(@Path("org_unit_id") int orgUnitId);

    @GET("organisations/{org_unit_id}/client_types/active")
    Call<ActiveClientTypesResponse> getActiveClientTypes(@Path("org_unit_id") int orgUnitId);

}
