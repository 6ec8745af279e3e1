/*
 * Supplies ActiveClientTypeMapper instances for dependency injection: getInstance hands out one
 * shared factory built lazily by its holder class, and get and createInstance each construct a
 * fresh mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ActiveClientTypeMapperFactory implements Factory<ActiveClientTypeMapper> {
    public static ActiveClientTypeMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ActiveClientTypeMapper createInstance() {
        return new ActiveClientTypeMapper();
    }

    @Override
    public ActiveClientTypeMapper get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final ActiveClientTypeMapperFactory instance = new ActiveClientTypeMapperFactory();
    }
}
