/*
 * Supplies the HttpUrl from ApiModule.provideBaseUrl and checks it for null. The class implements
 * the raw Factory type, which is why the static method casts its result to HttpUrl.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class BaseUrlFactory implements Factory {
	private final ApiModule module;
	
	public BaseUrlFactory(ApiModule module) {
		this.module = module;
	}
	
	public static BaseUrlFactory create(ApiModule module) {
		return new BaseUrlFactory(module);
	}
	
	public static HttpUrl provideBaseUrl(ApiModule module) {
		return (HttpUrl) Preconditions.checkNotNullFromProvides(module.provideBaseUrl());
	}
	
	@Override
	public HttpUrl get() {
		return provideBaseUrl(module);
	}
}
