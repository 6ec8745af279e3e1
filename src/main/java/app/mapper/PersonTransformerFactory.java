/*
 * Dagger factory that builds PersonTransformer instances from five providers. create wraps the
 * providers in a new factory, and newInstance calls the constructor directly. get asks each
 * provider for a value and passes the values to newInstance in constructor order. Each get call
 * therefore returns a new transformer built from whatever the providers hand out at that moment.
 */
package app.mapper;

import app.util.Session;
import dagger.internal.Factory;

public final class PersonTransformerFactory implements Factory<PersonTransformer> {

    private final javax.inject.Provider<AddressTransformer> addressTransformerProvider;

    private final javax.inject.Provider<HealthProfileMapper> contactTransformerProvider;

    private final javax.inject.Provider<OrganisationUnitMapper> organisationUnitTransformerProvider;

    private final javax.inject.Provider<PhotoTransformer> photoTransformerProvider;

    /**
     * Supplies the Session that PersonTransformer keeps as profileTransformer and uses to filter
     * carer service ids.
     */
    private final javax.inject.Provider<Session> profileTransformerProvider;

    public PersonTransformerFactory(
        final javax.inject.Provider<AddressTransformer> addressTransformerProvider,
        final javax.inject.Provider<HealthProfileMapper> contactTransformerProvider,
        final javax.inject.Provider<OrganisationUnitMapper> organisationUnitTransformerProvider,
        final javax.inject.Provider<PhotoTransformer> photoTransformerProvider,
        final javax.inject.Provider<Session> profileTransformerProvider) {
        this.addressTransformerProvider = addressTransformerProvider;
        this.contactTransformerProvider = contactTransformerProvider;
        this.organisationUnitTransformerProvider = organisationUnitTransformerProvider;
        this.photoTransformerProvider = photoTransformerProvider;
        this.profileTransformerProvider = profileTransformerProvider;
    }

    public static PersonTransformerFactory create(final javax.inject.Provider<AddressTransformer> addressTransformerProvider,
                                                  final javax.inject.Provider<HealthProfileMapper> contactTransformerProvider,
                                                  final javax.inject.Provider<OrganisationUnitMapper> organisationUnitTransformerProvider,
                                                  final javax.inject.Provider<PhotoTransformer> photoTransformerProvider,
                                                  final javax.inject.Provider<Session> profileTransformerProvider) {
        return new PersonTransformerFactory(
            addressTransformerProvider,
            contactTransformerProvider,
            organisationUnitTransformerProvider,
            photoTransformerProvider,
            profileTransformerProvider
        );
    }

    /**
     * Argument order must match the PersonTransformer constructor: address, health profile,
     * organisation unit, photo, then session.
     */
    public static PersonTransformer newInstance(AddressTransformer addressTransformer,
                                                HealthProfileMapper contactTransformer,
                                                OrganisationUnitMapper organisationUnitTransformer,
                                                PhotoTransformer photoTransformer,
                                                Session profileTransformer) {
        return new PersonTransformer(
            addressTransformer,
            contactTransformer,
            organisationUnitTransformer,
            photoTransformer,
            profileTransformer
        );
    }

    /**
     * Queries all five providers on every call, including the HealthProfileMapper provider, and
     * evaluates them left to right in the order listed.
     */
    @Override
    public PersonTransformer get() {
        return newInstance(
            addressTransformerProvider.get(),
            contactTransformerProvider.get(),
            organisationUnitTransformerProvider.get(),
            photoTransformerProvider.get(),
            profileTransformerProvider.get()
        );
    }
}
