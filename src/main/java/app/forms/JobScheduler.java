/*
 * Dagger-style factory for SessionManager. get reads a FeatureFlags, a Scheduler and a UserSession
 * from the three providers, in that order, and passes them to newInstance, so each call produces a
 * new SessionManager. create only stores the providers.
 */
package app.forms;

import app.config2.FeatureFlags;
import app.session.UserSession;
import dagger.internal.Factory;

public final class JobScheduler implements Factory {

    private final javax.inject.Provider settingsProvider;

    private final javax.inject.Provider executorProvider;

    private final javax.inject.Provider timeStoreProvider;

    public JobScheduler(javax.inject.Provider provider, javax.inject.Provider provider2,
                        javax.inject.Provider provider3) {
        this.settingsProvider = provider;
        this.executorProvider = provider2;
        this.timeStoreProvider = provider3;
    }

    public static JobScheduler create(javax.inject.Provider provider, javax.inject.Provider provider2,
                                      javax.inject.Provider provider3) {
        return new JobScheduler(provider, provider2, provider3);
    }

    public static SessionManager newInstance(FeatureFlags settings, Scheduler threader, UserSession accountDao) {
        return new SessionManager(settings, threader, accountDao);
    }

    @Override  // javax.inject.Provider
    public SessionManager get() {
        // The third provider is stored as timeStoreProvider and must supply a UserSession. The raw
        // providers make these casts the only type check.
        return newInstance((FeatureFlags) this.settingsProvider.get(), (Scheduler) this.executorProvider.get(), (UserSession) this.timeStoreProvider.get());
    }

}
