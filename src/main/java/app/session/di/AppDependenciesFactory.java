/*
 * Builds AppDependencies from twenty-seven providers. The constructor and create only store the
 * providers; get() pulls one value from each, casts it to its slot's type and hands all
 * twenty-seven to newInstance, which calls the AppDependencies constructor in the same positional
 * order. The provider fields, constructor parameters, create parameters, newInstance parameters
 * and get() arguments share one order, compositeDataSource first and apiClient last. Keeping those
 * five lists aligned is the main rule when adding or removing a dependency. Whether the objects
 * inside separate results are shared depends entirely on the providers passed in.
 */
package app.session.di;

import app.mapper.ActiveClientStatesMapper;
import app.mapper.ActiveClientTypeMapper;
import app.mapper.ActiveClientTypesMapper;
import app.mapper.AlarmTransformer;
import app.mapper.ApiClient;
import app.mapper.ClientLibraryServicesMapper;
import app.mapper.ClientOrganisationUnitTransformer;
import app.mapper.ClientServiceMapper;
import app.mapper.ClientTypeTransformer;
import app.mapper.CompositeDataSource;
import app.mapper.ConsentMapper;
import app.mapper.CredentialsBuilder;
import app.mapper.DataSetsMapper;
import app.mapper.DataSetsTranslationMapper;
import app.mapper.DataSourceAdapter;
import app.mapper.NeedMapper;
import app.mapper.HealthProfileMapper;
import app.mapper.OrganisationMapper;
import app.mapper.PersonOrganisationUnitTransformer;
import app.mapper.PersonTransformer;
import app.mapper.ProvidedServiceTransformer;
import app.mapper.RelationTransformer;
import app.mapper.ServiceSummaryTransformer;
import app.mapper.ServiceTransformer;
import app.mapper.ShiftAllocationTransformer;
import app.mapper.ShiftMapper;
import app.mapper.SkinConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, an instance of this class can be
 * passed wherever a Provider of AppDependencies is expected.
 */
public final class AppDependenciesFactory implements Factory<AppDependencies> {
   /**
    * Each provider field is typed only as Provider, so the compiler cannot check which provider feeds
    * which slot. The casts in get() are the only type check, and they run at runtime.
    */
   private final Provider compositeDataSourceProvider;

   /**
    * These fields are declared in the same order as the constructor parameters and the get()
    * arguments, so the lists can be checked against each other line by line.
    */
   private final Provider alarmTransformerProvider;

   private final Provider personOrganisationUnitTransformerProvider;

   /**
    * The person and client organisation-unit transformers sit in adjacent slots. As raw providers,
    * swapping them would go unnoticed until the casts in get() run.
    */
   private final Provider clientOrganisationUnitTransformerProvider;

   private final Provider healthProfileMapperProvider;

   private final Provider personTransformerProvider;

   private final Provider providedServiceTransformerProvider;

   private final Provider serviceTransformerProvider;

   private final Provider clientServiceMapperProvider;

   private final Provider dataSourceAdapterProvider;

   private final Provider relationTransformerProvider;

   private final Provider serviceSummaryTransformerProvider;

   /**
    * Feeds the NeedMapper slot that AppDependencies calls footerPresenter; get() casts its result
    * to NeedMapper.
    */
   private final Provider footerPresenterProvider;

   private final Provider shiftAllocationTransformerProvider;

   private final Provider skinConditionMapperProvider;

   private final Provider clientTypeTransformerProvider;

   private final Provider clientLibraryServicesMapperProvider;

   private final Provider organisationMapperProvider;

   private final Provider activeClientTypeMapperProvider;

   private final Provider activeClientTypesMapperProvider;

   private final Provider activeClientStatesMapperProvider;

   private final Provider credentialsBuilderProvider;

   private final Provider consentMapperProvider;

   private final Provider shiftMapperProvider;

   private final Provider dataSetsMapperProvider;

   /**
    * Every list in this class puts dataSetsTranslationMapper before apiClient in the last two
    * slots, although AppDependencies declares those two fields the other way round.
    */
   private final Provider dataSetsTranslationMapperProvider;
   private final Provider apiClientProvider;

   /**
    * Stores the providers without calling them, so constructing the factory triggers no dependency
    * creation. A null provider is not rejected here; it fails with a NullPointerException only
    * when get() reaches it.
    */
   public AppDependenciesFactory(
      Provider compositeDataSourceProvider,
      Provider alarmTransformerProvider,
      Provider personOrganisationUnitTransformerProvider,
      Provider clientOrganisationUnitTransformerProvider,
      Provider healthProfileMapperProvider,
      Provider personTransformerProvider,
      Provider providedServiceTransformerProvider,
      Provider serviceTransformerProvider,
      Provider clientServiceMapperProvider,
      Provider dataSourceAdapterProvider,
      Provider relationTransformerProvider,
      Provider serviceSummaryTransformerProvider,
      Provider footerPresenterProvider,
      Provider shiftAllocationTransformerProvider,
      Provider skinConditionMapperProvider,
      Provider clientTypeTransformerProvider,
      Provider clientLibraryServicesMapperProvider,
      Provider organisationMapperProvider,
      Provider activeClientTypeMapperProvider,
      Provider activeClientTypesMapperProvider,
      Provider activeClientStatesMapperProvider,
      Provider credentialsBuilderProvider,
      Provider consentMapperProvider,
      Provider shiftMapperProvider,
      Provider dataSetsMapperProvider,
      Provider dataSetsTranslationMapperProvider,
      Provider apiClientProvider
   ) {
      // Each assignment pairs a field with the parameter of the same name, and the assignments are
      // independent, so their order has no effect.
      this.compositeDataSourceProvider = compositeDataSourceProvider;
      this.alarmTransformerProvider = alarmTransformerProvider;
      this.personOrganisationUnitTransformerProvider = personOrganisationUnitTransformerProvider;
      this.clientOrganisationUnitTransformerProvider = clientOrganisationUnitTransformerProvider;
      this.healthProfileMapperProvider = healthProfileMapperProvider;
      this.personTransformerProvider = personTransformerProvider;
      this.providedServiceTransformerProvider = providedServiceTransformerProvider;
      this.serviceTransformerProvider = serviceTransformerProvider;
      this.clientServiceMapperProvider = clientServiceMapperProvider;
      this.dataSourceAdapterProvider = dataSourceAdapterProvider;
      this.relationTransformerProvider = relationTransformerProvider;
      this.serviceSummaryTransformerProvider = serviceSummaryTransformerProvider;
      this.footerPresenterProvider = footerPresenterProvider;
      this.shiftAllocationTransformerProvider = shiftAllocationTransformerProvider;
      this.skinConditionMapperProvider = skinConditionMapperProvider;
      this.clientTypeTransformerProvider = clientTypeTransformerProvider;
      this.clientLibraryServicesMapperProvider = clientLibraryServicesMapperProvider;
      this.organisationMapperProvider = organisationMapperProvider;
      this.activeClientTypeMapperProvider = activeClientTypeMapperProvider;
      this.activeClientTypesMapperProvider = activeClientTypesMapperProvider;
      this.activeClientStatesMapperProvider = activeClientStatesMapperProvider;
      this.credentialsBuilderProvider = credentialsBuilderProvider;
      this.consentMapperProvider = consentMapperProvider;
      this.shiftMapperProvider = shiftMapperProvider;
      this.dataSetsMapperProvider = dataSetsMapperProvider;
      this.dataSetsTranslationMapperProvider = dataSetsTranslationMapperProvider;
      this.apiClientProvider = apiClientProvider;
   }

   /**
    * Static counterpart of the constructor with the identical parameter list. Each call returns a
    * separate factory holding the same provider references.
    */
   public static AppDependenciesFactory create(
      Provider compositeDataSourceProvider,
      Provider alarmTransformerProvider,
      Provider personOrganisationUnitTransformerProvider,
      Provider clientOrganisationUnitTransformerProvider,
      Provider healthProfileMapperProvider,
      Provider personTransformerProvider,
      Provider providedServiceTransformerProvider,
      Provider serviceTransformerProvider,
      Provider clientServiceMapperProvider,
      Provider dataSourceAdapterProvider,
      Provider relationTransformerProvider,
      Provider serviceSummaryTransformerProvider,
      Provider footerPresenterProvider,
      Provider shiftAllocationTransformerProvider,
      Provider skinConditionMapperProvider,
      Provider clientTypeTransformerProvider,
      Provider clientLibraryServicesMapperProvider,
      Provider organisationMapperProvider,
      Provider activeClientTypeMapperProvider,
      Provider activeClientTypesMapperProvider,
      Provider activeClientStatesMapperProvider,
      Provider credentialsBuilderProvider,
      Provider consentMapperProvider,
      Provider shiftMapperProvider,
      Provider dataSetsMapperProvider,
      Provider dataSetsTranslationMapperProvider,
      Provider apiClientProvider
   ) {
      // Argument order must match the constructor above one-for-one. A transposition here is
      // invisible to the compiler because every argument is an Provider.
      return new AppDependenciesFactory(
         compositeDataSourceProvider, alarmTransformerProvider, personOrganisationUnitTransformerProvider, clientOrganisationUnitTransformerProvider, healthProfileMapperProvider, personTransformerProvider, providedServiceTransformerProvider, serviceTransformerProvider, clientServiceMapperProvider, dataSourceAdapterProvider, relationTransformerProvider, serviceSummaryTransformerProvider, footerPresenterProvider, shiftAllocationTransformerProvider, skinConditionMapperProvider, clientTypeTransformerProvider, clientLibraryServicesMapperProvider, organisationMapperProvider, activeClientTypeMapperProvider, activeClientTypesMapperProvider, activeClientStatesMapperProvider, credentialsBuilderProvider, consentMapperProvider, shiftMapperProvider, dataSetsMapperProvider, dataSetsTranslationMapperProvider, apiClientProvider
      );
   }

   /**
    * Bypasses the providers and takes fully typed arguments, so here the compiler checks each
    * slot, since all twenty-seven types are distinct. Callers that already hold the objects can
    * build AppDependencies without any providers.
    */
   public static AppDependencies newInstance(
      CompositeDataSource compositeDataSource,
      AlarmTransformer alarmTransformer,
      PersonOrganisationUnitTransformer personOrganisationUnitTransformer,
      ClientOrganisationUnitTransformer clientOrganisationUnitTransformer,
      HealthProfileMapper healthProfileMapper,
      PersonTransformer personTransformer,
      ProvidedServiceTransformer providedServiceTransformer,
      ServiceTransformer serviceTransformer,
      ClientServiceMapper clientServiceMapper,
      DataSourceAdapter dataSourceAdapter,
      RelationTransformer relationTransformer,
      ServiceSummaryTransformer serviceSummaryTransformer,
      NeedMapper footerPresenter,
      ShiftAllocationTransformer shiftAllocationTransformer,
      SkinConditionMapper skinConditionMapper,
      ClientTypeTransformer clientTypeTransformer,
      ClientLibraryServicesMapper clientLibraryServicesMapper,
      OrganisationMapper organisationMapper,
      ActiveClientTypeMapper activeClientTypeMapper,
      ActiveClientTypesMapper activeClientTypesMapper,
      ActiveClientStatesMapper activeClientStatesMapper,
      CredentialsBuilder credentialsBuilder,
      ConsentMapper consentMapper,
      ShiftMapper shiftMapper,
      DataSetsMapper dataSetsMapper,
      DataSetsTranslationMapper dataSetsTranslationMapper,
      ApiClient apiClient
   ) {
      // Passes the arguments straight through in the AppDependencies constructor's order, which is
      // also this method's own parameter order.
      return new AppDependencies(
         compositeDataSource, alarmTransformer, personOrganisationUnitTransformer, clientOrganisationUnitTransformer, healthProfileMapper, personTransformer, providedServiceTransformer, serviceTransformer, clientServiceMapper, dataSourceAdapter, relationTransformer, serviceSummaryTransformer, footerPresenter, shiftAllocationTransformer, skinConditionMapper, clientTypeTransformer, clientLibraryServicesMapper, organisationMapper, activeClientTypeMapper, activeClientTypesMapper, activeClientStatesMapper, credentialsBuilder, consentMapper, shiftMapper, dataSetsMapper, dataSetsTranslationMapper, apiClient
      );
   }

   /**
    * Each call asks every provider for a value again, so two get() calls yield two distinct
    * AppDependencies that may or may not share collaborators.
    */
   @Override
   public AppDependencies get() {
      // Raw providers return Object, hence a cast per slot, and Java evaluates these arguments
      // left to right, from compositeDataSourceProvider to apiClientProvider. If a provider
      // throws, or returns an object whose cast fails with a ClassCastException, the later
      // providers are never called and no AppDependencies is built. For example, a
      // footerPresenterProvider that yields something other than a NeedMapper fails at the
      // thirteenth argument, after the first twelve providers have already run.
      return newInstance(
         (CompositeDataSource)this.compositeDataSourceProvider.get(),
         (AlarmTransformer)this.alarmTransformerProvider.get(),
         (PersonOrganisationUnitTransformer)this.personOrganisationUnitTransformerProvider.get(),
         (ClientOrganisationUnitTransformer)this.clientOrganisationUnitTransformerProvider.get(),
         (HealthProfileMapper)this.healthProfileMapperProvider.get(),
         (PersonTransformer)this.personTransformerProvider.get(),
         (ProvidedServiceTransformer)this.providedServiceTransformerProvider.get(),
         (ServiceTransformer)this.serviceTransformerProvider.get(),
         (ClientServiceMapper)this.clientServiceMapperProvider.get(),
         (DataSourceAdapter)this.dataSourceAdapterProvider.get(),
         (RelationTransformer)this.relationTransformerProvider.get(),
         (ServiceSummaryTransformer)this.serviceSummaryTransformerProvider.get(),
         (NeedMapper)this.footerPresenterProvider.get(),
         (ShiftAllocationTransformer)this.shiftAllocationTransformerProvider.get(),
         (SkinConditionMapper)this.skinConditionMapperProvider.get(),
         (ClientTypeTransformer)this.clientTypeTransformerProvider.get(),
         (ClientLibraryServicesMapper)this.clientLibraryServicesMapperProvider.get(),
         (OrganisationMapper)this.organisationMapperProvider.get(),
         (ActiveClientTypeMapper)this.activeClientTypeMapperProvider.get(),
         (ActiveClientTypesMapper)this.activeClientTypesMapperProvider.get(),
         (ActiveClientStatesMapper)this.activeClientStatesMapperProvider.get(),
         (CredentialsBuilder)this.credentialsBuilderProvider.get(),
         (ConsentMapper)this.consentMapperProvider.get(),
         (ShiftMapper)this.shiftMapperProvider.get(),
         (DataSetsMapper)this.dataSetsMapperProvider.get(),
         (DataSetsTranslationMapper)this.dataSetsTranslationMapperProvider.get(),
         (ApiClient)this.apiClientProvider.get()
      );
   }
}
