package app.forms;

import android.content.Context;
import dagger.internal.Factory;

import app.util.Session;

/**
 * Builds JobCallback from a context provider and a session provider, in that order. get() casts
 * each result.
 */
public final class ServerEndpointListFactory implements Factory {

    private final v5.Provider contextProvider;
    private final v5.Provider sessionProvider;

    public ServerEndpointListFactory(v5.Provider provider, v5.Provider provider2) {
        this.contextProvider = provider;
        this.sessionProvider = provider2;
    }

    public static ServerEndpointListFactory create(v5.Provider provider, v5.Provider provider2) {
        return new ServerEndpointListFactory(provider, provider2);
    }

    public static JobCallback newInstance(Context context, Session sessionManager) {
        return new JobCallback(context, sessionManager);
    }

    @Override  // v5.Provider
    public JobCallback get() {
        // Returns a new JobCallback per call, with its entry list empty until populateEntries
        // runs.
        return newInstance((Context) this.contextProvider.get(), (Session) this.sessionProvider.get());
    }

}
