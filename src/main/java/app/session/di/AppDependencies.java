/*
 * Holds twenty-seven mapping and data-access collaborators in public final fields, so code that
 * receives one AppDependencies can reach them all. The constructor assigns each argument to the
 * same-named field and does nothing else, so the object keeps the references it was given, and
 * none of them is checked for null. AppDependenciesFactory builds it by passing arguments
 * positionally in constructor order, which differs from the order the fields are declared in.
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

public class AppDependencies {
   /**
    * Readers access these fields directly, and none can be reassigned after construction. This
    * does not make the referenced objects themselves unchangeable.
    */
   public final AlarmTransformer alarmTransformer;
   public final PersonOrganisationUnitTransformer personOrganisationUnitTransformer;
   public final ClientOrganisationUnitTransformer clientOrganisationUnitTransformer;
   public final HealthProfileMapper healthProfileMapper;
   public final CompositeDataSource compositeDataSource;
   public final DataSourceAdapter dataSourceAdapter;
   /**
    * Named footerPresenter but typed NeedMapper. The factory fills it from
    * footerPresenterProvider, and the same name is used in the constructor and the factory.
    */
   public final NeedMapper footerPresenter;
   public final PersonTransformer personTransformer;
   public final ProvidedServiceTransformer providedServiceTransformer;
   public final RelationTransformer relationTransformer;
   public final ServiceTransformer serviceTransformer;
   public final ServiceSummaryTransformer serviceSummaryTransformer;
   public final ShiftAllocationTransformer shiftAllocationTransformer;
   public final SkinConditionMapper skinConditionMapper;
   public final ClientServiceMapper clientServiceMapper;
   public final ClientTypeTransformer clientTypeTransformer;
   public final ClientLibraryServicesMapper clientLibraryServicesMapper;
   public final OrganisationMapper organisationMapper;
   public final ActiveClientTypeMapper activeClientTypeMapper;
   public final ActiveClientTypesMapper activeClientTypesMapper;
   public final ActiveClientStatesMapper activeClientStatesMapper;
   public final CredentialsBuilder credentialsBuilder;
   public final ConsentMapper consentMapper;
   public final ShiftMapper shiftMapper;
   public final DataSetsMapper dataSetsMapper;
   /**
    * Declared before dataSetsTranslationMapper here but passed after it in the constructor; only
    * the constructor order matters to callers.
    */
   public final ApiClient apiClient;
   public final DataSetsTranslationMapper dataSetsTranslationMapper;

   /**
    * Parameter order is the contract with AppDependenciesFactory.newInstance: compositeDataSource
    * comes first and apiClient last. All twenty-seven parameter types differ, so swapping two
    * typed arguments here fails to compile, unlike in the factory's raw-provider methods.
    */
   public AppDependencies(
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
      // Assignments follow field order rather than parameter order. Each one is independent, so
      // their order has no effect on the result.
      this.alarmTransformer = alarmTransformer;
      this.personOrganisationUnitTransformer = personOrganisationUnitTransformer;
      this.clientOrganisationUnitTransformer = clientOrganisationUnitTransformer;
      this.healthProfileMapper = healthProfileMapper;
      this.compositeDataSource = compositeDataSource;
      this.dataSourceAdapter = dataSourceAdapter;
      this.footerPresenter = footerPresenter;
      this.personTransformer = personTransformer;
      this.providedServiceTransformer = providedServiceTransformer;
      this.relationTransformer = relationTransformer;
      this.serviceTransformer = serviceTransformer;
      this.serviceSummaryTransformer = serviceSummaryTransformer;
      this.shiftAllocationTransformer = shiftAllocationTransformer;
      this.skinConditionMapper = skinConditionMapper;
      this.clientServiceMapper = clientServiceMapper;
      this.clientTypeTransformer = clientTypeTransformer;
      this.clientLibraryServicesMapper = clientLibraryServicesMapper;
      this.organisationMapper = organisationMapper;
      this.activeClientTypeMapper = activeClientTypeMapper;
      this.activeClientTypesMapper = activeClientTypesMapper;
      this.activeClientStatesMapper = activeClientStatesMapper;
      this.credentialsBuilder = credentialsBuilder;
      this.consentMapper = consentMapper;
      this.shiftMapper = shiftMapper;
      this.dataSetsMapper = dataSetsMapper;
      this.apiClient = apiClient;
      this.dataSetsTranslationMapper = dataSetsTranslationMapper;
   }
}
