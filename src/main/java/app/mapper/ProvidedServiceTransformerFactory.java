/*
 * Dagger factory for ProvidedServiceTransformer, holding providers for the service specification
 * transformer and the service transformer. get draws one of each and builds a new transformer on
 * every call. create wraps the providers in a new factory, and newInstance builds a transformer
 * directly from given dependencies.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ProvidedServiceTransformerFactory implements Factory<ProvidedServiceTransformer> {
    private final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider;

    private final javax.inject.Provider<ServiceTransformer> serviceIdTransformerProvider;

    public ProvidedServiceTransformerFactory(
        final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider,
        final javax.inject.Provider<ServiceTransformer> serviceIdTransformerProvider
    ) {
        this.serviceSpecificationTransformerProvider = serviceSpecificationTransformerProvider;
        this.serviceIdTransformerProvider = serviceIdTransformerProvider;
    }

    public static ProvidedServiceTransformerFactory create(
        final javax.inject.Provider<ServiceSpecificationTransformer> serviceSpecificationTransformerProvider,
        final javax.inject.Provider<ServiceTransformer> serviceIdTransformerProvider) {
        return new ProvidedServiceTransformerFactory(
            serviceSpecificationTransformerProvider,
            serviceIdTransformerProvider
        );
    }

    /**
     * Parameters follow the constructor order: the specification transformer first, then the
     * service transformer.
     */
    public static ProvidedServiceTransformer newInstance(
        ServiceSpecificationTransformer serviceSpecificationTransformer,
        ServiceTransformer serviceIdTransformer
    ) {
        return new ProvidedServiceTransformer(serviceSpecificationTransformer, serviceIdTransformer);
    }

    @Override
    public ProvidedServiceTransformer get() {
        return newInstance(
            serviceSpecificationTransformerProvider.get(),
            serviceIdTransformerProvider.get()
        );
    }
}
