/*
 * Supplies ServicesPresenterImpl instances from twelve injected providers, in the shape of a
 * dagger.internal.Factory. create wraps the providers once, and get() resolves every provider and
 * passes the values in the same order to newInstance, which calls the presenter constructor. Each
 * get() call builds a new presenter from whatever the providers return at that moment. The
 * parameter order must match the ServicesPresenterImpl constructor, because arguments are passed
 * positionally and several share types with nothing else to tell them apart.
 */
package app.services2;

import app.forms.Scheduler;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.config2.FeatureFlags;

import app.progress.ProgressIndicator;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQuery;

import javax.inject.Provider;

public final class ServicesPresenterFactory implements Factory<ServicesPresenterImpl> {
  private final Provider<JobManager> jobManager;

  private final Provider<EventBus> eventBus;

  private final Provider<Session> dbHelper;

  private final Provider<ProgressIndicator> analytics;

  private final Provider<Scheduler> scheduler;

  private final Provider<ClientLibraryServicesQuery> serviceFilter;

  private final Provider<ClientTypeQuery> clientTypeDao;

  private final Provider<ServiceQuery> serviceDao;

  private final Provider<PersonOrganisationUnitCollection> personUnitDao;

  private final Provider<NourishInstanceCollection> instanceDao;

  private final Provider<StateFilterQuery> stateFilterDao;

  private final Provider<FeatureFlags> featureFlags;

  /**
   * Stores the providers unresolved, so no dependency is created until get() is called.
   */
  public ServicesPresenterFactory(Provider<JobManager> jobManager, Provider<EventBus> eventBus,
      Provider<Session> dbHelper, Provider<ProgressIndicator> analytics,
      Provider<Scheduler> scheduler,
      Provider<ClientLibraryServicesQuery> serviceFilter,
      Provider<ClientTypeQuery> clientTypeDao, Provider<ServiceQuery> serviceDao,
      Provider<PersonOrganisationUnitCollection> personUnitDao,
      Provider<NourishInstanceCollection> instanceDao,
      Provider<StateFilterQuery> stateFilterDao, Provider<FeatureFlags> featureFlags) {
    this.jobManager = jobManager;
    this.eventBus = eventBus;
    this.dbHelper = dbHelper;
    this.analytics = analytics;
    this.scheduler = scheduler;
    this.serviceFilter = serviceFilter;
    this.clientTypeDao = clientTypeDao;
    this.serviceDao = serviceDao;
    this.personUnitDao = personUnitDao;
    this.instanceDao = instanceDao;
    this.stateFilterDao = stateFilterDao;
    this.featureFlags = featureFlags;
  }

  /**
   * Static entry point that simply forwards to the constructor, keeping the provider order
   * unchanged.
   */
  public static ServicesPresenterFactory create(Provider<JobManager> jobManager,
      Provider<EventBus> eventBus, Provider<Session> dbHelper,
      Provider<ProgressIndicator> analytics, Provider<Scheduler> scheduler,
      Provider<ClientLibraryServicesQuery> serviceFilter,
      Provider<ClientTypeQuery> clientTypeDao, Provider<ServiceQuery> serviceDao,
      Provider<PersonOrganisationUnitCollection> personUnitDao,
      Provider<NourishInstanceCollection> instanceDao,
      Provider<StateFilterQuery> stateFilterDao, Provider<FeatureFlags> featureFlags) {
    return new ServicesPresenterFactory(jobManager, eventBus, dbHelper, analytics, scheduler,
        serviceFilter, clientTypeDao, serviceDao, personUnitDao, instanceDao, stateFilterDao,
        featureFlags);
  }

  /**
   * Builds a presenter directly from already resolved dependencies, bypassing the providers.
   */
  public static ServicesPresenterImpl newInstance(JobManager jobManager, EventBus eventBus,
      Session dbHelper, ProgressIndicator analytics, Scheduler scheduler,
      ClientLibraryServicesQuery serviceFilter, ClientTypeQuery clientTypeDao,
      ServiceQuery serviceDao, PersonOrganisationUnitCollection personUnitDao,
      NourishInstanceCollection instanceDao, StateFilterQuery stateFilterDao,
      FeatureFlags featureFlags) {
    return new ServicesPresenterImpl(jobManager, eventBus, dbHelper, analytics, scheduler,
        serviceFilter, clientTypeDao, serviceDao, personUnitDao, instanceDao, stateFilterDao, featureFlags);
  }

  /**
   * Resolves all twelve providers on every call, in declaration order, and never caches the
   * resulting presenter.
   */
  @Override
  public ServicesPresenterImpl get() {
    return newInstance(jobManager.get(), eventBus.get(), dbHelper.get(), analytics.get(), scheduler.get(), serviceFilter.get(), clientTypeDao.get(), serviceDao.get(), personUnitDao.get(), instanceDao.get(), stateFilterDao.get(), featureFlags.get());
  }
}
