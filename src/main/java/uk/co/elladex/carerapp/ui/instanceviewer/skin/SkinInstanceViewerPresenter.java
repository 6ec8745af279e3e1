/*
 * Loads one client's skin condition instances in three states (new, active, archived) and gives
 * them, with state and sub-type filter options, to a list adapter. It refreshes them through a
 * background remote sync job. attach must run first: it stores the view, client id and read-only
 * flag, loads the person and instances, publishes them, builds the filters, sets up the screen and
 * registers on the event bus. detach unregisters it. Each state keeps a current collection and a
 * cache copy, so a search always filters from the last full query. A successful sync reloads from
 * the local query and republishes. Errors and the offline case are shown on the main thread.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import app.util.Session;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;

import app.analytics.InteractionListener;
import sorting.OptionComparator;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import app.services2.ServicesListIntent;
import app.config2.FeatureFlags;
import events.RefreshEvent;

import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

public class SkinInstanceViewerPresenter implements MaterialSearchView.SearchViewListener, SkinInstanceViewerContract {
    /**
     * These keys are compared with the adapter's section keys and sub types. The first names the
     * combined new-and-active view, and "all" is also the option that publishFilterOptions lists
     * last.
     */
    public static String SKIN_NEW_AND_ACTIVE_FILTER = "new_and_active";
    public static String SKIN_ALL_FILTER = "all";
    private SkinInstanceView view;
    /**
     * These collections are what the adapter is given. search replaces them with filtered lists,
     * while the matching cache fields keep the full query result to restart from.
     */
    private Collection newInstances;
    private Collection newInstancesCache;
    private Collection activeInstances;
    private Collection activeInstancesCache;
    private Collection archivedInstances;
    private Collection archivedInstancesCache;
    private int personId;
    private boolean readOnly;
    private final InteractionListener errorReporter;
    private final SkinInstanceAdapter adapter;
    private final PersonQuery personRepository;
    private final ClientTypeQuery clientTypeRepository;
    private final EventBus eventBus;
    private final JobManager jobManager;
    private final NetworkUtils networkMonitor;
    private final Scheduler mainThreadExecutor;
    private final Session session;
    private final NourishInstanceCollection instanceQuery;
    private final BodyLocationIndex conditionLocationHelper;
    private final ParameterValueFormatter stringResolver;
    private final FeatureFlags permissions;
    /**
     * The session's unit is read once, here in the constructor. findPersonOrganisationUnit
     * compares the client's units against it by id.
     */
    private final OrganisationUnit organisationUnit;
    private Person person;
    private MaterialSearchView searchView;
    private PersonOrganisationUnit personOrganisationUnit;

    public SkinInstanceViewerPresenter(
            InteractionListener errorReporter,
            SkinInstanceAdapter adapter,
            PersonQuery personRepository,
            ClientTypeQuery clientTypeRepository,
            EventBus eventBus,
            JobManager jobManager,
            NetworkUtils networkMonitor,
            Scheduler mainThreadExecutor,
            Session session,
            NourishInstanceCollection instanceQuery,
            BodyLocationIndex conditionLocationHelper,
            ParameterValueFormatter stringResolver,
            FeatureFlags permissions
    ) {
        this.errorReporter = errorReporter;
        this.adapter = adapter;
        this.personRepository = personRepository;
        this.clientTypeRepository = clientTypeRepository;
        this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.networkMonitor = networkMonitor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.session = session;
        this.instanceQuery = instanceQuery;
        this.conditionLocationHelper = conditionLocationHelper;
        this.stringResolver = stringResolver;
        this.permissions = permissions;
        this.organisationUnit = session.getOrganisationUnit();
    }

    /**
     * Keeps each instance whose formatted "specific_type" meta value or formatted body location
     * label contains searchText, ignoring case. For example, "heel" keeps an instance located at
     * "Left heel" whatever its condition. An empty searchText keeps every instance, because
     * contains("") is true. The locations are resolved in one batch for the whole collection and
     * looked up by instance id. A new list is returned and the input is left untouched.
     */
    private Collection filterInstances(Collection instances, String searchText) {
        Collection result = new ArrayList();
        HashMap locations = this.conditionLocationHelper.resolveInstances(new ArrayList(instances));
        Iterator iterator = instances.iterator();

        while (iterator.hasNext()) {
            NourishInstance instance = (NourishInstance) iterator.next();
            String condition = this.stringResolver.format(instance.getMeta().get("specific_type").toString());
            String location = this.stringResolver.format(((SkinConditionLocation) locations.get(instance.getId())).getLabel());
            if (condition.toLowerCase().contains(searchText.toLowerCase()) || location.toLowerCase().contains(searchText.toLowerCase())) {
                result.add(instance);
            }
        }
        return result;
    }

    private void updateView() {
        this.showScreen();
    }

    private void loadPerson() throws SQLException {
        // The lookup may find no person. In that case neither the view nor the remote sync is
        // touched.
        this.person = (Person) this.personRepository.whereId(this.personId).first();
        if (this.person != null) {
            this.view.showPerson(this.person);
            // false means the job is queued without forceRun, unlike the forced sync that refresh
            // starts.
            this.startRemoteSync(false);
        }
    }

    private void loadInstances() throws SQLException {
        Collection newInstances = this.queryInstances("new");
        Collection activeInstances = this.queryInstances("active");
        Collection archivedInstances = this.queryInstances("archived");
        // The current field and its cache point at the same collection. This holds because search
        // only ever reassigns the current fields to new filtered lists and never changes the
        // caches.
        this.newInstances = this.newInstancesCache = newInstances;
        this.activeInstances = this.activeInstancesCache = activeInstances;
        this.archivedInstances = this.archivedInstancesCache = archivedInstances;
    }

    private void publishInstances() {
        // The adapter gets fresh ArrayLists of the current (possibly filtered) collections, along
        // with the client id and read-only flag.
        this.adapter.setData(new ArrayList(this.newInstances), new ArrayList(this.activeInstances), new ArrayList(this.archivedInstances), this.personId, this.readOnly);
    }

    private void publishFilterLabels(List filters) {
        ArrayList result = new ArrayList();
        String packageName = this.view.getContext().getPackageName();
        Iterator iterator = filters.iterator();

        while (iterator.hasNext()) {
            String filter = (String) iterator.next();
            // Each label is looked up by resource name, for example "archived" becomes
            // skin_instance_header_archived.
            int textId = this.view.getContext().getResources().getIdentifier("skin_instance_header_" + filter, "string", packageName);
            result.add(new FilterOption(filter, this.view.getContext().getString(textId)));
        }
        this.adapter.setStateFilters(result);
    }

    /**
     * Builds the state filter options from the adapter's section keys. For example, [new, active,
     * archived] gives [new_and_active, archived, all], [active] gives [active], [new, archived]
     * gives [new, archived], and an empty list gives [all]. The first option becomes the selected
     * state filter.
     */
    private void initFilters() {
        List filters = this.adapter.getSectionKeys();
        ArrayList options = new ArrayList();
        if (filters.contains("new") && filters.contains("active")) {
            options.add(SKIN_NEW_AND_ACTIVE_FILTER);
        }

        if (!filters.contains("new") && filters.contains("active")) {
            options.add("active");
        }

        if (filters.contains("new") && !filters.contains("active")) {
            options.add("new");
        }

        if (filters.contains("archived")) {
            options.add("archived");
        }

        // "all" is offered only when there are more than two sections or none at all. With exactly
        // one or two sections it would repeat what the other options already show.
        if (filters.size() > 2 || filters.size() == 0) {
            options.add(SKIN_ALL_FILTER);
        }

        this.publishFilterLabels(options);
        this.adapter.setStateFilter((String) options.get(0));
    }

    /**
     * Each sub type is shown with its formatter label. The options are sorted by OptionComparator
     * before "all" is added.
     */
    private void publishFilterOptions(List subTypes) {
        ArrayList options = new ArrayList();
        boolean hasAllOption = subTypes.contains(SKIN_ALL_FILTER);
        Iterator iterator = subTypes.iterator();

        while (iterator.hasNext()) {
            String subType = (String) iterator.next();
            if (!SKIN_ALL_FILTER.equals(subType)) {
                String label = this.stringResolver.format(subType);
                options.add(new FilterOption(subType, label));
            }
        }
        Collections.sort(options, new OptionComparator());

        // The "all" option is always listed last, after the sorted sub types
        if (hasAllOption) {
            options.add(new FilterOption(SKIN_ALL_FILTER, this.view.getContext().getString(2131951668)));
        }
        this.adapter.setSubTypeFilters(options);
    }

    private void loadFilterOptions() {
        List subTypes = this.adapter.getSubTypes();
        this.publishFilterOptions(subTypes);
        // The last sub type (the only one, or "all") becomes the selected sub type filter, so
        // the list must not be empty.
        this.adapter.setSubTypeFilter((String) subTypes.get(subTypes.size() - 1));
    }

    /**
     * The adapter footer is turned on only in editable mode.
     */
    private void showScreen() {
        if (this.readOnly) {
            this.view.showReadOnlyView();
        } else {
            this.view.showEditableView();
            this.adapter.enableFooter();
        }
    }

    /**
     * The banner appears only when READ_ONLY_ACCESS is granted and the client's type is not
     * service_management. The admission hint also requires the client's unit in this session to be
     * in the emergency_admission state.
     */
    private void checkEmergencyAdmission() {
        if (this.canGoBack() && !this.isServiceManagement()) {
            this.view.showEmergencyBanner();
            if (this.isEmergencyAdmission()) {
                this.view.showEmergencyAdmissionHint();
            }
        }
    }

    /**
     * Fetches the "skin" instances for this client in the background. Success and error are routed
     * back through onRemoteSuccess and onRemoteError. forceRun is called only for the nonDelay
     * case (refresh), and before the job is queued.
     */
    private void startRemoteSync(boolean nonDelay) {
        GetRemoteNourishInstanceJob job = new GetRemoteNourishInstanceJob();
        job.create((response) -> {
            this.onRemoteSuccess(response);
        }, "skin", this.personId);
        job.setErrorCallback((message, throwable) -> {
            this.onRemoteError(message, throwable);
        });
        if (nonDelay)
            job.forceRun();
        this.jobManager.addJobInBackground(job);
    }

    /**
     * Returns the client's first person organisation unit whose organisation unit id equals the
     * session unit's id. It returns null for a null client or when no unit matches.
     */
    private PersonOrganisationUnit findPersonOrganisationUnit(Person client) {
        if (client == null) {
            return null;
        } else {
            Iterator iterator = client.getPersonOrganisationUnits().iterator();

            PersonOrganisationUnit unit;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                unit = (PersonOrganisationUnit) iterator.next();
            } while (unit.getOrganisationUnit().getId() != this.organisationUnit.getId());

            return unit;
        }
    }

    /**
     * The person is loaded before the instances. If loadPerson throws, loadInstances is skipped,
     * and any SQLException is logged rather than rethrown.
     */
    private void loadAll() {
        try {
            this.loadPerson();
            this.loadInstances();
        } catch (SQLException e) {
            this.errorReporter.logException(e);
        }
    }

    private Collection queryInstances(String state) throws SQLException {
        // The query is narrowed to this client, the "skin" instance type and the given state, and
        // sorted on stateTime.
        return this.instanceQuery.whereClientId(this.personId).whereInstanceType("skin").whereState(state).orderBy("stateTime", false).all();
    }

    /**
     * Switches to the read-only layout only if the search view still reports itself as open.
     */
    private void handleSearchClosed() {
        if (this.searchView.isSearchOpen()) {
            this.view.showReadOnlyView();
        }
    }

    /**
     * Decides from the client type of the client's first person organisation unit, not the one
     * that matches the session unit. It returns false when there is no person or no unit, on
     * SQLException, and on NullPointerException, such as when no client type is found. The
     * NullPointerException case is logged with the person id.
     */
    private boolean isServiceManagement() {
        if (this.person == null)
            return false;
        try {
            List units = new ArrayList(this.person.getPersonOrganisationUnits());
            if (!units.isEmpty()) {
                int clientTypeId = ((PersonOrganisationUnit) units.get(0)).getClientTypeId();
                ClientType clientType = (ClientType) this.clientTypeRepository.filterById(clientTypeId).first();
                return clientType.getCodename().equals("service_management");
            }
        } catch (SQLException e) {
            this.errorReporter.logException(e);
        } catch (NullPointerException e) {
            String message = e.getMessage() + " no client type found for " + this.person.getId();
            this.errorReporter.logException(new Exception(message));
        }
        return false;
    }

    private void showRemoteError(String message) {
        this.view.hideLoading();
        this.view.showError(message, null);
    }

    private void hideLoading() {
        this.view.hideLoading();
    }

    private void onRemoteError(String message, Throwable e) {
        // The throwable is dropped. Only the message is shown, after hiding the loading state.
        this.mainThreadExecutor.runOnMainThread(() -> this.showRemoteError(message));
    }

    /**
     * Ignores the response list and reloads all three states from the local query. This also
     * resets the current collections to the caches, so any search filter in place is dropped. Only
     * hiding the loading state is posted to the main thread.
     */
    private void onRemoteSuccess(List response) {
        try {
            this.loadInstances();
        } catch (SQLException e) {
            this.errorReporter.logException(e);
        }
        this.publishInstances();
        this.adapter.refreshData();
        this.mainThreadExecutor.runOnMainThread(this::hideLoading);
    }

    /**
     * Puts back the full lists from the last query, so the next filter starts from them and not
     * from a previous search result.
     */
    private void restoreCollections() {
        this.newInstances = this.newInstancesCache;
        this.activeInstances = this.activeInstancesCache;
        this.archivedInstances = this.archivedInstancesCache;
    }

    public void attachSearchView(MaterialSearchView searchView) {
        this.searchView = searchView;
        this.searchView.setOnSearchViewListener(this);
    }

    @Override
    public boolean canGoBack() {
        // Back navigation depends only on READ_ONLY_ACCESS being granted. checkEmergencyAdmission
        // uses the same check.
        return this.permissions.isGranted(FeatureFlags.READ_ONLY_ACCESS);
    }

    @Override
    public void addInstance() {
        errorReporter.logEvent("Body_Map_Add_Clicked");
        // Both here and on the next line the view is cast to Context, so the view implementation
        // must be a Context.
        ServicesListIntent intent = new ServicesListIntent((Context) view, person, "skin", -100);
        ((Context) view).startActivity(intent);
    }

    @Override
    public void attach(SkinInstanceView view, SkinInstanceViewerIntent intent, MaterialSearchView searchView) {
        this.view = view;
        this.personId = intent.getClientId();
        this.readOnly = intent.isReadOnly();
        this.adapter.setPresenter(view);
        view.setListAdapter(this.adapter);
        this.loadAll();
        this.publishInstances();
        this.initFilters();
        this.loadFilterOptions();
        this.updateView();
        this.checkEmergencyAdmission();
        showAddButtonIfAllowed();
        this.attachSearchView(searchView);
        eventBus.register(this);
    }

    @Override
    public void detach() {
        eventBus.unregister(this);
    }

    @Override
    public void toggleFilters() {
        this.adapter.toggleExpand();
        this.view.setFilterEnabled(this.adapter.isExpanded());
    }

    /**
     * Each query starts again from the cached full lists. For example, typing "he" and then "hee"
     * filters the full data both times and not the "he" result.
     */
    @Override
    public void search(String searchText) {
        this.restoreCollections();
        this.newInstances = this.filterInstances(this.newInstances, searchText);
        this.activeInstances = this.filterInstances(this.activeInstances, searchText);
        this.archivedInstances = this.filterInstances(this.archivedInstances, searchText);
        this.publishInstances();
    }

    @Override
    public void onSearchViewShown() {
        this.showScreen();
    }

    // Delivered by the event bus on the main thread
    public void onEventMainThread(RefreshEvent event) {
        refresh();
    }

    @Override
    public void refresh() {
        // Online, it starts a forced sync. Offline, it sends a string resource message through the
        // same error path as a failed sync.
        if (networkMonitor.isConnected()) {
            startRemoteSync(true);
        } else {
            onRemoteError(view.getContext().getString(2131953078), null);
        }
    }

    public boolean isEmergencyAdmission() {
        // This also stores the found unit, or null, in the personOrganisationUnit field as a side
        // effect.
        this.personOrganisationUnit = this.findPersonOrganisationUnit(this.person);
        return this.personOrganisationUnit != null && "emergency_admission".equals(this.personOrganisationUnit.getState());
    }

    public void showAddButtonIfAllowed() {
        // The add button needs ADD_SKIN_INSTANCE granted and READ_ONLY_ACCESS not granted.
        if (permissions.isGranted(FeatureFlags.ADD_SKIN_INSTANCE) && !permissions.isGranted(FeatureFlags.READ_ONLY_ACCESS))
            view.showAddButton();
    }

    @Override
    public void onSearchViewClosed() {
        this.handleSearchClosed();
    }
}
