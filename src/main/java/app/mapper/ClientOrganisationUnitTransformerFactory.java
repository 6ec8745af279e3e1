/*
 * Dagger factory kept as one shared instance from getInstance; each get builds a fresh
 * ClientOrganisationUnitTransformer, which holds no state.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ClientOrganisationUnitTransformerFactory implements Factory<ClientOrganisationUnitTransformer> {

    public static ClientOrganisationUnitTransformerFactory getInstance() {
        return ClientOrganisationUnitTransformerFactory.InstanceHolder.instance;
    }

    @Override
    public ClientOrganisationUnitTransformer get() {
        return newInstance();
    }

    public static ClientOrganisationUnitTransformer newInstance() {
        return new ClientOrganisationUnitTransformer();
    }

    /**
     * Loaded on the first getInstance call, so the shared factory is created once and only when it
     * is needed.
     */
    private static abstract class InstanceHolder {
        private static final ClientOrganisationUnitTransformerFactory instance = new ClientOrganisationUnitTransformerFactory();

    }

}
