/*
 * Supplies OrganisationUnitMapper instances for dependency injection: getInstance returns a single
 * factory built lazily by its holder class, while get and createInstance create a new mapper each
 * time.
 */
package app.mapper;

import dagger.internal.Factory;

public final class OrganisationUnitMapperFactory implements Factory<OrganisationUnitMapper> {
    public static OrganisationUnitMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static OrganisationUnitMapper createInstance() {
        return new OrganisationUnitMapper();
    }

    @Override
    public OrganisationUnitMapper get() {
        return createInstance();
    }

    private static abstract class SingletonHolder {
        private static final OrganisationUnitMapperFactory instance = new OrganisationUnitMapperFactory();
    }
}
