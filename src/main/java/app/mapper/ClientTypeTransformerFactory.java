/*
 * Dagger factory kept as one shared instance; each get returns a new ClientTypeTransformer.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ClientTypeTransformerFactory implements Factory<ClientTypeTransformer> {

    public static ClientTypeTransformerFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public ClientTypeTransformer get() {
        return newInstance();
    }

    public static ClientTypeTransformer newInstance() {
        return new ClientTypeTransformer();
    }

    /**
     * The holder class puts off creating the shared factory until getInstance first touches it.
     */
    private static abstract class InstanceHolder {
        private static final ClientTypeTransformerFactory instance = new ClientTypeTransformerFactory();

    }

}
