/*
 * Supplies ActiveClientStatesMapper instances for dependency injection: getInstance returns one
 * shared factory, created lazily by the holder class on first access, while get and createInstance
 * build a new mapper on every call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ActiveClientStatesMapperFactory implements Factory<ActiveClientStatesMapper> {
    public static ActiveClientStatesMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ActiveClientStatesMapper createInstance() {
        return new ActiveClientStatesMapper();
    }

    @Override
    public ActiveClientStatesMapper get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final ActiveClientStatesMapperFactory instance = new ActiveClientStatesMapperFactory();
    }
}
