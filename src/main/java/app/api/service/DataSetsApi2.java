/*
 * Posts a data-set request object as the body and receives a map from string key to data set.
 */
package app.api.service;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uk.co.elladex.carerapp.data.api.model.DataSetsApi;
import uk.co.elladex.carerapp.data.api.model.request.DataSetsRequest;

public interface DataSetsApi2 {

    @POST("data_sets")
    Call<HashMap<String, DataSetsApi>> queryDataSets(@Body DataSetsRequest request);
}
