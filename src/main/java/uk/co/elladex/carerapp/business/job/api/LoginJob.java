/*
 * Defines the long-delay network job that performs the first full download for an organisation
 * unit. After inject, onJobStarted clears other login records and then passes seventeen SyncTask
 * tables to run in a fixed order. run attaches each task to the ApiSyncer from the provider, the
 * loading callback and the unit id. Once every task finishes, the job marks the logged_in resource
 * as synced and starts periodic sync. The job registers on the event bus when added, unregisters
 * on cancel, and reports its status as sticky SyncStatusEvents.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.session.di.ApiSyncer;
import events.SyncStatusEvent;
import jobevents.JobEvent;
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
import app.sync.SyncTask;
import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository;

public class LoginJob extends GetRemoteDataAbstractJob {

  /**
   * Both final fields are passed unchanged to each SyncTask.attach call, and the unit id is also
   * reported as the organisation_unit attribute.
   */
  private final SettingsListener loadingCallback;
  private final int organisationUnitId;
  @Inject SyncThrottle resourcesManager;
  @Inject Session session;
  @Inject InteractionTypesTable interactionTypes;
  @Inject CarersTable carers;
  @Inject ClientsTable clients;
  @Inject PersonalisedInteractionsTable personalisedInteractions;
  @Inject Provider manageDependenciesProvider;
  @Inject LoginRecordRepository loginRecordsCollection;
  @Inject InteractionsTable interactions;
  @Inject AlarmsTable alarms;
  @Inject SyncScheduler syncScheduler;
  @Inject SkinConditionsTable skinConditions;
  @Inject RelationsTable relations;
  @Inject CarePlansTable carePlans;
  @Inject ClientTypesTable clientTypes;
  @Inject CategoriesTable categories;
  @Inject ClientDataPointsLoginTable clientDataPointsLogin;
  @Inject PersonPreferencesTable personPreferences;
  @Inject OrganisationsTable organisations;
  @Inject FeatureFlagsTable featureFlags;
  @Inject DataSetsTable dataSets;

  @Inject DataSetsTranslationTable dataSetsTranslation;

  public LoginJob(SettingsListener callback, int organisationUnitId) {
    // The fixed key initial-request gives one login job per queue whatever the callback or unit
    // id, so a second login for another unit shares that key.
    super(new Params(JobPriorities.LONG_DELAY_MS).requireNetwork()
        .groupBy("initial-request").singleInstanceBy("initial-request"));
    this.loadingCallback = callback;
    this.organisationUnitId = organisationUnitId;
  }

  /**
   * Each call asks the provider again, so whether every task gets the same instance depends on the
   * provider's scope. The cast assumes the provider yields an ApiSyncer.
   */
  private ApiSyncer getDependencyManager() {
    return (ApiSyncer) manageDependenciesProvider.get();
  }

  private void run(SyncTask task) throws Throwable {
    task.attach(getDependencyManager(), loadingCallback, organisationUnitId);
  }

  @Override
  public void onAdded() {
    super.onAdded();
    eventBus.register(this);
  }

  @Override
  protected void onCancel(int cancelReason, Throwable throwable) {
    super.onCancel(cancelReason, throwable);
    eventBus.unregister(this);
  }


  /**
   * Gives the registered job a subscriber method for JobEvent; it does nothing with the event.
   */
  public void onEvent(JobEvent ignored) {
  }

  /**
   * Eleven of the injected tables get their own inject call here; interactionTypes, carers,
   * clients, personalisedInteractions, interactions and alarms do not.
   */
  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleLoginJob(this);
    clientTypes.inject(application);
    featureFlags.inject(application);
    skinConditions.inject(application);
    relations.inject(application);
    clientDataPointsLogin.inject(application);
    categories.inject(application);
    carePlans.inject(application);
    personPreferences.inject(application);
    organisations.inject(application);
    dataSets.inject(application);
    dataSetsTranslation.inject(application);
  }

  @Override protected Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override
  protected void postEvent(int id) {
    // Sticky posting keeps the latest status, so a subscriber that registers later still receives
    // it.
    eventBus.postSticky(new SyncStatusEvent(id));
  }

  /**
   * Tasks run strictly one after another, with dataSetsTranslation before dataSets. If any task
   * throws, the later tasks, markSynced and the scheduler start are all skipped.
   */
  @Override List onJobStarted() throws Throwable {
    loginRecordsCollection.clearOtherRecords();
    run(personPreferences);
    run(featureFlags);
    run(interactionTypes);
    run(carers);
    run(clients);
    run(personalisedInteractions);
    run(interactions);
    run(alarms);
    run(skinConditions);
    run(clientDataPointsLogin);
    run(categories);
    run(relations);
    run(carePlans);
    run(clientTypes);
    run(organisations);
    run(dataSetsTranslation);
    run(dataSets);

    // Marking happens only after all seventeen tasks succeed, and it passes an empty attribute
    // map.
    resourcesManager.markSynced("logged_in", new HashMap<>());
    startSyncScheduler();
    return null;
  }

  private void startSyncScheduler() {
    syncScheduler.enqueuePeriodicSync();
  }

  @Override public Map<String, String> resourceAttributes() {

    Map<String, String> attributes = new HashMap<>();
    attributes.put("organisation_unit", String.valueOf(organisationUnitId));
    return attributes;
  }

  @Override
  public String resourceType() {
    return "all";
  }
}
