/*
 * Gathers the reads, queries, uploads and report creation scoped to one organisation unit; every
 * route takes its id in the org_unit_id path segment. Several endpoints are declared twice with
 * different parameter sets, which lets callers leave a filter out of the URL entirely. Filters
 * travel three ways: repeated bracketed query parameters built from arrays, QueryRequest bodies
 * for POST queries, and form or multipart fields for search and upload.
 */
package app.api.service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesAndStatusesResponse;
import uk.co.elladex.carerapp.data.api.model.response.AlarmsResponse;
import uk.co.elladex.carerapp.data.api.model.response.CarerOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientsResponse;
import uk.co.elladex.carerapp.data.api.model.response.GenericFileResponse;
import uk.co.elladex.carerapp.data.api.model.response.InteractionActionsResponse;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.api.model.response.NeedsResponse;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ReportsResponse;
import uk.co.elladex.carerapp.data.api.model.response.ShiftAllocationsResponse;
import uk.co.elladex.carerapp.data.api.model.response.ShiftsResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;

public interface OrganisationUnitsApi {

    /**
     * This is the unfiltered variant of getProvidedServicesByIds: it sends only include_deleted
     * and no ids[] parameter.
     */
    @GET("organisation_units/{org_unit_id}/provided_services")
    Call<ProvidedServicesResponse> getProvidedServices(@Path("org_unit_id") int orgUnitId,
            @Query("include_deleted") boolean includeDeleted);

    /**
     * Each array element becomes an ids[] parameter, so {4, 9} gives ids[]=4&ids[]=9. A null array
     * sends no ids, and null elements are skipped.
     */
    @GET("organisation_units/{org_unit_id}/provided_services")
    Call<ProvidedServicesResponse> getProvidedServicesByIds(@Path("org_unit_id") int orgUnitId,
            @Query("include_deleted") boolean includeDeleted,
            @Query("ids[]") Integer[] ids);

    /**
     * It shares its route with getCarersByState but filters by ids[] instead of by state.
     */
    @GET("organisation_units/{org_unit_id}/carers")
    Call<CarersResponse> getCarers(@Path("org_unit_id") int orgUnitId,
            @Query("ids[]") Integer[] carerIds);

    /**
     * The parameter order differs from getProvidedServicesByIds: here the ids come before
     * include_deleted.
     */
    @GET("organisation_units/{org_unit_id}/subscribed_services")
    Call<SubscribedServiceResponse> getSubscribedServices(@Path("org_unit_id") int orgUnitId,
            @Query("ids[]") Integer[] serviceIds,
            @Query("include_deleted") boolean includeDeleted);

    /**
     * The file part must carry its own name and headers as a MultipartBody.Part, while the uuid is
     * sent as a part named generic_file[uuid].
     */
    @Multipart
    @POST("organisation_units/{org_unit_id}/generic_files")
    Call<GenericFileResponse> uploadGenericFile(@Path("org_unit_id") int orgUnitId,
            @Part MultipartBody.Part file,
            @Part("generic_file[uuid]") RequestBody uuid);

    /**
     * The filters go in the QueryRequest body, and include_health_profile is a separate URL flag.
     */
    @POST("organisation_units/{org_unit_id}/clients/query")
    Call<ClientsResponse> queryClients(@Path("org_unit_id") int orgUnitId,
            @Query("include_health_profile") boolean includeHealthProfile,
            @Body QueryRequest queryRequest);

    @GET("organisation_units/{org_unit_id}/carer_organisation_units")
    Call<CarerOrganisationUnitResponse> getCarerOrganisationUnits(@Path("org_unit_id") int orgUnitId);

    /**
     * Both dates are sent exactly as the caller formats them; this method does no conversion.
     */
    @GET("organisation_units/{org_unit_id}/shift_allocations")
    Call<ShiftAllocationsResponse> getShiftAllocations(@Path("org_unit_id") int orgUnitId,
            @Query("from_date") String fromDate,
            @Query("to_date") String toDate);

    /**
     * The int version is sent as a plain query parameter on every call.
     */
    @GET("organisation_units/{org_unit_id}/interaction_actions")
    Call<InteractionActionsResponse> getInteractionActions(@Path("org_unit_id") int orgUnitId, @Query("version") int version);

    @GET("organisation_units/{org_unit_id}/client_organisation_units")
    Call<ClientOrganisationUnitResponse> getClientOrganisationUnits(@Path("org_unit_id") int orgUnitId);

    @GET("organisation_units/{org_unit_id}/reports/{report_id}")
    Call<ReportsResponse> getReport(@Path("org_unit_id") int orgUnitId, @Path("report_id") int reportId);

    /**
     * A null state omits the state parameter, which leaves a bare GET to the carers route.
     */
    @GET("organisation_units/{org_unit_id}/carers")
    Call<CarersResponse> getCarersByState(@Path("org_unit_id") int orgUnitId, @Query("state") String state);

    @GET("organisation_units/{org_unit_id}/shifts")
    Call<ShiftsResponse> getShifts(@Path("org_unit_id") int orgUnitId);

    /**
     * Uses the same route as queryInteractionsSorted, but without a sort parameter.
     */
    @POST("organisation_units/{org_unit_id}/interactions/query")
    Call<InteractionsResponse> queryInteractionsUnsorted(@Path("org_unit_id") int orgUnitId, @Body QueryRequest queryRequest);

    /**
     * A null sort omits the parameter, so the request matches the one from
     * queryInteractionsUnsorted.
     */
    @POST("organisation_units/{org_unit_id}/interactions/query")
    Call<InteractionsResponse> queryInteractionsSorted(@Path("org_unit_id") int orgUnitId, @Body QueryRequest queryRequest, @Query("sort") String sort);

    /**
     * This is the filtered form of getCarerOrganisationUnits: person_ids[] repeats once per array
     * element, and include_carer is always sent because it is a primitive.
     */
    @GET("organisation_units/{org_unit_id}/carer_organisation_units")
    Call<CarerOrganisationUnitResponse> getFilteredCarerOrganisationUnits(@Path("org_unit_id") int orgUnitId,
            @Query("include_carer") boolean includeCarer,
            @Query("person_ids[]") Integer[] personIds);

    @POST("organisation_units/{org_unit_id}/alarms/query")
    Call<AlarmsResponse> queryAlarms(@Path("org_unit_id") int orgUnitId, @Body QueryRequest queryRequest);

    /**
     * Although this is a POST, the filters ride in the URL: client_ids[] repeats once per id and
     * there is no body parameter, so an empty body is sent.
     */
    @POST("organisation_units/{org_unit_id}/needs/query")
    Call<NeedsResponse> queryNeeds(@Path("org_unit_id") int orgUnitId, @Query("client_ids[]") Integer[] clientIds, @Query("include_archived") boolean includeArchived);

    @GET("organisation_units/{org_unit_id}/client_states_with_care_types")
    Call<ActiveClientTypesAndStatusesResponse> getClientStatesWithCareTypes(@Path("org_unit_id") int orgUnitId);

    /**
     * A form-encoded search in which the String named type is sent as search[ignore_date]; a null
     * text or type drops that field.
     */
    @FormUrlEncoded
    @POST("organisation_units/{org_unit_id}/interactions/search")
    Call<InteractionsResponse> searchInteractions(@Path("org_unit_id") int orgUnitId, @Field("search[client_id]") int clientId, @Field("search[text]") String text, @Field("search[ignore_date]") String type);

    /**
     * The map is converted as the body, so its keys and nesting decide the shape of the request.
     */
    @POST("organisation_units/{org_unit_id}/reports")
    Call<ReportsResponse> createReport(@Path("org_unit_id") int orgUnitId, @Body Map<String, Object> body);

}
