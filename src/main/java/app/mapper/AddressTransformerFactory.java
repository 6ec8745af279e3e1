/*
 * Dagger factory for AddressTransformer: getInstance returns one shared factory, while create and
 * get build a fresh transformer on every call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class AddressTransformerFactory implements Factory<AddressTransformer> {
    public static AddressTransformerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static AddressTransformer create() {
        return new AddressTransformer();
    }

    @Override
    public AddressTransformer get() {
        return create();
    }

    /**
     * Holder class that defers building the shared factory until getInstance first touches it,
     * relying on Java class initialization.
     */
    private abstract static class SingletonHolder {
        private static final AddressTransformerFactory INSTANCE =
            new AddressTransformerFactory();
    }
}
