/*
 * Declares three forms of the same service_summaries GET, which differ in the id filters they
 * send: service only, service plus provided service, or all three ids.
 */
package app.api.service;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.data.api.model.response.ServiceSummaryResponse;

public interface ServiceSummariesApi {

    /**
     * The Date becomes a string when the URL is built, by Date.toString() unless a registered
     * converter supplies another form. The int ids are always sent, so 0 goes out as 0 rather than
     * being omitted.
     */
    @GET("service_summaries")
    Call<ServiceSummaryResponse> getServiceSummaries(@Query("client_id") int clientId,
            @Query("date_interval") Date dateInterval,
            @Query("service_id") int serviceId,
            @Query("provided_service_id") int providedServiceId,
            @Query("subscribed_service_id") int subscribedServiceId);

    @GET("service_summaries")
    Call<ServiceSummaryResponse> getServiceSummariesForService(@Query("client_id") int clientId,
            @Query("date_interval") Date dateInterval,
            @Query("service_id") int serviceId);

    @GET("service_summaries")
    Call<ServiceSummaryResponse> getServiceSummariesForProvidedService(@Query("client_id") int clientId,
            @Query("date_interval") Date dateInterval,
            @Query("service_id") int serviceId,
            @Query("provided_service_id") int providedServiceId);

}
