/*
 * Supplies ClientServiceMapper objects for injection. create wraps a
 * ServiceSpecificationTransformer provider, and get resolves it and hands the transformer to
 * newInstance. Code that already holds a transformer can call newInstance directly.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory; the specification transformer is fetched on each get(), not when the factory is
 * built.
 */
public final class ClientServiceMapperFactory implements Factory<ClientServiceMapper> {

    /**
     * Resolved in get, once for each mapper built.
     */
    private final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider;

    public ClientServiceMapperFactory(
        final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider) {
        this.serviceSpecificationTransformerProvider = serviceSpecificationTransformerProvider;
    }

    public static ClientServiceMapperFactory create(
        final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider) {
        return new ClientServiceMapperFactory(serviceSpecificationTransformerProvider);
    }

    public static ClientServiceMapper newInstance(ServiceSpecificationTransformer serviceSpecificationTransformer) {
        return new ClientServiceMapper(serviceSpecificationTransformer);
    }

    /**
     * The provider is asked on every call, so whether two mappers share a transformer depends on
     * the provider's own scope.
     */
    @Override
    public ClientServiceMapper get() {
        return newInstance(serviceSpecificationTransformerProvider.get());
    }
}
