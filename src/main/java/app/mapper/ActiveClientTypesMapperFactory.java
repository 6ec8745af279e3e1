/*
 * Supplies ActiveClientTypesMapper instances for dependency injection: getInstance returns a
 * single factory created lazily by the holder class, while get and createInstance create a new
 * mapper each time.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ActiveClientTypesMapperFactory implements Factory<ActiveClientTypesMapper> {
    public static ActiveClientTypesMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ActiveClientTypesMapper createInstance() {
        return new ActiveClientTypesMapper();
    }

    @Override
    public ActiveClientTypesMapper get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final ActiveClientTypesMapperFactory instance = new ActiveClientTypesMapperFactory();
    }
}
