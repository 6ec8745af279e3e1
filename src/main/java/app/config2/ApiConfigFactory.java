/*
 * Dependency-injection factory that builds an OrganisationTerms from a Context, a PrefsStore and a
 * Gson. It stores the providers at construction and reads them only when get() runs, passing their
 * current values to the static createApiConfig, so each get() call constructs a new
 * OrganisationTerms.
 */
package app.config2;

import javax.inject.Provider;

import app.session.PrefsStore;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.OrganisationTerms;

public final class ApiConfigFactory implements Factory {
	private final Provider contextProvider;

	private final Provider apiProvider;

	private final Provider gsonProvider;

	public ApiConfigFactory(Provider contextProvider, Provider apiProvider, Provider gsonProvider) {
		this.contextProvider = contextProvider;
		this.apiProvider = apiProvider;
		this.gsonProvider = gsonProvider;
	}

	public static ApiConfigFactory create(Provider contextProvider, Provider apiProvider, Provider gsonProvider) {
		return new ApiConfigFactory(contextProvider, apiProvider, gsonProvider);
	}

	public static OrganisationTerms createApiConfig(Context context, PrefsStore api, Gson gson) {
		return new OrganisationTerms(context, api, gson);
	}

	@Override
	public OrganisationTerms get() {
		// The casts assume each provider yields the type its position implies; wiring them in
		// another order fails here with a ClassCastException.
		return createApiConfig((Context) contextProvider.get(), (PrefsStore) apiProvider.get(), (Gson) gsonProvider.get());
	}
}
