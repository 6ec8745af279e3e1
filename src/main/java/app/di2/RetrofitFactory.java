/*
 * Dagger factory for the Retrofit instance: get() resolves an OkHttpClient, a base HttpUrl and a
 * Gson from three providers, then hands them with the module to provideRetrofit. That method
 * leaves building to the module and throws if it returns null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory {
	private final ApiModule module;
	private final Provider okHttpClientProvider;
	private final Provider httpUrlProvider;
	private final Provider gsonProvider;
	
	public RetrofitFactory(ApiModule module, Provider okHttpClientProvider,
						   Provider httpUrlProvider,
						   Provider gsonProvider) {
		this.module = module;
		this.okHttpClientProvider = okHttpClientProvider;
		this.httpUrlProvider = httpUrlProvider;
		this.gsonProvider = gsonProvider;
	}
	
	public static RetrofitFactory create(ApiModule module,
										 Provider okHttpClientProvider,
										 Provider httpUrlProvider,
										 Provider gsonProvider) {
		return new RetrofitFactory(module, okHttpClientProvider,
				httpUrlProvider,
				gsonProvider);
	}
	
	public static Retrofit provideRetrofit(ApiModule module, OkHttpClient okHttpClient, HttpUrl httpUrl,
										   Gson gson) {
		return (Retrofit) Preconditions.checkNotNullFromProvides(
				module.provideRetrofit(okHttpClient, httpUrl, gson));
	}
	
	@Override
	public Retrofit get() {
		// All three providers are resolved on every get() call; whether the same client, URL or
		// Gson comes back depends on how those providers are bound.
		return provideRetrofit(module,
				(OkHttpClient) okHttpClientProvider.get(),
				(HttpUrl) httpUrlProvider.get(),
				(Gson) gsonProvider.get());
	}
}
