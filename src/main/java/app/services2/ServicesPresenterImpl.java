/*
 * Loads the provided services a client can receive for the selected instance, filters them and
 * pushes them to a ServicesView, then records a chosen service as an interaction. attach copies
 * the client, date and instance values from the intent. loadLocalData reads the instance's service
 * ids on a single-thread executor and hands them to a local job. onServicesLoaded then runs the ad
 * hoc, state and client-type filters, shows the result and starts a most-used lookup. Adding a
 * service runs an InteractionFactory job in the background behind a spinner.
 */
package app.services2;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config2.Callback2;
import app.config2.FeatureFlags;

import events.ServicesEvent;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServicesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalMostUsedProvidedServices;
import uk.co.elladex.carerapp.business.job.db.GetLocalProvidedServicesJob;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.StateFilter;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.StateFilterQuery;

import app.forms.Scheduler;
import app.forms.StringUtils;

import app.progress.ProgressIndicator;

import de.greenrobot.event.EventBus;

import app.interaction.InteractionFactory;

import app.presenter.BaseDataPresenter;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Presenter of the services list screen: loads, filters and adds provided services.
 */
public class ServicesPresenterImpl extends BaseDataPresenter implements ServicesPresenter {

    // Client states in which the state filter's codenames are removed instead of kept
    private static final String[] VISIBLE_STATES = {
            "admitted",
            "emergency_admission",
            "onboarding",
    };

    protected Person client;

    private Date date;

    private ServicesView view;

    /**
     * Filled only by loadServicesFromDb for a stored instance id, so it stays null when the id is
     * -1 or -100 and the added interaction then carries no instance.
     */
    private NourishInstance nourishInstance;

    /**
     * Sentinel-coded: -1 means no instance (also the intent default), -100 means a new instance of
     * instanceType, and any other value is a stored instance id.
     */
    private int instanceId = -1;

    /**
     * A single thread, so synchronous service-id loads run one at a time, off the calling thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private String instanceType;
    private final ClientTypeQuery clientTypeDao;
    private final ServiceQuery serviceDao;
    private final PersonOrganisationUnitCollection personUnitDao;
    private final NourishInstanceCollection instanceDao;
    private StateFilterQuery stateFilterDao;
    private FeatureFlags featureFlags;
    private final Session dbHelper;
    private final ProgressIndicator analytics;
    private final ClientLibraryServicesQuery serviceFilter;

    public ServicesPresenterImpl(JobManager jobManager, EventBus eventBus,
            Session dbHelper, ProgressIndicator analytics,
            Scheduler scheduler, ClientLibraryServicesQuery serviceFilter,
            ClientTypeQuery clientTypeDao,
            ServiceQuery serviceDao, PersonOrganisationUnitCollection personUnitDao,
            NourishInstanceCollection instanceDao, StateFilterQuery stateFilterDao,
            FeatureFlags featureFlags) {
        super(jobManager, eventBus, scheduler);

        this.dbHelper = dbHelper;
        this.analytics = analytics;
        this.serviceFilter = serviceFilter;
        this.clientTypeDao = clientTypeDao;
        this.serviceDao = serviceDao;
        this.personUnitDao = personUnitDao;
        this.instanceDao = instanceDao;
        this.stateFilterDao = stateFilterDao;
        this.featureFlags = featureFlags;
    }

    /**
     * Refreshes the client before the job so the interaction is built from current client data.
     * The callback shows a spinner when the job starts and hands its result, cast to Interaction,
     * to onAddCompleted.
     */
    private void submitAddService(ProvidedService service) {
        client.refresh();
        JobCallback callback = new JobCallback() {
            @Override
            public void onStarted() {
                analytics.showSpinner(R.string.text_progress_adding_service);
            }

            @Override
            public void onResult(Object result) {
                onAddCompleted((Interaction) result);
            }
        };
        InteractionFactory job = new InteractionFactory(dbHelper.getOrganisationUnit().getId(), client, service, date,
                nourishInstance, callback);
        jobManager.addJobInBackground(new AsyncJob(job));
    }

    /**
     * Dismisses the spinner that was shown when the job started, then shows the created
     * interaction.
     */
    private void onAddCompleted(Interaction interaction) {
        analytics.dismiss();

        view.showInteraction(interaction);
    }

    private void loadMostUsedServices(ArrayList serviceIds) {
        GetLocalDataAbstractJob job = new GetLocalMostUsedProvidedServices(getRequestId(),
                dbHelper.getOrganisationUnit().getId(), serviceIds, 3L);
        job.setCallback(servicesList -> onMostUsedLoaded(servicesList));
        jobManager.addJobInBackground(job);
    }

    /**
     * True only for -1. The -100 new-instance case counts as not new here.
     */
    private boolean isNewInstance() {
        return instanceId == -1;
    }

    /**
     * Chooses the id source by instanceId. With -100 it takes the ids configured for
     * instanceType's "new" state. With a stored id it looks up that instance, remembers it and
     * returns its ids. With -1, or on an SQLException, it returns an empty list.
     */
    private List loadServicesFromDb() {

        try {
            // -100 stands for a new instance of the given instance type
            if (instanceId == -100) {
                List services = serviceDao.getIdsByInstanceType(instanceType, "new");
                return services;
            }
            if (instanceId != -1) {
                NourishInstance instance = (NourishInstance) instanceDao.whereId(instanceId).first();
                nourishInstance = instance;
                List services = serviceDao.getIdsForInstance(instance);
                return services;
            }
            return new ArrayList<>();
        } catch (SQLException e) {
            // no services on a database error
        }
        return new ArrayList<>();
    }

    /**
     * Blocks the caller until the executor finishes the load. Any failure, including interruption
     * or an exception thrown inside the task, yields an empty list.
     */
    private List loadServicesSync() {
        try {
            return executor.submit(() -> loadServicesForJob()).get();
        } catch (Throwable e) {
            // no services when loading fails
        }
        return new ArrayList<>();
    }

    /**
     * The view always receives the most-used list. The services panel is shown only when there is
     * no search text and the list is non-empty.
     */
    private void onMostUsedLoaded(Object serviceObjects) {
        Collection<ProvidedService> services = (Collection<ProvidedService>) serviceObjects;

        this.view.setServices(services);

        if (!isSearchActive() && !services.isEmpty()) {
            view.showServices();
        }
    }

    private List loadServicesForJob() {
        return loadServicesFromDb();
    }

    private void showServices(Collection services) {
        view.showItems(services);
    }

    /**
     * Filter order matters. The ad hoc and client-type filters run first, then the state filter,
     * but only if the feature flag is on. If that flag is off, or the state query throws, the ad
     * hoc result is shown.
     */
    private void onServicesLoaded(Object obj) {
        Collection<ProvidedService> services = (Collection<ProvidedService>) obj;
        Collection<ProvidedService> adhoc = filterAdHoc(services);
        Collection<ProvidedService> interactions = null;
        ArrayList<Integer> serviceIds = new ArrayList<>();

        if (featureFlags.isEnabled(FeatureFlags.INTERACTION_STATE_FILTER)) {
            try {
                interactions = filterByInteraction(adhoc);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        Collection<ProvidedService> showable = interactions == null ? adhoc : interactions;

        // Most-used ids come from the ad hoc result, not the state-filtered one, so most-used
        // services can include ones the state filter hid.
        for (ProvidedService service : adhoc) {
            serviceIds.add(service.getService().getId());
        }
        loadMostUsedServices(serviceIds);

        showOrEmpty(services, () -> showServices(showable));
    }

    private void showOrEmpty(Collection services, Callback2 callback) {
        if (CollectionUtils.isEmpty(services)) {
            view.showRetry();
        } else {
            view.showRetry();
        }
        callback.run();
    }

    /**
     * Loading and all the filters read client, date, instanceId and instanceType, so they are
     * taken from the intent here.
     */
    @Override
    public void attach(ServicesView view, ServicesListIntent intent) {
        this.view = view;
        this.client = intent.getClient();
        this.date = intent.getDate();
        this.instanceId = intent.getNourishInstance();
        this.instanceType = intent.getNourishInstanceType();

        view.showClient(client);

        super.bindView(view);
    }

    /**
     * The service ids are loaded synchronously before the job is queued, so the job already holds
     * them. For example, for instanceId -100, filterServices receives the type's "new" ids and
     * false.
     */
    @Override
    protected void loadLocalData() {
        GetLocalProvidedServicesJob job = new GetLocalProvidedServicesJob(getRequestId(),
                dbHelper.getOrganisationUnit().getId());
        List allServices = loadServicesSync();
        job.filterServices(allServices, isNewInstance());
        job.setCallback(services -> this.onServicesLoaded(services));
        jobManager.addJobInBackground(job);
    }

    /**
     * Shows the loading state first, so the view shows progress while the local load runs.
     */
    @Override
    protected void loadData() {
        showLoadingState();
        loadLocalData();
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        return null;
    }

    /**
     * Remote services are fetched per client and per the session's organisation unit.
     */
    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return new GetRemoteServicesJob(client.getId(), dbHelper.getOrganisationUnit().getId());
    }

    /**
     * Only the spinner is dismissed; the executor and any queued jobs are left running.
     */
    @Override
    public void destroy() {
        analytics.dismiss();
    }

    /**
     * Keeps or removes services by the comma-separated interaction codenames of the client's
     * current state filter. With no codenames, an excluded state keeps every service and any other
     * state keeps none. The survivors pass through filterByClientType again.
     */
    protected Collection<ProvidedService> filterByInteraction(
            Collection<ProvidedService> services) throws SQLException {
        List<ProvidedService> filtered = new ArrayList<>();
        int clientId = client.getId();
        PersonOrganisationUnit personUnit = (PersonOrganisationUnit) personUnitDao.wherePersonId(clientId).first();

        StateFilter stateFilters = stateFilterDao.filterByCodename(personUnit.getState()).first();

        List<String> codenames = new ArrayList<>();
        if (stateFilters != null && stateFilters.getInteractionCodenames() != null) {
            // The -1 limit keeps trailing empty entries: "bath,meal," splits into bath, meal and
            // "", so a service with an empty codename matches.
            codenames = Arrays.asList(stateFilters.getInteractionCodenames().split(",", -1));
        }

        boolean stateExcluded = isStateExcluded(personUnit);

        // Example with codenames bath and meal. A client in "admitted" starts from every service
        // and loses those coded bath or meal. A client in any state outside VISIBLE_STATES gains
        // only those coded bath or meal, plus those with no codename.
        if (stateExcluded) {
            filtered.addAll(services);
        }
        for (ProvidedService service : services) {
            if (codenames.size() > 0) {
                if (stateExcluded) {
                    if (codenames.contains(service.getCodename())) {
                        filtered.remove(service);
                    }
                } else if (service.getCodename() == null
                        || codenames.contains(service.getCodename())) {
                    filtered.add(service);
                }
            }
        }
        return filterByClientType(filtered);
    }

    protected boolean isStateExcluded(PersonOrganisationUnit personUnit) {
        String personState = personUnit.getState();
        return Arrays.asList(VISIBLE_STATES).contains(personState);
    }

    /**
     * Any instance id other than -1, including -100, returns the input unchanged and skips the
     * client-type filter too. Otherwise it drops every service flagged non-ad-hoc on its own
     * specification or on its service's specification.
     */
    protected Collection<ProvidedService> filterAdHoc(Collection<ProvidedService> services) {
        if (instanceId != -1) {
            return services;
        }
        List<ProvidedService> filtered = new ArrayList<>();
        for (ProvidedService service : services) {
            // Either flag may be null, and null counts as not flagged, so the service is kept.
            Boolean nonAdHoc = service.getServiceSpecification().isNonAdHoc();
            Boolean serviceAdhoc = service.getService().getServiceSpecification().isNonAdHoc();

            if ((nonAdHoc != null && nonAdHoc)
                    || (serviceAdhoc != null && serviceAdhoc)) {
                continue;
            }
            filtered.add(service);
        }
        return filterByClientType(filtered);
    }

    /**
     * Returns the input unchanged when there is no serviceFilter, no unit row for the client, no
     * client type, or a blank library codename. Otherwise it keeps only services whose service id
     * is in the client type's list.
     */
    protected Collection<ProvidedService> filterByClientType(
            Collection<ProvidedService> services) {
        if (serviceFilter == null) {
            return services;
        }
        final List<ProvidedService> filteredServices = new ArrayList<>();
        List serviceIds = new ArrayList();
        try {
            PersonOrganisationUnit unit = (PersonOrganisationUnit) personUnitDao.wherePersonId(client.getId()).first();
            if (unit == null) {
                return services;
            }
            ClientType clientType = unit.getClientTypeId() != null
                    ? clientTypeDao.whereId(unit.getClientTypeId()).first()
                    : null;
            if (clientType == null  || StringUtils.isBlank(clientType.getLibraryCodename())) {
                return services;
            }
            serviceIds = serviceFilter.getServiceIdsIncludingUnlibrary(clientType.getCodename());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (ProvidedService service : services) {
            if (serviceIds.contains(service.getService().getId())) {
                filteredServices.add(service);
            }
        }
        return filteredServices;
    }

    /**
     * By greenrobot EventBus naming, a registered subscriber receives ServicesEvent posts here on
     * the main thread. They are passed to onStateEvent.
     */
    public void onEventMainThread(ServicesEvent event) {
        onStateEvent(event);
    }

    protected boolean isSearchActive() {
        return StringUtils.isNotEmpty(view.getSearchQuery());
    }

    @Override
    public void addService(ProvidedService service) {
        submitAddService(service);
    }

    /**
     * An empty query with services already present restores the list. Any non-empty query, or an
     * empty one with no services, shows the empty state.
     */
    @Override
    public void onSearchTextChanged(String query) {
        if (StringUtils.isEmpty(query) && view.getServiceCount() > 0) {
            view.showServices();
        } else {
            view.showEmptyState();
        }
    }
}
