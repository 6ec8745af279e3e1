/*
 * Dagger-style factory for JobCallback. get draws a Context and a Session from the two providers
 * and builds a new JobCallback. Callers still need to call populateEntries on the result before
 * reading indexes.
 */
package app.forms;

import android.content.Context;
import dagger.internal.Factory;

import app.util.Session;

public final class ServerEndpointListFactory implements Factory {

    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider sessionProvider;

    public ServerEndpointListFactory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.contextProvider = provider;
        this.sessionProvider = provider2;
    }

    public static ServerEndpointListFactory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new ServerEndpointListFactory(provider, provider2);
    }

    public static JobCallback newInstance(Context context, Session sessionManager) {
        return new JobCallback(context, sessionManager);
    }

    @Override  // javax.inject.Provider
    public JobCallback get() {
        return newInstance((Context) this.contextProvider.get(), (Session) this.sessionProvider.get());
    }

}
