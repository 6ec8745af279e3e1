/*
 * Dagger factory that is itself one shared instance, reached through getInstance, and hands out a
 * new ClientLibraryServicesMapper on every get.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ClientLibraryServicesMapperFactory implements Factory<ClientLibraryServicesMapper> {

    public static ClientLibraryServicesMapperFactory getInstance() {
        return ClientLibraryServicesMapperFactory.InstanceHolder.instance;
    }

    @Override
    public ClientLibraryServicesMapper get() {
        return newInstance();
    }

    public static ClientLibraryServicesMapper newInstance() {
        return new ClientLibraryServicesMapper();
    }

    /**
     * The holder class is initialised on the first getInstance call, so the shared factory is
     * built lazily and only once.
     */
    private static abstract class InstanceHolder {
        private static final ClientLibraryServicesMapperFactory instance = new ClientLibraryServicesMapperFactory();

    }

}
