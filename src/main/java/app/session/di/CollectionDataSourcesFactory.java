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
 * Factory that holds one provider for each field of CollectionDataSources. It builds a new
 * instance on every get() call, so none of the collections is cached here. Whether each provider
 * hands back a shared or a fresh object depends on the provider.
 */
public final class CollectionDataSourcesFactory implements Factory<CollectionDataSources> {
  private final Provider<InteractionQuery> collectionAProvider;

  private final Provider<AlarmCollection> collectionBProvider;

  private final Provider<PersonOrganisationUnitCollection> collectionCProvider;

  private final Provider<PersonQuery> collectionDProvider;

  private final Provider<NonSystemPersonCollection> collectionEProvider;

  private final Provider<CarerUpdateableServicesQuery> collectionFProvider;

  private final Provider<HealthProfileQuery> collectionGProvider;

  private final Provider<ServiceQuery> collectionHProvider;

  private final Provider<ProvidedServiceCollection> collectionIProvider;

  private final Provider<SubscribedServiceQuery> collectionJProvider;

  private final Provider<MessageQuery> collectionKProvider;

  private final Provider<RelationCollection> collectionLProvider;

  private final Provider<ServiceSummaryQuery> collectionMProvider;

  private final Provider<NeedQuery> collectionNProvider;

  private final Provider<ShiftAllocationQuery> collectionOProvider;

  private final Provider<SkinConditionQuery> collectionPProvider;

  private final Provider<ClientDataPointsQuery> collectionRProvider;

  private final Provider<ClientTypeQuery> collectionSProvider;

  private final Provider<ClientLibraryServicesQuery> collectionTProvider;

  private final Provider<OrganisationCollection> collectionUProvider;

  private final Provider<ActiveClientTypeCollection> collectionVProvider;

  private final Provider<OrganisationUnitActiveTypesCollection> collectionWProvider;

  private final Provider<UserCredentialsQuery> collectionXProvider;

  private final Provider<InteractionActionQuery> collectionYProvider;

  private final Provider<StateFilterQuery> collectionZProvider;

  private final Provider<DataSetsQuery> collectionAaProvider;

  private final Provider<NourishInstanceCollection> collectionQProvider;

  private final Provider<TranslationRepository> collectionAbProvider;

  private final Provider<LoginRecordRepository> collectionAcProvider;

  private final Provider<OrganisationUnitActiveStatesCollection> collectionAdProvider;

  /**
   * Fields are assigned in alphabetical letter order, with collectionQProvider between P and R.
   * The parameters, however, follow the CollectionDataSources constructor order, where Q comes
   * after Aa. Both orders must be kept as they are when a collection is added or removed.
   * Assignment is by name, so the differing order here has no effect on its own.
   */
  public CollectionDataSourcesFactory(Provider<InteractionQuery> collectionAProvider,
      Provider<AlarmCollection> collectionBProvider,
      Provider<PersonOrganisationUnitCollection> collectionCProvider,
      Provider<PersonQuery> collectionDProvider,
      Provider<NonSystemPersonCollection> collectionEProvider,
      Provider<CarerUpdateableServicesQuery> collectionFProvider,
      Provider<HealthProfileQuery> collectionGProvider, Provider<ServiceQuery> collectionHProvider,
      Provider<ProvidedServiceCollection> collectionIProvider,
      Provider<SubscribedServiceQuery> collectionJProvider,
      Provider<MessageQuery> collectionKProvider, Provider<RelationCollection> collectionLProvider,
      Provider<ServiceSummaryQuery> collectionMProvider, Provider<NeedQuery> collectionNProvider,
      Provider<ShiftAllocationQuery> collectionOProvider,
      Provider<SkinConditionQuery> collectionPProvider,
      Provider<ClientDataPointsQuery> collectionRProvider,
      Provider<ClientTypeQuery> collectionSProvider,
      Provider<ClientLibraryServicesQuery> collectionTProvider,
      Provider<OrganisationCollection> collectionUProvider,
      Provider<ActiveClientTypeCollection> collectionVProvider,
      Provider<OrganisationUnitActiveTypesCollection> collectionWProvider,
      Provider<UserCredentialsQuery> collectionXProvider,
      Provider<InteractionActionQuery> collectionYProvider,
      Provider<StateFilterQuery> collectionZProvider,
      Provider<DataSetsQuery> collectionAaProvider,
      Provider<NourishInstanceCollection> collectionQProvider,
      Provider<TranslationRepository> collectionAbProvider,
      Provider<LoginRecordRepository> collectionAcProvider,
      Provider<OrganisationUnitActiveStatesCollection> collectionAdProvider) {
    this.collectionAProvider = collectionAProvider;
    this.collectionBProvider = collectionBProvider;
    this.collectionCProvider = collectionCProvider;
    this.collectionDProvider = collectionDProvider;
    this.collectionEProvider = collectionEProvider;
    this.collectionFProvider = collectionFProvider;
    this.collectionGProvider = collectionGProvider;
    this.collectionHProvider = collectionHProvider;
    this.collectionIProvider = collectionIProvider;
    this.collectionJProvider = collectionJProvider;
    this.collectionKProvider = collectionKProvider;
    this.collectionLProvider = collectionLProvider;
    this.collectionMProvider = collectionMProvider;
    this.collectionNProvider = collectionNProvider;
    this.collectionOProvider = collectionOProvider;
    this.collectionPProvider = collectionPProvider;
    this.collectionQProvider = collectionQProvider;
    this.collectionRProvider = collectionRProvider;
    this.collectionSProvider = collectionSProvider;
    this.collectionTProvider = collectionTProvider;
    this.collectionUProvider = collectionUProvider;
    this.collectionVProvider = collectionVProvider;
    this.collectionWProvider = collectionWProvider;
    this.collectionXProvider = collectionXProvider;
    this.collectionYProvider = collectionYProvider;
    this.collectionZProvider = collectionZProvider;
    this.collectionAaProvider = collectionAaProvider;
    this.collectionAbProvider = collectionAbProvider;
    this.collectionAcProvider = collectionAcProvider;
    this.collectionAdProvider = collectionAdProvider;
  }

  /**
   * Calls each provider exactly once per get(), in argument order, so any provider that creates or
   * loads its value does that work each time. The argument list must match newInstance, with
   * collectionRProvider after collectionPProvider and collectionQProvider after
   * collectionAaProvider. A misplaced provider of a matching type would store the wrong collection
   * without any compile error.
   */
  @Override
  public CollectionDataSources get() {
    return newInstance(collectionAProvider.get(), collectionBProvider.get(), collectionCProvider.get(), collectionDProvider.get(), collectionEProvider.get(), collectionFProvider.get(), collectionGProvider.get(), collectionHProvider.get(), collectionIProvider.get(), collectionJProvider.get(), collectionKProvider.get(), collectionLProvider.get(), collectionMProvider.get(), collectionNProvider.get(), collectionOProvider.get(), collectionPProvider.get(), collectionRProvider.get(), collectionSProvider.get(), collectionTProvider.get(), collectionUProvider.get(), collectionVProvider.get(), collectionWProvider.get(), collectionXProvider.get(), collectionYProvider.get(), collectionZProvider.get(), collectionAaProvider.get(), collectionQProvider.get(), collectionAbProvider.get(), collectionAcProvider.get(), collectionAdProvider.get());
  }

  /**
   * Only wraps the providers and reads none of them, so creating the factory has no side effects.
   * The argument order passed to the constructor repeats the non-alphabetical position of Q and
   * must stay in line with it.
   */
  public static CollectionDataSourcesFactory create(Provider<InteractionQuery> collectionAProvider,
      Provider<AlarmCollection> collectionBProvider,
      Provider<PersonOrganisationUnitCollection> collectionCProvider,
      Provider<PersonQuery> collectionDProvider,
      Provider<NonSystemPersonCollection> collectionEProvider,
      Provider<CarerUpdateableServicesQuery> collectionFProvider,
      Provider<HealthProfileQuery> collectionGProvider, Provider<ServiceQuery> collectionHProvider,
      Provider<ProvidedServiceCollection> collectionIProvider,
      Provider<SubscribedServiceQuery> collectionJProvider,
      Provider<MessageQuery> collectionKProvider, Provider<RelationCollection> collectionLProvider,
      Provider<ServiceSummaryQuery> collectionMProvider, Provider<NeedQuery> collectionNProvider,
      Provider<ShiftAllocationQuery> collectionOProvider,
      Provider<SkinConditionQuery> collectionPProvider,
      Provider<ClientDataPointsQuery> collectionRProvider,
      Provider<ClientTypeQuery> collectionSProvider,
      Provider<ClientLibraryServicesQuery> collectionTProvider,
      Provider<OrganisationCollection> collectionUProvider,
      Provider<ActiveClientTypeCollection> collectionVProvider,
      Provider<OrganisationUnitActiveTypesCollection> collectionWProvider,
      Provider<UserCredentialsQuery> collectionXProvider,
      Provider<InteractionActionQuery> collectionYProvider,
      Provider<StateFilterQuery> collectionZProvider,
      Provider<DataSetsQuery> collectionAaProvider,
      Provider<NourishInstanceCollection> collectionQProvider,
      Provider<TranslationRepository> collectionAbProvider,
      Provider<LoginRecordRepository> collectionAcProvider,
      Provider<OrganisationUnitActiveStatesCollection> collectionAdProvider) {
    return new CollectionDataSourcesFactory(collectionAProvider, collectionBProvider, collectionCProvider, collectionDProvider, collectionEProvider, collectionFProvider, collectionGProvider, collectionHProvider, collectionIProvider, collectionJProvider, collectionKProvider, collectionLProvider, collectionMProvider, collectionNProvider, collectionOProvider, collectionPProvider, collectionRProvider, collectionSProvider, collectionTProvider, collectionUProvider, collectionVProvider, collectionWProvider, collectionXProvider, collectionYProvider, collectionZProvider, collectionAaProvider, collectionQProvider, collectionAbProvider, collectionAcProvider, collectionAdProvider);
  }

  /**
   * Builds the holder straight from values, with no provider involved. This is the single place
   * that maps arguments onto the CollectionDataSources constructor, so its parameter order must
   * match that constructor exactly.
   */
  public static CollectionDataSources newInstance(InteractionQuery collectionA, AlarmCollection collectionB,
      PersonOrganisationUnitCollection collectionC, PersonQuery collectionD,
      NonSystemPersonCollection collectionE, CarerUpdateableServicesQuery collectionF,
      HealthProfileQuery collectionG, ServiceQuery collectionH,
      ProvidedServiceCollection collectionI, SubscribedServiceQuery collectionJ,
      MessageQuery collectionK, RelationCollection collectionL, ServiceSummaryQuery collectionM,
      NeedQuery collectionN, ShiftAllocationQuery collectionO, SkinConditionQuery collectionP,
      ClientDataPointsQuery collectionR, ClientTypeQuery collectionS,
      ClientLibraryServicesQuery collectionT, OrganisationCollection collectionU,
      ActiveClientTypeCollection collectionV,
      OrganisationUnitActiveTypesCollection collectionW, UserCredentialsQuery collectionX,
      InteractionActionQuery collectionY, StateFilterQuery collectionZ,
      DataSetsQuery collectionAa, NourishInstanceCollection collectionQ, TranslationRepository collectionAb,
      LoginRecordRepository collectionAc,
      OrganisationUnitActiveStatesCollection collectionAd) {
    return new CollectionDataSources(collectionA, collectionB, collectionC, collectionD, collectionE, collectionF, collectionG, collectionH, collectionI, collectionJ, collectionK, collectionL, collectionM, collectionN, collectionO, collectionP, collectionR, collectionS, collectionT, collectionU, collectionV, collectionW, collectionX, collectionY, collectionZ, collectionAa, collectionQ, collectionAb, collectionAc, collectionAd);
  }
}
