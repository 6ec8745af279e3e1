/*
 * Dagger factory producing ParameterValueMapper instances from an ApiSession and FeatureFlags.
 * serviceProvider supplies the ApiSession and sessionProvider supplies the FeatureFlags. get draws
 * one of each and builds a new mapper on every call.
 */
package app.mapper;

import app.config2.FeatureFlags;
import dagger.internal.Factory;

public final class SessionClientFactory implements Factory<ParameterValueMapper> {
    private final javax.inject.Provider<ApiSession> serviceProvider;

    private final javax.inject.Provider<FeatureFlags> sessionProvider;

    public SessionClientFactory(
        final javax.inject.Provider<ApiSession> serviceProvider,
        final javax.inject.Provider<FeatureFlags> sessionProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SessionClientFactory create(
        final javax.inject.Provider<ApiSession> serviceProvider,
        final javax.inject.Provider<FeatureFlags> sessionProvider
    ) {
        return new SessionClientFactory(serviceProvider, sessionProvider);
    }

    /**
     * Passes the ApiSession first and the FeatureFlags second, in that order, to the
     * ParameterValueMapper constructor.
     */
    public static ParameterValueMapper newInstance(final ApiSession service,
                                                         final FeatureFlags session) {
        return new ParameterValueMapper(service, session);
    }

    @Override
    public ParameterValueMapper get() {
        return newInstance(serviceProvider.get(), sessionProvider.get());
    }
}
