/*
 * Provides the pieces of a separate Retrofit stack, which are meant to be chained in order. The
 * base URL and the client feed provideRetrofit, which adds a Gson converter, and the resulting
 * Retrofit then creates the AppSignalLogApi implementation.
 */
package app.di2;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack that sends log entries to AppSignal. It is kept apart from the API stack in
 * app.di.NetworkModule, so log entries carry none of the session headers or cookies.
 */
public class ApiModule {
	
	/**
	 * A plain client with OkHttp's defaults: no interceptors and no cookie jar.
	 */
	/**
	 * AppSignal's log intake host; AppSignalLogApi posts to logs/json under it.
	 */
	HttpUrl provideBaseUrl() {
		// HttpUrl.get throws IllegalArgumentException on a malformed string. The trailing slash
		// matters because Retrofit resolves relative endpoint paths against it and rejects a base
		// URL that lacks one.
		return HttpUrl.get("https://appsignal-endpoint.net/");
	}
	
	OkHttpClient provideOkHttpClient() {
		return new OkHttpClient();
	}
	
	Retrofit provideRetrofit(OkHttpClient okHttpClient, HttpUrl baseUrl, Gson gson) {
		return new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build();
	}
	
	AppSignalLogApi provideAppSignalLogApi(Retrofit retrofit) {
		return retrofit.create(AppSignalLogApi.class);
	}
}
