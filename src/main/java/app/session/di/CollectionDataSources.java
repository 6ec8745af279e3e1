/*
 * Bundles thirty data collections, queries and repositories into one object whose public final
 * fields callers read directly. The object is built only through its constructor, which
 * CollectionDataSourcesFactory.newInstance calls positionally with one value per provider. Nothing
 * is loaded, validated or cached here, so each field holds exactly the reference its provider
 * returned. Because every field is final, the set of sources is fixed for the life of the holder,
 * and replacing one source means building a new holder.
 */
package app.session.di;

import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollection;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery;
import uk.co.elladex.carerapp.data.model.collection.ShiftAllocationQuery;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQuery;
import uk.co.elladex.carerapp.data.model.collection.SubscribedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;

/**
 * Holds one instance of each collection or query as final public fields, set once in the
 * constructor. Anyone building this class by position must follow the constructor signature, or
 * two arguments of different types will fail to compile, or the wrong value will be stored if the
 * types happen to match.
 */
public class CollectionDataSources {

    /**
     * Fields are declared in the same order as the constructor parameters, in groups split only by
     * blank lines. The grouping has no effect on construction, since Java assigns each field by
     * name. Keeping the order lets the parallel lists in the factory be checked against this one
     * entry by entry.
     */
    public final InteractionQuery interactionQuery;
    public final AlarmCollection alarmCollection;
    public final PersonOrganisationUnitCollection personOrganisationUnitCollection;
    public final PersonQuery personQuery;
    public final NonSystemPersonCollection nonSystemPersonCollection;
    public final CarerUpdateableServicesQuery carerUpdateableServicesQuery;
    public final HealthProfileQuery healthProfileQuery;
    public final ServiceQuery serviceQuery;
    public final ProvidedServiceCollection providedServiceCollection;
    public final SubscribedServiceQuery subscribedServiceQuery;
    public final MessageQuery messageQuery;
    public final RelationCollection relationCollection;

    /**
     * These fields, like every other one here, are public and final. Code holding the holder can
     * read them but not reassign them, and the final modifier forces the constructor to assign
     * each one exactly once.
     */
    public final ServiceSummaryQuery serviceSummaryQuery;
    public final NeedQuery needQuery;
    public final ShiftAllocationQuery shiftAllocationQuery;
    public final SkinConditionQuery skinConditionQuery;
    public final ClientDataPointsQuery clientDataPointsQuery;

    /**
     * Each field's position is still tied to the constructor parameter of the same type. No two
     * parameters share a type, so an argument put in the wrong slot fails to compile rather than
     * storing a wrong source.
     */
    public final ClientTypeQuery clientTypeQuery;
    public final ClientLibraryServicesQuery clientLibraryServicesQuery;
    public final OrganisationCollection organisationCollection;
    public final ActiveClientTypeCollection activeClientTypeCollection;
    public final OrganisationUnitActiveTypesCollection organisationUnitActiveTypesCollection;
    public final UserCredentialsQuery userCredentialsQuery;
    public final InteractionActionQuery interactionActionQuery;
    public final StateFilterQuery stateFilterQuery;
    public final DataSetsQuery dataSetsQuery;
    public final NourishInstanceCollection nourishInstanceCollection;
    public final TranslationRepository translationRepository;
    public final LoginRecordRepository loginRecordRepository;
    /**
     * Last field. A new source added after it must also be added as the last constructor
     * parameter, as a new assignment and in each of the factory's lists, or the positional calls
     * will no longer line up.
     */
    public final OrganisationUnitActiveStatesCollection organisationUnitActiveStatesCollection;

    /**
     * The parameter order here must match the argument order in
     * CollectionDataSourcesFactory.newInstance. The factory passes clientDataPointsQuery straight after
     * skinConditionQuery and passes nourishInstanceCollection after dataSetsQuery. Adding, removing or reordering a
     * parameter means changing the factory's field list, constructor, get(), create() and
     * newInstance() in step. Every field is assigned exactly once, and no null checks are made, so
     * a null from a provider is stored as given.
     */
    public CollectionDataSources(InteractionQuery interactionQuery,
                                 AlarmCollection alarmCollection,
                                 PersonOrganisationUnitCollection personOrganisationUnitCollection,
                                 PersonQuery personQuery,
                                 NonSystemPersonCollection nonSystemPersonCollection,
                                 CarerUpdateableServicesQuery carerUpdateableServicesQuery,
                                 HealthProfileQuery healthProfileQuery,
                                 ServiceQuery serviceQuery,
                                 ProvidedServiceCollection providedServiceCollection,
                                 SubscribedServiceQuery subscribedServiceQuery,
                                 MessageQuery messageQuery,
                                 RelationCollection relationCollection,
                                 ServiceSummaryQuery serviceSummaryQuery,
                                 NeedQuery needQuery,
                                 ShiftAllocationQuery shiftAllocationQuery,
                                 SkinConditionQuery skinConditionQuery,
                                 ClientDataPointsQuery clientDataPointsQuery,
                                 ClientTypeQuery clientTypeQuery,
                                 ClientLibraryServicesQuery clientLibraryServicesQuery,
                                 OrganisationCollection organisationCollection,
                                 ActiveClientTypeCollection activeClientTypeCollection,
                                 OrganisationUnitActiveTypesCollection organisationUnitActiveTypesCollection,
                                 UserCredentialsQuery userCredentialsQuery,
                                 InteractionActionQuery interactionActionQuery,
                                 StateFilterQuery stateFilterQuery,
                                 DataSetsQuery dataSetsQuery,
                                 NourishInstanceCollection nourishInstanceCollection,
                                 TranslationRepository translationRepository,
                                 LoginRecordRepository loginRecordRepository,
                                 OrganisationUnitActiveStatesCollection organisationUnitActiveStatesCollection) {
        // this. is required on every line because each parameter has the same name as its field.
        // Without it the parameter would be assigned to itself, the final field would stay
        // unassigned and the constructor would not compile.
        this.interactionQuery = interactionQuery;
        this.alarmCollection = alarmCollection;
        this.personOrganisationUnitCollection = personOrganisationUnitCollection;
        this.personQuery = personQuery;
        this.nonSystemPersonCollection = nonSystemPersonCollection;
        this.carerUpdateableServicesQuery = carerUpdateableServicesQuery;
        this.healthProfileQuery = healthProfileQuery;
        this.serviceQuery = serviceQuery;
        this.providedServiceCollection = providedServiceCollection;
        this.subscribedServiceQuery = subscribedServiceQuery;
        this.messageQuery = messageQuery;
        this.relationCollection = relationCollection;
        // Only references are stored, so the holder shares each source object with its provider. A
        // change made through one of these objects is visible to everything else holding the same
        // instance.
        this.serviceSummaryQuery = serviceSummaryQuery;
        this.needQuery = needQuery;
        this.shiftAllocationQuery = shiftAllocationQuery;
        this.skinConditionQuery = skinConditionQuery;
        this.clientDataPointsQuery = clientDataPointsQuery;
        this.clientTypeQuery = clientTypeQuery;
        this.clientLibraryServicesQuery = clientLibraryServicesQuery;
        this.organisationCollection = organisationCollection;
        this.activeClientTypeCollection = activeClientTypeCollection;
        this.organisationUnitActiveTypesCollection = organisationUnitActiveTypesCollection;
        this.userCredentialsQuery = userCredentialsQuery;
        this.interactionActionQuery = interactionActionQuery;
        this.stateFilterQuery = stateFilterQuery;
        this.dataSetsQuery = dataSetsQuery;
        // Assignment order inside the body does not matter, because no field is read during
        // construction; each line only needs the parameter of the same name.
        this.nourishInstanceCollection = nourishInstanceCollection;
        this.translationRepository = translationRepository;
        this.loginRecordRepository = loginRecordRepository;
        // If any of the thirty assignments is removed, the compiler rejects the class because a
        // final field would be left unassigned. A source dropped from the body therefore cannot
        // silently leave a null field behind.
        this.organisationUnitActiveStatesCollection = organisationUnitActiveStatesCollection;
    }
}
