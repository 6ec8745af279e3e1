/*
 * Dagger factory for PersonOrganisationUnitTransformer: getInstance returns a lazily built shared
 * factory, while create and get construct a new transformer on every call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class PersonOrganisationUnitTransformerFactory implements Factory<PersonOrganisationUnitTransformer> {
    public static PersonOrganisationUnitTransformerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PersonOrganisationUnitTransformer create() {
        return new PersonOrganisationUnitTransformer();
    }

    @Override
    public PersonOrganisationUnitTransformer get() {
        return create();
    }

    /**
     * Defers building the shared factory until getInstance first needs it.
     */
    private abstract static class SingletonHolder {
        private static final PersonOrganisationUnitTransformerFactory INSTANCE =
            new PersonOrganisationUnitTransformerFactory();
    }
}
