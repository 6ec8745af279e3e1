/*
 * Loads dashboards with a parameterless GET whose body is converted into a list of dashboard
 * objects.
 */
package app.api.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import uk.co.elladex.carerapp.data.api.model.ClientDashboardApi;

public interface ClientDashboardsApi {

    @GET("client_dashboards")
    Call<List<ClientDashboardApi>> getClientDashboards();

}
