/*
 * Fills a LoginJob with its collaborators by assigning each one to a field of the job: seventeen
 * app.sync table objects, a LoginRecordRepository, a raw Provider, a SyncThrottle, a Session and a
 * SyncScheduler. Each static method does one assignment and nothing else, so the calls can run in
 * any order and a repeated call overwrites the earlier value. Because the fields are written
 * directly from this package, they cannot be private on LoginJob.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.sync.AlarmsTable;
import app.sync.CarePlansTable;
import app.sync.CarersTable;
import app.sync.CategoriesTable;
import app.sync.ClientDataPointsLoginTable;
import app.sync.ClientTypesTable;
import app.sync.ClientsTable;
import app.sync.DataSetsTable;
import app.sync.DataSetsTranslationTable;
import app.sync.FeatureFlagsTable;
import app.sync.InteractionTypesTable;
import app.sync.InteractionsTable;
import app.sync.OrganisationsTable;
import app.sync.PersonPreferencesTable;
import app.sync.PersonalisedInteractionsTable;
import app.sync.RelationsTable;
import app.sync.SkinConditionsTable;
import javax.inject.Provider;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository;
import app.util.Session;

public abstract class LoginJobInjector {
  public static void injectAlarms(LoginJob target, AlarmsTable alarms) {
    target.alarms = alarms;
  }

  public static void injectCarePlans(LoginJob target, CarePlansTable carePlans) {
    target.carePlans = carePlans;
  }

  public static void injectCarers(LoginJob target, CarersTable carers) {
    target.carers = carers;
  }

  public static void injectCategories(LoginJob target, CategoriesTable categories) {
    target.categories = categories;
  }

  public static void injectClientDataPointsLogin(LoginJob target,
      ClientDataPointsLoginTable clientDataPointsLogin) {
    target.clientDataPointsLogin = clientDataPointsLogin;
  }

  public static void injectClientTypes(LoginJob target, ClientTypesTable clientTypes) {
    target.clientTypes = clientTypes;
  }

  public static void injectClients(LoginJob target, ClientsTable clients) {
    target.clients = clients;
  }

  public static void injectDataSets(LoginJob target, DataSetsTable dataSets) {
    target.dataSets = dataSets;
  }

  public static void injectDataSetsTranslation(LoginJob target,
      DataSetsTranslationTable dataSetsTranslation) {
    target.dataSetsTranslation = dataSetsTranslation;
  }

  /**
   * Although the setter is named injectFeatureFlagsTable, it writes the field featureFlags. Here
   * that field holds a FeatureFlagsTable, not the FeatureFlags type that
   * LoggedInStartupRemoteJobInjector and SaveCredentialsToDatabaseJobInjector store under the same
   * field name.
   */
  public static void injectFeatureFlagsTable(LoginJob target, FeatureFlagsTable featureFlags) {
    target.featureFlags = featureFlags;
  }

  public static void injectInteractionTypes(LoginJob target,
      InteractionTypesTable interactionTypes) {
    target.interactionTypes = interactionTypes;
  }

  public static void injectInteractions(LoginJob target, InteractionsTable interactions) {
    target.interactions = interactions;
  }

  /**
   * The login record repository is the only value in this class that comes from the
   * data.model.collection package.
   */
  public static void injectLoginRecordsCollection(LoginJob target,
      LoginRecordRepository loginRecordsCollection) {
    target.loginRecordsCollection = loginRecordsCollection;
  }

  /**
   * The Provider has no type argument, so this setter accepts any Provider.
   */
  public static void injectManageDependenciesProvider(LoginJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectOrganisations(LoginJob target, OrganisationsTable organisations) {
    target.organisations = organisations;
  }

  public static void injectPersonPreferences(LoginJob target,
      PersonPreferencesTable personPreferences) {
    target.personPreferences = personPreferences;
  }

  public static void injectPersonalisedInteractions(LoginJob target,
      PersonalisedInteractionsTable personalisedInteractions) {
    target.personalisedInteractions = personalisedInteractions;
  }

  public static void injectRelations(LoginJob target, RelationsTable relations) {
    target.relations = relations;
  }

  /**
   * The field resourcesManager holds a SyncThrottle, so trace its uses by the field name rather
   * than by the type name.
   */
  public static void injectResourcesManager(LoginJob target, SyncThrottle resourcesManager) {
    target.resourcesManager = resourcesManager;
  }

  public static void injectSession(LoginJob target, Session session) {
    target.session = session;
  }

  public static void injectSkinConditions(LoginJob target, SkinConditionsTable skinConditions) {
    target.skinConditions = skinConditions;
  }

  public static void injectSyncScheduler(LoginJob target, SyncScheduler syncScheduler) {
    target.syncScheduler = syncScheduler;
  }
}
