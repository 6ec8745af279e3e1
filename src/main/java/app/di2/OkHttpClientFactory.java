/*
 * Dagger factory for the OkHttpClient: each get() call asks the module for a client, needs no
 * other inputs, and throws if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
	private final ApiModule module;
	
	public OkHttpClientFactory(ApiModule module) {
		this.module = module;
	}
	
	public static OkHttpClientFactory create(ApiModule module) {
		return new OkHttpClientFactory(module);
	}
	
	public static OkHttpClient provideOkHttpClient(ApiModule module) {
		return (OkHttpClient) Preconditions.checkNotNullFromProvides(module.provideOkHttpClient());
	}
	
	@Override
	public OkHttpClient get() {
		return provideOkHttpClient(module);
	}
}
