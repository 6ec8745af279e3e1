/*
 * Dagger factory that builds a new FirebaseAnalyticsTracker from a Context provider and a Session
 * provider. get asks both providers for a value on each call and casts them, so a provider
 * returning another type throws ClassCastException there; newInstance lets callers build one
 * directly.
 */
package app.analytics;

import app.util.Session;

import android.content.Context;

import dagger.internal.Factory;

public final class FirebaseAnalyticsTrackerFactory implements Factory<FirebaseAnalyticsTracker> {

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider sessionProvider;

    public FirebaseAnalyticsTrackerFactory(javax.inject.Provider contextProvider, javax.inject.Provider sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FirebaseAnalyticsTrackerFactory create(javax.inject.Provider contextProvider, javax.inject.Provider sessionProvider) {
        return new FirebaseAnalyticsTrackerFactory(contextProvider, sessionProvider);
    }

    public static FirebaseAnalyticsTracker newInstance(Context context, Session sessionStore) {
        return new FirebaseAnalyticsTracker(context, sessionStore);
    }

    @Override public FirebaseAnalyticsTracker get() {
        return newInstance((Context) contextProvider.get(), (Session) sessionProvider.get());
    }
}
