package app.mapper;

import app.util.Session;
import dagger.internal.Factory;

/**
 * Dagger factory holding one provider per PersonTransformer dependency; each get() builds a new
 * transformer.
 */
public final class PersonTransformerFactory implements Factory<PersonTransformer> {

    private final v5.a_2<AddressTransformer> addressTransformerProvider;

    private final v5.a_2<HealthProfileMapper> contactTransformerProvider;

    private final v5.a_2<OrganisationUnitMapper> organisationUnitTransformerProvider;

    private final v5.a_2<PhotoTransformer> photoTransformerProvider;

    private final v5.a_2<Session> profileTransformerProvider;

    public PersonTransformerFactory(
        final v5.a_2<AddressTransformer> addressTransformerProvider,
        final v5.a_2<HealthProfileMapper> contactTransformerProvider,
        final v5.a_2<OrganisationUnitMapper> organisationUnitTransformerProvider,
        final v5.a_2<PhotoTransformer> photoTransformerProvider,
        final v5.a_2<Session> profileTransformerProvider) {
        this.addressTransformerProvider = addressTransformerProvider;
        this.contactTransformerProvider = contactTransformerProvider;
        this.organisationUnitTransformerProvider = organisationUnitTransformerProvider;
        this.photoTransformerProvider = photoTransformerProvider;
        this.profileTransformerProvider = profileTransformerProvider;
    }

    public static PersonTransformerFactory create(final v5.a_2<AddressTransformer> addressTransformerProvider,
                                                  final v5.a_2<HealthProfileMapper> contactTransformerProvider,
                                                  final v5.a_2<OrganisationUnitMapper> organisationUnitTransformerProvider,
                                                  final v5.a_2<PhotoTransformer> photoTransformerProvider,
                                                  final v5.a_2<Session> profileTransformerProvider) {
        return new PersonTransformerFactory(
            addressTransformerProvider,
            contactTransformerProvider,
            organisationUnitTransformerProvider,
            photoTransformerProvider,
            profileTransformerProvider
        );
    }

    /**
     * Argument order must match the PersonTransformer constructor; two parameters share types with
     * no others, but a swap among the mapper types would still compile only where the types match,
     * so keep the order aligned.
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

    @Override
    public PersonTransformer get() {
        // Each provider is called once per get(), so unscoped dependencies are new instances for
        // every transformer.
        return newInstance(
            addressTransformerProvider.get(),
            contactTransformerProvider.get(),
            organisationUnitTransformerProvider.get(),
            photoTransformerProvider.get(),
            profileTransformerProvider.get()
        );
    }
}
