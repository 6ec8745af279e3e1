/*
 * Dagger factory for PhotoTransformer. It holds a UrlResolver provider, and get asks that provider
 * for a resolver and builds a new transformer on each call; newInstance builds one directly from a
 * given resolver.
 */
package app.mapper;

import dagger.internal.Factory;

public final class PhotoTransformerFactory implements Factory<PhotoTransformer> {

    private final javax.inject.Provider<UrlResolver> urlResolverProvider;

    public PhotoTransformerFactory(final javax.inject.Provider<UrlResolver> urlResolverProvider) {
        this.urlResolverProvider = urlResolverProvider;
    }

    public static PhotoTransformerFactory create(final javax.inject.Provider<UrlResolver> urlResolverProvider) {
        return new PhotoTransformerFactory(urlResolverProvider);
    }

    public static PhotoTransformer newInstance(UrlResolver urlResolver) {
        return new PhotoTransformer(urlResolver);
    }

    @Override
    public PhotoTransformer get() {
        return newInstance(urlResolverProvider.get());
    }
}
