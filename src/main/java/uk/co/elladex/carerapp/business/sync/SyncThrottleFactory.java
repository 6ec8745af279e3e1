/*
 * Builds SyncThrottle instances from providers of the PrefsStore and Gson. create wraps the two
 * providers, and newInstance constructs a throttle from given values. get fetches both values from
 * their providers and returns a new SyncThrottle on every call, with no caching.
 */
package uk.co.elladex.carerapp.business.sync;

import com.google.gson.Gson;

import app.session.PrefsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncThrottleFactory implements Factory<SyncThrottle> {
    private final Provider<PrefsStore> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public SyncThrottleFactory(Provider<PrefsStore> provider, Provider<Gson> provider2) {
        this.preferencesProvider = provider;
        this.gsonProvider = provider2;
    }

    public static SyncThrottleFactory create(Provider<PrefsStore> preferencesProvider, Provider<Gson> gsonProvider) {
        return new SyncThrottleFactory(preferencesProvider, gsonProvider);
    }

    public static SyncThrottle newInstance(PrefsStore prefsStore, Gson gson) {
        return new SyncThrottle(prefsStore, gson);
    }

    @Override // Provider
    public SyncThrottle get() {
        return newInstance(this.preferencesProvider.get(), this.gsonProvider.get());
    }
}
