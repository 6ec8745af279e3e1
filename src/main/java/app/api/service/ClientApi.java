/*
 * Reads per-client data from routes under clients/{client_id}: needs, health profile, subscribed
 * services and relations. The client id fills the path, and array filters are sent as repeated
 * bracketed query parameters.
 */
package app.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.response.HealthProfileResponse;
import uk.co.elladex.carerapp.data.api.model.response.NeedsResponse;
import uk.co.elladex.carerapp.data.api.model.response.RelationsResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;

public interface ClientApi {

    /**
     * Each vararg id becomes its own maybe_deleted_provided_service_ids[] parameter, so ids 3 and
     * 7 give …[]=3&…[]=7; calling with no ids adds none.
     */
    @GET("clients/{client_id}/needs")
    Call<NeedsResponse> getNeeds(@Path("client_id") int clientId,
            @Query("include_deleted_need_provided_services") boolean includeDeletedNeedProvidedServiceIds,
            @Query("maybe_deleted_provided_service_ids[]") int... deletedProvidedServices);

    @GET("clients/{client_id}/health_profile")
    Call<HealthProfileResponse> getHealthProfile(@Path("client_id") int clientId);

    /**
     * The vararg ids are sent as repeated organisation_unit_ids[] parameters; if none are passed,
     * the query string is empty.
     */
    @GET("clients/{client_id}/subscribed_services")
    Call<SubscribedServiceResponse> getSubscribedServices(@Path("client_id") int clientId, @Query("organisation_unit_ids[]") int... subscribedServiceIds);

    @GET("clients/{client_id}/relations")
    Call<RelationsResponse> getRelations(@Path("client_id") int clientId);

}
