/*
 * Dagger factory for the AppSignalLogApi: get() pulls a Retrofit from the injected provider and
 * passes it with the module to provideApi, which leaves building the API to the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {
	private final ApiModule module;
	private final Provider retrofitProvider;
	
	public ApiServiceFactory(ApiModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}
	
	public static ApiServiceFactory create(ApiModule module,
										   Provider retrofitProvider) {
		return new ApiServiceFactory(module, retrofitProvider);
	}
	
	public static AppSignalLogApi provideApi(ApiModule module, Retrofit retrofit) {
		// checkNotNullFromProvides throws if the module method returns null, so a null API is
		// never handed out.
		return (AppSignalLogApi) Preconditions.checkNotNullFromProvides(
				module.provideAppSignalLogApi(retrofit));
	}
	
	@Override
	public AppSignalLogApi get() {
		return provideApi(module, (Retrofit) retrofitProvider.get());
	}
}
