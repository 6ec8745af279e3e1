/*
 * Supplies ApiSession mappers for injection. create stores the UrlResolver provider, get resolves
 * it and passes the result to newInstance, and newInstance also builds a mapper directly when a
 * resolver is already at hand.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory; the UrlResolver is fetched on each get(), not when the factory is built.
 */
public final class ApiSessionFactory implements Factory<ApiSession> {

    /**
     * Kept unresolved until get.
     */
    private final javax.inject.Provider<UrlResolver> urlResolverProvider;

    public ApiSessionFactory(final javax.inject.Provider<UrlResolver> urlResolverProvider) {
        this.urlResolverProvider = urlResolverProvider;
    }

    public static ApiSessionFactory create(final javax.inject.Provider<UrlResolver> urlResolverProvider) {
        return new ApiSessionFactory(urlResolverProvider);
    }

    public static ApiSession newInstance(UrlResolver urlResolver) {
        return new ApiSession(urlResolver);
    }

    @Override
    public ApiSession get() {
        return newInstance(urlResolverProvider.get());
    }
}
