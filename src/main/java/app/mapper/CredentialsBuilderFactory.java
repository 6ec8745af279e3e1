/*
 * Supplies CredentialsBuilder instances for dependency injection: getInstance returns one shared
 * factory built lazily by its holder class, and get builds a new builder each call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class CredentialsBuilderFactory implements Factory<CredentialsBuilder> {
    public static CredentialsBuilderFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static CredentialsBuilder createInstance() {
        return new CredentialsBuilder();
    }

    @Override
    public CredentialsBuilder get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final CredentialsBuilderFactory instance = new CredentialsBuilderFactory();
    }
}
