/*
 * Drives the care plan and supporting documents section of an interaction details screen through
 * InteractionDetailsView callbacks. attach stores the view and interaction, queues a local needs
 * load and, when online, a remote needs fetch whose callback just reloads local needs, then sets
 * the care plan flag, the document count and section visibility. Needs arrive later in
 * onNeedsLoaded, which updates hasNeeds, the needs field and visibility, so the care plan click
 * does nothing until a load returns a non-empty list.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.analytics.InteractionListener;

import app.forms.NetworkUtils;

import app.util.DateFormats;
import app.util.Session;

import androidx.core.util.Pair;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.config2.FeatureFlags;

import org.apache.commons.collections4.CollectionUtils;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.NeedProvidedService;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionDetailsController implements InteractionDetailsActions {
    private final InteractionListener analytics;
    private final FeatureFlags permissions;
    private final JobManager jobManager;
    private final NetworkUtils connectivity;
    private final SyncThrottle syncManager;
    private final Session sessionChecker;
    private final InteractionFooter footer;
    private final InteractionDetailsPresenter presenter;

    private InteractionDetailsView view;
    private NeedQuery needsCollection;
    private NeedProvidedServiceQuery providedServiceCollection;
    private OrganisationTerms navigation;

    // shared state properties
    private boolean hasNeeds;
    private boolean hasFiles;
    private boolean carePlanEnabled = true;
    private Interaction interaction;
    /**
     * Null until the first load callback, then a copy of the loaded needs or an empty list.
     */
    private ArrayList needs;
    private int clientId;

    public InteractionDetailsController(InteractionListener analytics, FeatureFlags permissions, JobManager jobManager, NetworkUtils connectivity, SyncThrottle syncManager, Session sessionChecker, NeedQuery needsCollection, NeedProvidedServiceQuery providedServiceCollection, OrganisationTerms navigation, InteractionFooter footer, InteractionDetailsPresenter presenter) {
        this.analytics = analytics;
        this.permissions = permissions;
        this.jobManager = jobManager;
        this.connectivity = connectivity;
        this.syncManager = syncManager;
        this.sessionChecker = sessionChecker;
        this.needsCollection = needsCollection;
        this.providedServiceCollection = providedServiceCollection;
        this.navigation = navigation;
        this.footer = footer;
        this.presenter = presenter;
    }

    /**
     * Calls countSupportingItems twice, so the file queries run twice; 3 items give " (3)" and 0
     * gives an empty string.
     */
    private String buildCountSuffix() {
        return countSupportingItems() > 0 ? " (" + countSupportingItems() + ")" : "";
    }

    @Override
    public void onCarePlanSummaryClicked() {
        analytics.logEvent("View_Care_Plan_summary_clicked");
        // One need opens its summary directly, several open a list. Nothing opens until at least
        // one need has loaded.
        if (needs == null || needs.isEmpty()) {
            return;
        }
        if (needs.size() > 1) {
            view.openNeedsList(interaction);
        } else {
            // fetchRemoteNeedsDate returns null when no sync date is stored, and that null is
            // passed on to the view.
            view.openNeedSummary((Need) needs.get(0), interaction, fetchRemoteNeedsDate());
        }
    }

    @Override
    public void attach(InteractionDetailsView view, Interaction interaction) {
        this.view = view;
        this.interaction = interaction;
        // Throws if the interaction has no client; the cached id feeds every later job and query.
        clientId = interaction.getClient().getId();
        // refreshView only queues the needs jobs, so the visibility set below can be computed
        // before they report back; onNeedsLoaded recomputes it.
        refreshView();
        updateCarePlanEnabled();
        updateCountFlags();
        updateVisibility();
    }

    private void refreshView() {
        // Hides the care plan summary row until onNeedsLoaded decides whether needs exist.
        view.setLoading(false);
        loadLocalNeeds();
        refreshNeedsRemote();
        // For example, a label "Care plan" gives the title "Care plan summary".
        view.setCareplanSummaryTitle(navigation.getCarePlanLabel() + " summary");
    }

    private void updateCarePlanEnabled() {
        // Enabled only when the CARE_PLAN flag is on and the session is active.
        carePlanEnabled = permissions.isEnabled(FeatureFlags.CARE_PLAN) && sessionChecker.isActive();
        view.setCarePlanEnabled(carePlanEnabled);
    }

    private void loadLocalNeeds() {
        GetLocalDataAbstractJob needsJob = new GetLocalNeedsJob(
                UUID.randomUUID().toString(),
                clientId,
                providedServiceId()
        );
        needsJob.setCallback(this::onLocalNeedsLoaded);
        jobManager.addJobInBackground(needsJob);
    }

    private void refreshNeedsRemote() {
        // Offline, only the local load runs and no remote request is queued.
        if (connectivity.isConnected()) {
            GetRemoteDataAbstractJob<NeedApi> job =
                    new GetRemoteClientNeedsJob(
                            clientId,
                            this::onRemoteNeedsLoaded,
                            providedServiceId()
                    );
            job.forceRun();
            jobManager.addJobInBackground(job);
        }
    }

    @Override
    public void onSupportingDocumentsClicked() {
        // Files are gathered synchronously on the calling thread from database queries.
        ArrayList pfiles = collectSupportingFiles();
        view.showSupportingDocuments(interaction, pfiles);
        analytics.logEvent("Supporting_Documents_Clicked");
    }

    protected int countSupportingItems() {
        // Specification files plus deduplicated need files: 2 specification files and 3 need files
        // give 5; specification files are not checked against need files.
        return interaction.getServiceSpecification().getGenericFiles().size() + collectSupportingFiles().size();
    }

    private ArrayList collectSupportingFiles() {
        // Loads the client's non-archived needs, asks for this provided service's non-deleted
        // links to those need ids, and for each link adds the non-archived files of the needs with
        // the linked id; contains relies on GenericFile equality to skip a file reached through
        // several links.
        ArrayList pfiles = new ArrayList<>();
        try {
            ArrayList needs = loadNeeds();
            ArrayList needIds = toNeedIds(needs);
            NourishQueryBuilder query = providedServiceCollection.forServiceAndNeeds(providedServiceId(), needIds).notDeleted();
            if (query == null) return pfiles;
            for (NeedProvidedService pservice : (Collection<NeedProvidedService>) (Collection) query.all()) {
                for (Need need : (ArrayList<Need>) filterNeedsById(needs, pservice.getNeed().getId())) {
                    for (GenericFile file : need.getGenericFiles()) {
                        if (!file.isArchived() && !pfiles.contains(file)) {
                            pfiles.add(file);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // A SQLException is only printed; files added before it are still returned.
            e.printStackTrace();
        }
        return pfiles;
    }

    private ArrayList toNeedIds(ArrayList list) {
        ArrayList ids = new ArrayList<>();
        for (Need need : (ArrayList<Need>) list) {
            ids.add(need.getId());
        }
        return ids;
    }

    private ArrayList loadNeeds() throws SQLException {
        Collection collection = needsCollection.forClient(clientId).filterArchived(false).all();
        // Null or empty results become a new empty list, otherwise a copy, so callers never get
        // null.
        return (collection == null || collection.size() == 0) ? new ArrayList<Need>() : new ArrayList<>(collection);
    }

    /**
     * Keeps every need whose id matches, so a list repeating an id yields several entries.
     */
    private ArrayList filterNeedsById(ArrayList list, int needId) {
        ArrayList list1 = new ArrayList<>();
        for (Need need : (Collection<Need>) list) {
            if (need.getId() == needId) {
                list1.add(need);
            }
        }
        return list1;
    }

    private void updateCountFlags() {
        hasFiles = countSupportingItems() > 0;
        view.setSupportingDocumentsCount(hasFiles, buildCountSuffix());
    }

    private void updateVisibility() {
        // The section hides only when there are no needs, the care plan is off and there are no
        // files; any one of these keeps it shown.
        if (!hasNeeds && !carePlanEnabled && !hasFiles) {
            view.hideSection();
        } else {
            view.showSection();
        }
    }

    @Override
    public void onSkinInstanceClicked() {
        // With SKIN_INSTANCE off the click is ignored and nothing is logged.
        if (!permissions.isEnabled(FeatureFlags.SKIN_INSTANCE)) {
            return;
        }
        // Opening needs the presenter not read-only and the footer's presenter not locked; only
        // that branch logs the analytics event.
        if (!presenter.isReadOnly() && !footer.getPresenter().isLocked()) {
            view.openSkinInstance(clientId, true);
            analytics.logEventWithProperties("Skin_Instance_clicked", new Pair<>("From", "Interaction"), new Pair<>("Service name", interaction.getServiceName()));
        } else {
            view.showSkinInstance(clientId, true);
        }
    }

    private void onLocalNeedsLoaded(Object added) {
        onNeedsLoaded((Collection) added);
    }

    private void onNeedsLoaded(Collection list) {
        // CollectionUtils.isNotEmpty treats null as empty, so a null result gives false; an
        // inactive session also forces false.
        hasNeeds = CollectionUtils.isNotEmpty(list) && sessionChecker.isActive();
        // setLoading shows the care plan summary row, so the row appears only once needs exist.
        view.setLoading(hasNeeds);
        updateVisibility();
        // When hasNeeds is false this stays empty even if the list had items, which keeps the care
        // plan click inert.
        needs = hasNeeds ? new ArrayList<>(list) : new ArrayList<>();
    }

    private void onRemoteNeedsLoaded(List list) {
        loadLocalNeeds();
    }

    private String fetchRemoteNeedsDate() {
        // The job is built only for its resource type and attributes, the keys of the last-sync
        // lookup; it is never queued and has no callback.
        GetRemoteClientNeedsJob remoteNeedsJob = new GetRemoteClientNeedsJob(clientId, null, providedServiceId());
        Date date = syncManager.getLastSynced(remoteNeedsJob.resourceType(), remoteNeedsJob.resourceAttributes());
        if (date == null) {
            reportMissingDate();
            return null;
        }
        return TimeAdapter.formatDate(date, DateFormats.dateTime);
    }

    private void reportMissingDate() {
        // needs.get(0) holds an item here because this is reached only from the care plan click
        // after its non-empty check; a missing provided service prints as 0.
        String message = String.format("client: %d; need: %d; interaction: %d; provided_service: %d; org_unit: %d.", interaction.getClient().getId(), ((Need) needs.get(0)).getId(), interaction.getId(), providedServiceId(), interaction.getOrganisationUnitId());
        analytics.logError(new Throwable(message));
    }

    private int providedServiceId() {
        // 0 means no provided service and is what the jobs, the file query and the error message
        // receive.
        return interaction.getProvidedService() == null ? 0 : interaction.getProvidedService().getId();
    }

    @Override
    public void refresh() {
        // Reloads the interaction's services, then reruns attach with the current view, repeating
        // every load and flag update.
        interaction.refreshServices();
        attach(view, interaction);
    }
}
