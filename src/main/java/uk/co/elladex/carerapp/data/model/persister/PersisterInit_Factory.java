/*
 * Builds PersisterInit objects for dependency injection by holding one javax.inject Provider for
 * each of the fourteen persisters and calling them only when get() is invoked. create() wraps the
 * providers in a new factory. get() pulls one value from every provider and passes them to
 * newInstance(), which calls the PersisterInit constructor directly, so code can also build an
 * instance from ready-made persisters without any providers. No instance is cached: each get()
 * call produces a new PersisterInit, and whether the persisters inside are shared depends entirely
 * on what the providers return.
 */
package uk.co.elladex.carerapp.data.model.persister;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds PersisterInit from one Provider per persister, in the same form as a
 * Dagger Factory.
 */
public final class PersisterInit_Factory implements Factory<PersisterInit> {

    /**
     * Providers are stored unevaluated; none of them is asked for a value until get() runs, so
     * building this factory does not build any persister.
     */
    private final Provider<ResourcePersister> resourcePersisterProvider;
    private final Provider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider;
    private final Provider<GenericFilePersister> genericFilePersisterProvider;
    private final Provider<PersonPersister> personPersisterProvider;
    private final Provider<StringArrayListPersister> stringArrayListPersisterProvider;
    private final Provider<IntegerArrayListPersister> integerArrayListPersisterProvider;
    private final Provider<AddressesPersister> addressArrayListPersisterProvider;
    private final Provider<ComputedParametersPersister> computedParametersPersisterProvider;
    private final Provider<ParameterValuesPersister> parameterValuesPersisterProvider;
    private final Provider<PhotoPersister> photoPersisterProvider;
    private final Provider<ObjectPersister> objectPersisterProvider;
    private final Provider<ClientDataPointPersister> clientDataPointPersisterProvider;
    private final Provider<GenericFileListPersister> genericFileListPersisterProvider;
    private final Provider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider;

    /**
     * Parameter order matches the PersisterInit constructor, and create(), newInstance() and get()
     * follow the same order. Because all fourteen types are distinct, passing an argument in the
     * wrong position fails to compile rather than wiring the wrong persister.
     */
    public PersisterInit_Factory(Provider<ResourcePersister> resourcePersisterProvider,
                                 Provider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider,
                                 Provider<GenericFilePersister> genericFilePersisterProvider,
                                 Provider<PersonPersister> personPersisterProvider,
                                 Provider<StringArrayListPersister> stringArrayListPersisterProvider,
                                 Provider<IntegerArrayListPersister> integerArrayListPersisterProvider,
                                 Provider<AddressesPersister> addressArrayListPersisterProvider,
                                 Provider<ComputedParametersPersister> computedParametersPersisterProvider,
                                 Provider<ParameterValuesPersister> parameterValuesPersisterProvider,
                                 Provider<PhotoPersister> photoPersisterProvider,
                                 Provider<ObjectPersister> objectPersisterProvider,
                                 Provider<ClientDataPointPersister> clientDataPointPersisterProvider,
                                 Provider<GenericFileListPersister> genericFileListPersisterProvider,
                                 Provider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider) {
        // Only references are stored, with no null check, so a null provider surfaces later as a
        // NullPointerException inside get() rather than here.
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
     * Static equivalent of the constructor, taking the same fourteen providers in the same order
     * and returning a new factory on every call.
     */
    public static PersisterInit_Factory create(Provider<ResourcePersister> resourcePersisterProvider,
                                               Provider<ServiceSpecificationPersister> serviceSpecificationPersisterProvider,
                                               Provider<GenericFilePersister> genericFilePersisterProvider,
                                               Provider<PersonPersister> personPersisterProvider,
                                               Provider<StringArrayListPersister> stringArrayListPersisterProvider,
                                               Provider<IntegerArrayListPersister> integerArrayListPersisterProvider,
                                               Provider<AddressesPersister> addressArrayListPersisterProvider,
                                               Provider<ComputedParametersPersister> computedParametersPersisterProvider,
                                               Provider<ParameterValuesPersister> parameterValuesPersisterProvider,
                                               Provider<PhotoPersister> photoPersisterProvider,
                                               Provider<ObjectPersister> objectPersisterProvider,
                                               Provider<ClientDataPointPersister> clientDataPointPersisterProvider,
                                               Provider<GenericFileListPersister> genericFileListPersisterProvider,
                                               Provider<NourishInstanceInteractionPersister> nourishInstanceInteractionPersisterProvider){
        return new PersisterInit_Factory(resourcePersisterProvider, serviceSpecificationPersisterProvider, genericFilePersisterProvider,
                personPersisterProvider, stringArrayListPersisterProvider, integerArrayListPersisterProvider, addressArrayListPersisterProvider,
                computedParametersPersisterProvider, parameterValuesPersisterProvider, photoPersisterProvider, objectPersisterProvider, clientDataPointPersisterProvider,
                genericFileListPersisterProvider, nourishInstanceInteractionPersisterProvider);
    }

    /**
     * Builds a PersisterInit straight from concrete persisters, bypassing the providers; the
     * returned object has registered nothing until its init() is called.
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
     * Fulfils the Provider contract of Factory; each call yields a fresh PersisterInit rather than
     * a cached one.
     */
    @Override
    public PersisterInit get() {
        // Java evaluates arguments left to right, so the providers are invoked in the order
        // listed, from resourcePersisterProvider to nourishInstanceInteractionPersisterProvider.
        // If one throws, the providers after it are never called and no PersisterInit is built.
        return newInstance(resourcePersisterProvider.get(), serviceSpecificationPersisterProvider.get(),
                genericFilePersisterProvider.get(), personPersisterProvider.get(),
                stringArrayListPersisterProvider.get(), integerArrayListPersisterProvider.get(),
                addressArrayListPersisterProvider.get(), computedParametersPersisterProvider.get(),
                parameterValuesPersisterProvider.get(), photoPersisterProvider.get(),
                objectPersisterProvider.get(), clientDataPointPersisterProvider.get(),
                genericFileListPersisterProvider.get(), nourishInstanceInteractionPersisterProvider.get());
    }
}
