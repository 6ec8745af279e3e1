/*
 * Supplies AlarmTransformer objects for injection; the transformer needs no arguments, so the
 * factory keeps no fields and get only forwards to the static newInstance.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * Returns one shared factory instance; get() builds a new AlarmTransformer each time.
 */
public final class AlarmTransformerFactory implements Factory<AlarmTransformer> {

    public static AlarmTransformerFactory getInstance() {
        return AlarmTransformerFactory.InstanceHolder.instance;
    }

    @Override
    public AlarmTransformer get() {
        return newInstance();
    }

    public static AlarmTransformer newInstance() {
        return new AlarmTransformer();
    }

    private static abstract class InstanceHolder {
        /**
         * The JVM initialises this holder only when getInstance first reads it, so the factory is
         * made once, lazily and without locking.
         */
        private static final AlarmTransformerFactory instance = new AlarmTransformerFactory();

    }

}
