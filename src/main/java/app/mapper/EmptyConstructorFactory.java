/*
 * Supplies RequestOptions through their no-argument constructor for dependency injection;
 * getInstance returns one lazily created factory and get builds a new object per call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class EmptyConstructorFactory implements Factory<RequestOptions> {
    public static EmptyConstructorFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static RequestOptions createInstance() {
        return new RequestOptions();
    }

    @Override
    public RequestOptions get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final EmptyConstructorFactory instance = new EmptyConstructorFactory();
    }
}
