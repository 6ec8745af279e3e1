/*
 * Gathers one instance of each of fourteen custom ORMLite persisters and, when init() is called,
 * registers every one of them with ORMLite's static DataPersisterManager. The instances arrive
 * through the constructor, built by PersisterInit_Factory from providers, and are held in final
 * fields that only init() reads. Registration is process-wide, so init() has to run before ORMLite
 * builds the field configuration for any entity whose columns rely on these persisters. Until then
 * those fields are resolved without them. The persisters' own converters also need their
 * setDependencies calls made before rows are read or written, and this class does not make them.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.j256.ormlite.field.DataPersisterManager;

public class PersisterInit {
    /**
     * Kept only so init() can hand it to DataPersisterManager; nothing else in this class reads
     * these fields.
     */
    private final ResourcePersister resourcePersister;
    private final ServiceSpecificationPersister serviceSpecificationPersister;
    private final GenericFilePersister genericFilePersister;
    private final PersonPersister personPersister;
    private final StringArrayListPersister stringArrayListPersister;
    private final IntegerArrayListPersister integerArrayListPersister;
    private final AddressesPersister addressArrayListPersister;
    private final ComputedParametersPersister computedParametersPersister;
    private final ParameterValuesPersister parameterValuesPersister;
    private final PhotoPersister photoPersister;
    private final ObjectPersister objectPersister;
    private final ClientDataPointPersister clientDataPointPersister;
    private final GenericFileListPersister genericFileListPersister;
    private final NourishInstanceInteractionPersister nourishInstanceInteractionPersister;

    /**
     * Stores the arguments as given and registers nothing, so constructing this object has no
     * effect on ORMLite until init() is called.
     */
    public PersisterInit(ResourcePersister resourcePersister,
                         ServiceSpecificationPersister serviceSpecificationPersister,
                         GenericFilePersister genericFilePersister,
                         PersonPersister personPersister,
                         StringArrayListPersister stringArrayListPersister,
                         IntegerArrayListPersister integerArrayListPersister,
                         AddressesPersister addressArrayListPersister,
                         ComputedParametersPersister computedParametersPersister,
                         ParameterValuesPersister parameterValuesPersister,
                         PhotoPersister photoPersister,
                         ObjectPersister objectPersister,
                         ClientDataPointPersister clientDataPointPersister,
                         GenericFileListPersister genericFileListPersister, NourishInstanceInteractionPersister nourishInstanceInteractionPersister) {
        this.resourcePersister = resourcePersister;
        this.serviceSpecificationPersister = serviceSpecificationPersister;
        this.genericFilePersister = genericFilePersister;
        this.personPersister = personPersister;
        this.stringArrayListPersister = stringArrayListPersister;
        this.integerArrayListPersister = integerArrayListPersister;
        this.addressArrayListPersister = addressArrayListPersister;
        this.computedParametersPersister = computedParametersPersister;
        this.parameterValuesPersister = parameterValuesPersister;
        this.photoPersister = photoPersister;
        this.objectPersister = objectPersister;
        this.clientDataPointPersister = clientDataPointPersister;
        this.genericFileListPersister = genericFileListPersister;
        this.nourishInstanceInteractionPersister = nourishInstanceInteractionPersister;
    }

    /**
     * Calls registerDataPersisters once per persister. ORMLite checks registered persisters in the
     * order they were added when it looks up a persister for a field. The order of these calls
     * therefore decides which one is found first if two could claim the same field type.
     */
    public void init() {
        DataPersisterManager.registerDataPersisters(resourcePersister);
        DataPersisterManager.registerDataPersisters(serviceSpecificationPersister);
        DataPersisterManager.registerDataPersisters(genericFilePersister);
        DataPersisterManager.registerDataPersisters(personPersister);
        DataPersisterManager.registerDataPersisters(stringArrayListPersister);
        DataPersisterManager.registerDataPersisters(integerArrayListPersister);
        DataPersisterManager.registerDataPersisters(addressArrayListPersister);
        DataPersisterManager.registerDataPersisters(computedParametersPersister);
        DataPersisterManager.registerDataPersisters(parameterValuesPersister);
        DataPersisterManager.registerDataPersisters(photoPersister);
        DataPersisterManager.registerDataPersisters(objectPersister);
        DataPersisterManager.registerDataPersisters(clientDataPointPersister);
        DataPersisterManager.registerDataPersisters(genericFileListPersister);
        DataPersisterManager.registerDataPersisters(nourishInstanceInteractionPersister);
    }
}
