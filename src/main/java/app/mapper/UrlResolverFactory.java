/*
 * Provides UrlResolver instances for dependency injection from a Session provider; each get call
 * reads the current session and builds a new resolver, and the static create and newUrlResolver
 * allow construction without injection.
 */
package app.mapper;

import javax.inject.Provider;
import app.util.Session;
import dagger.internal.Factory;

public final class UrlResolverFactory implements Factory<UrlResolver> {
    private final Provider<Session> configProvider;

    public UrlResolverFactory(Provider<Session> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public UrlResolver get() {
        // The session is fetched at each call, so every resolver keeps the base URL source current
        // when it was built.
        return newUrlResolver((Session) this.configProvider.get());
    }

    public static UrlResolverFactory create(Provider<Session> configProvider) {
        return new UrlResolverFactory(configProvider);
    }

    public static UrlResolver newUrlResolver(Session config) {
        return new UrlResolver(config);
    }
}
