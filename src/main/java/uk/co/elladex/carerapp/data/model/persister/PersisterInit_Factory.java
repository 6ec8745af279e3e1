package uk.co.elladex.carerapp.data.model.persister;

import dagger.internal.Factory;

import inject.InstanceProvider;

/**
 * Factory that builds PersisterInit from one InstanceProvider per persister, in the same form as a
 * Dagger Factory.
 */
public final class PersisterInit_Factory implements Factory<PersisterInit> {

    /**
     * There is one provider per PersisterInit constructor argument. The fields are declared in
     * constructor order so the positional calls below are easy to check.
     */
    private final InstanceProvider<ResourcePersister> resourcePersisterProvider;
    private final InstanceProvider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider;
    private final InstanceProvider<GenericFilePersister> genericFilePersisterProvider;
    private final InstanceProvider<PersonPersister> personPersisterProvider;
    private final InstanceProvider<StringArrayListPersister> stringArrayListPersisterProvider;
    private final InstanceProvider<IntegerArrayListPersister> integerArrayListPersisterProvider;
    private final InstanceProvider<AddressesPersister> addressArrayListPersisterProvider;
    private final InstanceProvider<ComputedParametersPersister> computedParametersPersisterProvider;
    private final InstanceProvider<ParameterValuesPersister> parameterValuesPersisterProvider;
    private final InstanceProvider<PhotoPersister> photoPersisterProvider;
    private final InstanceProvider<ObjectPersister> objectPersisterProvider;
    private final InstanceProvider<ClientDataPointPersister> clientDataPointPersisterProvider;
    private final InstanceProvider<GenericFileListPersister> genericFileListPersisterProvider;
    private final InstanceProvider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called, so a provider can be
     * wired before its persister can be produced.
     */
    public PersisterInit_Factory(InstanceProvider<ResourcePersister> resourcePersisterProvider,
                                 InstanceProvider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider,
                                 InstanceProvider<GenericFilePersister> genericFilePersisterProvider,
                                 InstanceProvider<PersonPersister> personPersisterProvider,
                                 InstanceProvider<StringArrayListPersister> stringArrayListPersisterProvider,
                                 InstanceProvider<IntegerArrayListPersister> integerArrayListPersisterProvider,
                                 InstanceProvider<AddressesPersister> addressArrayListPersisterProvider,
                                 InstanceProvider<ComputedParametersPersister> computedParametersPersisterProvider,
                                 InstanceProvider<ParameterValuesPersister> parameterValuesPersisterProvider,
                                 InstanceProvider<PhotoPersister> photoPersisterProvider,
                                 InstanceProvider<ObjectPersister> objectPersisterProvider,
                                 InstanceProvider<ClientDataPointPersister> clientDataPointPersisterProvider,
                                 InstanceProvider<GenericFileListPersister> genericFileListPersisterProvider,
                                 InstanceProvider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider) {
        this.resourcePersisterProvider = resourcePersisterProvider;
        this.serviceSpecificationPersisterProvider = serviceSpecificationPersisterProvider;
        this.genericFilePersisterProvider = genericFilePersisterProvider;
        this.personPersisterProvider = personPersisterProvider;
        this.stringArrayListPersisterProvider = stringArrayListPersisterProvider;
        this.integerArrayListPersisterProvider = integerArrayListPersisterProvider;
        this.addressArrayListPersisterProvider = addressArrayListPersisterProvider;
        this.computedParametersPersisterProvider = computedParametersPersisterProvider;
        this.parameterValuesPersisterProvider = parameterValuesPersisterProvider;
        this.photoPersisterProvider = photoPersisterProvider;
        this.objectPersisterProvider = objectPersisterProvider;
        this.clientDataPointPersisterProvider = clientDataPointPersisterProvider;
        this.genericFileListPersisterProvider = genericFileListPersisterProvider;
        this.nourishInstanceInteractionPersisterProvider = nourishInstanceInteractionPersisterProvider;
    }

    /**
     * Static entry point that mirrors the constructor. Its argument order must match the
     * constructor's, because every parameter is passed positionally.
     */
    public static PersisterInit_Factory create(InstanceProvider<ResourcePersister> resourcePersisterProvider,
                                               InstanceProvider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider,
                                               InstanceProvider<GenericFilePersister> genericFilePersisterProvider,
                                               InstanceProvider<PersonPersister> personPersisterProvider,
                                               InstanceProvider<StringArrayListPersister> stringArrayListPersisterProvider,
                                               InstanceProvider<IntegerArrayListPersister> integerArrayListPersisterProvider,
                                               InstanceProvider<AddressesPersister> addressArrayListPersisterProvider,
                                               InstanceProvider<ComputedParametersPersister> computedParametersPersisterProvider,
                                               InstanceProvider<ParameterValuesPersister> parameterValuesPersisterProvider,
                                               InstanceProvider<PhotoPersister> photoPersisterProvider,
                                               InstanceProvider<ObjectPersister> objectPersisterProvider,
                                               InstanceProvider<ClientDataPointPersister> clientDataPointPersisterProvider,
                                               InstanceProvider<GenericFileListPersister> genericFileListPersisterProvider,
                                               InstanceProvider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider){
        return new PersisterInit_Factory(resourcePersisterProvider, serviceSpecificationPersisterProvider, genericFilePersisterProvider,
                personPersisterProvider, stringArrayListPersisterProvider, integerArrayListPersisterProvider, addressArrayListPersisterProvider,
                computedParametersPersisterProvider, parameterValuesPersisterProvider, photoPersisterProvider, objectPersisterProvider, clientDataPointPersisterProvider,
                genericFileListPersisterProvider, nourishInstanceInteractionPersisterProvider);
    }

    /**
     * Builds PersisterInit directly from ready persisters. Several argument types differ, but
     * swapping two of the same type would compile without error, so the order must track
     * PersisterInit's constructor exactly.
     */
    public static PersisterInit newInstance(ResourcePersister resourcePersister,
                                            ServiceSpecificationPersister serviceSpecificationPersister,
                                            GenericFilePersister genericFilePersister,
                                            PersonPersister personPersister,
                                            StringArrayListPersister stringArrayListPersister,
                                            IntegerArrayListPersister integerArrayListPersister,
                                            AddressesPersister addressArrayListPersister,
                                            ComputedParametersPersister computedParametersPersister,
                                            ParameterValuesPersister parameterValuesPersister,
                                            PhotoPersister photoPersister, ObjectPersister objectPersister,
                                            ClientDataPointPersister clientDataPointPersister,
                                            GenericFileListPersister genericFileListPersister,
                                            NourishInstanceInteractionPersister nourishInstanceInteractionPersister){
        return new PersisterInit(resourcePersister, serviceSpecificationPersister, genericFilePersister,
                personPersister, stringArrayListPersister, integerArrayListPersister, addressArrayListPersister,
                computedParametersPersister, parameterValuesPersister, photoPersister, objectPersister, clientDataPointPersister,
                genericFileListPersister, nourishInstanceInteractionPersister);
    }

    /**
     * Every call asks each provider again and returns a new PersisterInit, so this factory does no
     * caching itself. If providers hand out singletons, repeated calls re-register the same
     * instances when init() runs.
     */
    @Override
    public PersisterInit get() {
        // The providers are read left to right in constructor order. Any provider that throws
        // stops construction before PersisterInit exists.
        return newInstance(resourcePersisterProvider.get(), serviceSpecificationPersisterProvider.get(),
                genericFilePersisterProvider.get(), personPersisterProvider.get(),
                stringArrayListPersisterProvider.get(), integerArrayListPersisterProvider.get(),
                addressArrayListPersisterProvider.get(), computedParametersPersisterProvider.get(),
                parameterValuesPersisterProvider.get(), photoPersisterProvider.get(),
                objectPersisterProvider.get(), clientDataPointPersisterProvider.get(),
                genericFileListPersisterProvider.get(), nourishInstanceInteractionPersisterProvider.get());
    }
}
