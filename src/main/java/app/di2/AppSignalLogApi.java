/*
 * Retrofit interface that posts a log request as a JSON body to "logs/json", with the key sent as
 * the api_key query parameter.
 */
package app.di2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import uk.co.elladex.carerapp.appSignal.data.AppSignalLogRequest;

public interface AppSignalLogApi {
	@POST("logs/json")
	Call<Void> postLogs(@Query("api_key") String appKey, @Body AppSignalLogRequest request);
}
