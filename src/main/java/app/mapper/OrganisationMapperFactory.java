/*
 * Supplies OrganisationMapper instances for dependency injection: getInstance returns one factory
 * created lazily by the holder class, and get builds a new mapper on each call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class OrganisationMapperFactory implements Factory<OrganisationMapper> {
    public static OrganisationMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static OrganisationMapper createInstance() {
        return new OrganisationMapper();
    }

    @Override
    public OrganisationMapper get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final OrganisationMapperFactory instance = new OrganisationMapperFactory();
    }
}
