/*
 * Supplies CollectionDataSources to dagger by holding one Provider for each of the thirty sources
 * and resolving them only when get is called. create wraps the providers in a new factory, get
 * reads every provider and passes the values to newInstance, and newInstance hands them
 * positionally to the CollectionDataSources constructor. No value or holder is cached here, so
 * each get call asks every provider again and returns a new holder; whether the sources inside are
 * shared depends on the providers passed in. The same thirty-type list appears in the fields, the
 * constructor, get, create and newInstance, and all five must change together.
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
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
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
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * dagger's Factory extends javax.inject Provider, so this class can be passed wherever a Provider
 * of CollectionDataSources is expected. The class is final and holds only final fields, so once
 * create returns, the set of providers it reads cannot change.
 */
public final class CollectionDataSourcesFactory implements Factory<CollectionDataSources> {
  /**
   * Each provider field is final and assigned once in the constructor. None is called before get,
   * so building the factory never triggers loading of any collection or query.
   */
  private final Provider<InteractionQuery> interactionQueryProvider;

  private final Provider<AlarmCollection> alarmCollectionProvider;

  private final Provider<PersonOrganisationUnitCollection> personOrganisationUnitCollectionProvider;

  private final Provider<PersonQuery> personQueryProvider;

  private final Provider<NonSystemPersonCollection> nonSystemPersonCollectionProvider;

  private final Provider<CarerUpdateableServicesQuery> carerUpdateableServicesQueryProvider;

  /**
   * Fields hold providers rather than values so that every get call fetches fresh values. If a
   * provider returns a new object each time, two holders from two get calls hold different
   * instances.
   */
  private final Provider<HealthProfileQuery> healthProfileQueryProvider;

  private final Provider<ServiceQuery> serviceQueryProvider;

  private final Provider<ProvidedServiceCollection> providedServiceCollectionProvider;

  /**
   * There is one provider field per CollectionDataSources field and per get argument. The counts
   * must stay equal, thirty each, or one of the positional calls stops compiling.
   */
  private final Provider<SubscribedServiceQuery> subscribedServiceQueryProvider;

  private final Provider<MessageQuery> messageQueryProvider;

  private final Provider<RelationCollection> relationCollectionProvider;

  private final Provider<ServiceSummaryQuery> serviceSummaryQueryProvider;

  private final Provider<NeedQuery> needQueryProvider;

  private final Provider<ShiftAllocationQuery> shiftAllocationQueryProvider;

  private final Provider<SkinConditionQuery> skinConditionQueryProvider;

  /**
   * clientDataPointsQueryProvider is declared directly after skinConditionQueryProvider, matching
   * its argument position in get, create and newInstance.
   */
  private final Provider<ClientDataPointsQuery> clientDataPointsQueryProvider;

  private final Provider<ClientTypeQuery> clientTypeQueryProvider;

  private final Provider<ClientLibraryServicesQuery> clientLibraryServicesQueryProvider;

  private final Provider<OrganisationCollection> organisationCollectionProvider;

  private final Provider<ActiveClientTypeCollection> activeClientTypeCollectionProvider;

  private final Provider<OrganisationUnitActiveTypesCollection> organisationUnitActiveTypesCollectionProvider;

  private final Provider<UserCredentialsQuery> userCredentialsQueryProvider;

  private final Provider<InteractionActionQuery> interactionActionQueryProvider;

  private final Provider<StateFilterQuery> stateFilterQueryProvider;

  private final Provider<DataSetsQuery> dataSetsQueryProvider;

  private final Provider<NourishInstanceCollection> nourishInstanceCollectionProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<LoginRecordRepository> loginRecordRepositoryProvider;

  /**
   * Last provider. Its value becomes the last argument to newInstance and ends up in
   * organisationUnitActiveStatesCollection, the holder's last field.
   */
  private final Provider<OrganisationUnitActiveStatesCollection> organisationUnitActiveStatesCollectionProvider;

  /**
   * Fields are assigned with nourishInstanceCollectionProvider between skinConditionQueryProvider
   * and clientDataPointsQueryProvider. The parameters, however, follow
   * the CollectionDataSources constructor order, where nourishInstanceCollection comes after
   * dataSetsQuery. Both orders must be kept as they are when a collection is added or removed.
   * Assignment is by name, so the differing order here has no effect on its own.
   */
  public CollectionDataSourcesFactory(Provider<InteractionQuery> interactionQueryProvider,
      Provider<AlarmCollection> alarmCollectionProvider,
      Provider<PersonOrganisationUnitCollection> personOrganisationUnitCollectionProvider,
      Provider<PersonQuery> personQueryProvider,
      Provider<NonSystemPersonCollection> nonSystemPersonCollectionProvider,
      Provider<CarerUpdateableServicesQuery> carerUpdateableServicesQueryProvider,
      Provider<HealthProfileQuery> healthProfileQueryProvider, Provider<ServiceQuery> serviceQueryProvider,
      Provider<ProvidedServiceCollection> providedServiceCollectionProvider,
      Provider<SubscribedServiceQuery> subscribedServiceQueryProvider,
      Provider<MessageQuery> messageQueryProvider, Provider<RelationCollection> relationCollectionProvider,
      Provider<ServiceSummaryQuery> serviceSummaryQueryProvider, Provider<NeedQuery> needQueryProvider,
      Provider<ShiftAllocationQuery> shiftAllocationQueryProvider,
      Provider<SkinConditionQuery> skinConditionQueryProvider,
      Provider<ClientDataPointsQuery> clientDataPointsQueryProvider,
      Provider<ClientTypeQuery> clientTypeQueryProvider,
      Provider<ClientLibraryServicesQuery> clientLibraryServicesQueryProvider,
      Provider<OrganisationCollection> organisationCollectionProvider,
      Provider<ActiveClientTypeCollection> activeClientTypeCollectionProvider,
      Provider<OrganisationUnitActiveTypesCollection> organisationUnitActiveTypesCollectionProvider,
      Provider<UserCredentialsQuery> userCredentialsQueryProvider,
      Provider<InteractionActionQuery> interactionActionQueryProvider,
      Provider<StateFilterQuery> stateFilterQueryProvider,
      Provider<DataSetsQuery> dataSetsQueryProvider,
      Provider<NourishInstanceCollection> nourishInstanceCollectionProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<LoginRecordRepository> loginRecordRepositoryProvider,
      Provider<OrganisationUnitActiveStatesCollection> organisationUnitActiveStatesCollectionProvider) {
    // this. is needed because every parameter shadows the field of the same name. No provider is
    // called or null-checked here. A null provider is stored as given and only fails, with a
    // NullPointerException, when get calls it.
    this.interactionQueryProvider = interactionQueryProvider;
    this.alarmCollectionProvider = alarmCollectionProvider;
    this.personOrganisationUnitCollectionProvider = personOrganisationUnitCollectionProvider;
    this.personQueryProvider = personQueryProvider;
    this.nonSystemPersonCollectionProvider = nonSystemPersonCollectionProvider;
    this.carerUpdateableServicesQueryProvider = carerUpdateableServicesQueryProvider;
    this.healthProfileQueryProvider = healthProfileQueryProvider;
    this.serviceQueryProvider = serviceQueryProvider;
    this.providedServiceCollectionProvider = providedServiceCollectionProvider;
    this.subscribedServiceQueryProvider = subscribedServiceQueryProvider;
    this.messageQueryProvider = messageQueryProvider;
    // Each assignment only stores a reference, so the factory shares its providers with anything
    // else that holds them.
    this.relationCollectionProvider = relationCollectionProvider;
    this.serviceSummaryQueryProvider = serviceSummaryQueryProvider;
    this.needQueryProvider = needQueryProvider;
    this.shiftAllocationQueryProvider = shiftAllocationQueryProvider;
    this.skinConditionQueryProvider = skinConditionQueryProvider;
    this.nourishInstanceCollectionProvider = nourishInstanceCollectionProvider;
    // From here on, the assignments follow declaration order, except that
    // nourishInstanceCollectionProvider, already set above, is skipped after
    // dataSetsQueryProvider. Assigning it a second time would not compile, because a final field
    // may be assigned only once.
    this.clientDataPointsQueryProvider = clientDataPointsQueryProvider;
    this.clientTypeQueryProvider = clientTypeQueryProvider;
    this.clientLibraryServicesQueryProvider = clientLibraryServicesQueryProvider;
    this.organisationCollectionProvider = organisationCollectionProvider;
    this.activeClientTypeCollectionProvider = activeClientTypeCollectionProvider;
    this.organisationUnitActiveTypesCollectionProvider = organisationUnitActiveTypesCollectionProvider;
    this.userCredentialsQueryProvider = userCredentialsQueryProvider;
    this.interactionActionQueryProvider = interactionActionQueryProvider;
    this.stateFilterQueryProvider = stateFilterQueryProvider;
    this.dataSetsQueryProvider = dataSetsQueryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.loginRecordRepositoryProvider = loginRecordRepositoryProvider;
    // All thirty fields are final, so omitting any one of these assignments stops compilation
    // rather than leaving a provider null at run time.
    this.organisationUnitActiveStatesCollectionProvider = organisationUnitActiveStatesCollectionProvider;
  }

  /**
   * Calls each provider exactly once per get(), in argument order, so any provider that creates or
   * loads its value does that work each time. The argument list must match newInstance, with
   * clientDataPointsQueryProvider after skinConditionQueryProvider and nourishInstanceCollectionProvider after
   * dataSetsQueryProvider. A misplaced provider of a matching type would store the wrong collection
   * without any compile error.
   */
  @Override
  public CollectionDataSources get() {
    // If one provider throws, the exception escapes get, the providers to its right are never
    // called and no holder is built. For example, if serviceQueryProvider, the eighth argument,
    // throws, the seven before it have already run and the twenty-two after it never run.
    return newInstance(interactionQueryProvider.get(), alarmCollectionProvider.get(), personOrganisationUnitCollectionProvider.get(), personQueryProvider.get(), nonSystemPersonCollectionProvider.get(), carerUpdateableServicesQueryProvider.get(), healthProfileQueryProvider.get(), serviceQueryProvider.get(), providedServiceCollectionProvider.get(), subscribedServiceQueryProvider.get(), messageQueryProvider.get(), relationCollectionProvider.get(), serviceSummaryQueryProvider.get(), needQueryProvider.get(), shiftAllocationQueryProvider.get(), skinConditionQueryProvider.get(), clientDataPointsQueryProvider.get(), clientTypeQueryProvider.get(), clientLibraryServicesQueryProvider.get(), organisationCollectionProvider.get(), activeClientTypeCollectionProvider.get(), organisationUnitActiveTypesCollectionProvider.get(), userCredentialsQueryProvider.get(), interactionActionQueryProvider.get(), stateFilterQueryProvider.get(), dataSetsQueryProvider.get(), nourishInstanceCollectionProvider.get(), translationRepositoryProvider.get(), loginRecordRepositoryProvider.get(), organisationUnitActiveStatesCollectionProvider.get());
  }

  /**
   * Only wraps the providers and reads none of them, so creating the factory has no side effects.
   * The argument order passed to the constructor repeats the position of nourishInstanceCollection
   * after dataSetsQuery and must stay in line with it.
   */
  public static CollectionDataSourcesFactory create(Provider<InteractionQuery> interactionQueryProvider,
      Provider<AlarmCollection> alarmCollectionProvider,
      Provider<PersonOrganisationUnitCollection> personOrganisationUnitCollectionProvider,
      Provider<PersonQuery> personQueryProvider,
      Provider<NonSystemPersonCollection> nonSystemPersonCollectionProvider,
      Provider<CarerUpdateableServicesQuery> carerUpdateableServicesQueryProvider,
      Provider<HealthProfileQuery> healthProfileQueryProvider, Provider<ServiceQuery> serviceQueryProvider,
      Provider<ProvidedServiceCollection> providedServiceCollectionProvider,
      Provider<SubscribedServiceQuery> subscribedServiceQueryProvider,
      Provider<MessageQuery> messageQueryProvider, Provider<RelationCollection> relationCollectionProvider,
      Provider<ServiceSummaryQuery> serviceSummaryQueryProvider, Provider<NeedQuery> needQueryProvider,
      Provider<ShiftAllocationQuery> shiftAllocationQueryProvider,
      Provider<SkinConditionQuery> skinConditionQueryProvider,
      Provider<ClientDataPointsQuery> clientDataPointsQueryProvider,
      Provider<ClientTypeQuery> clientTypeQueryProvider,
      Provider<ClientLibraryServicesQuery> clientLibraryServicesQueryProvider,
      Provider<OrganisationCollection> organisationCollectionProvider,
      Provider<ActiveClientTypeCollection> activeClientTypeCollectionProvider,
      Provider<OrganisationUnitActiveTypesCollection> organisationUnitActiveTypesCollectionProvider,
      Provider<UserCredentialsQuery> userCredentialsQueryProvider,
      Provider<InteractionActionQuery> interactionActionQueryProvider,
      Provider<StateFilterQuery> stateFilterQueryProvider,
      Provider<DataSetsQuery> dataSetsQueryProvider,
      Provider<NourishInstanceCollection> nourishInstanceCollectionProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<LoginRecordRepository> loginRecordRepositoryProvider,
      Provider<OrganisationUnitActiveStatesCollection> organisationUnitActiveStatesCollectionProvider) {
    // Every parameter here has a distinct Provider type, so passing two of them in swapped
    // positions fails to compile. Only a new source whose type repeats an existing one could be
    // misplaced without an error.
    return new CollectionDataSourcesFactory(interactionQueryProvider, alarmCollectionProvider, personOrganisationUnitCollectionProvider, personQueryProvider, nonSystemPersonCollectionProvider, carerUpdateableServicesQueryProvider, healthProfileQueryProvider, serviceQueryProvider, providedServiceCollectionProvider, subscribedServiceQueryProvider, messageQueryProvider, relationCollectionProvider, serviceSummaryQueryProvider, needQueryProvider, shiftAllocationQueryProvider, skinConditionQueryProvider, clientDataPointsQueryProvider, clientTypeQueryProvider, clientLibraryServicesQueryProvider, organisationCollectionProvider, activeClientTypeCollectionProvider, organisationUnitActiveTypesCollectionProvider, userCredentialsQueryProvider, interactionActionQueryProvider, stateFilterQueryProvider, dataSetsQueryProvider, nourishInstanceCollectionProvider, translationRepositoryProvider, loginRecordRepositoryProvider, organisationUnitActiveStatesCollectionProvider);
  }

  /**
   * Static, so code that already holds all thirty values can build a holder with no providers at
   * all. get uses it too, so both paths build the holder the same way. Its parameter list must
   * keep the CollectionDataSources constructor order, because it forwards the values positionally.
   */
  public static CollectionDataSources newInstance(InteractionQuery interactionQuery, AlarmCollection alarmCollection,
      PersonOrganisationUnitCollection personOrganisationUnitCollection, PersonQuery personQuery,
      NonSystemPersonCollection nonSystemPersonCollection, CarerUpdateableServicesQuery carerUpdateableServicesQuery,
      HealthProfileQuery healthProfileQuery, ServiceQuery serviceQuery,
      ProvidedServiceCollection providedServiceCollection, SubscribedServiceQuery subscribedServiceQuery,
      MessageQuery messageQuery, RelationCollection relationCollection, ServiceSummaryQuery serviceSummaryQuery,
      NeedQuery needQuery, ShiftAllocationQuery shiftAllocationQuery, SkinConditionQuery skinConditionQuery,
      ClientDataPointsQuery clientDataPointsQuery, ClientTypeQuery clientTypeQuery,
      ClientLibraryServicesQuery clientLibraryServicesQuery, OrganisationCollection organisationCollection,
      ActiveClientTypeCollection activeClientTypeCollection,
      OrganisationUnitActiveTypesCollection organisationUnitActiveTypesCollection, UserCredentialsQuery userCredentialsQuery,
      InteractionActionQuery interactionActionQuery, StateFilterQuery stateFilterQuery,
      DataSetsQuery dataSetsQuery, NourishInstanceCollection nourishInstanceCollection, TranslationRepository translationRepository,
      LoginRecordRepository loginRecordRepository,
      OrganisationUnitActiveStatesCollection organisationUnitActiveStatesCollection) {
    // Neither this method nor the constructor checks the arguments, so a null value becomes a null
    // public field that only fails when a caller uses it. For example, if dataSetsQueryProvider
    // returned null, get would still succeed and the holder's dataSetsQuery would be null.
    return new CollectionDataSources(interactionQuery, alarmCollection, personOrganisationUnitCollection, personQuery, nonSystemPersonCollection, carerUpdateableServicesQuery, healthProfileQuery, serviceQuery, providedServiceCollection, subscribedServiceQuery, messageQuery, relationCollection, serviceSummaryQuery, needQuery, shiftAllocationQuery, skinConditionQuery, clientDataPointsQuery, clientTypeQuery, clientLibraryServicesQuery, organisationCollection, activeClientTypeCollection, organisationUnitActiveTypesCollection, userCredentialsQuery, interactionActionQuery, stateFilterQuery, dataSetsQuery, nourishInstanceCollection, translationRepository, loginRecordRepository, organisationUnitActiveStatesCollection);
  }
}
