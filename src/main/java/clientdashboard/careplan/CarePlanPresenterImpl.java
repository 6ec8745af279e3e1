/*
 * Loads a client, builds six care plan sections from the dashboard callbacks plus high risks
 * computed from the client's stored needs, hands them to the adapter and updates the view through
 * the scheduler. attachView must run first, since it sets the view and client every other method
 * reads. Local data is shown at once. Then a needs job runs, its callback queues a forced data
 * points job, and that job's callback rebuilds the sections again. refresh restarts the same chain
 * with the needs job forced.
 */
package clientdashboard.careplan;

import app.analytics.AnalyticsTracker;
import app.session.SessionState;
import app.config2.FeatureFlags;
import base.ActivityHost;
import org.apache.commons.collections4.CollectionUtils;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.RiskAssessment;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import app.forms.ClientDashboardCallbacks;
import app.forms.ReportFetcher;
import app.forms.Scheduler;

public class CarePlanPresenterImpl implements CarePlanPresenter {
    private final PersonQuery clientRepository;

    private Scheduler scheduler;
    private JobManager jobManager;

    private OrganisationTerms organisationTerms;

    // variable that contain data's to show in view
    private CarePlanView view;
    /**
     * Replaced with a new list on every rebuild, and the adapter is given that same list object.
     */
    private ArrayList sections;
    /**
     * Null until attachView loads it, and stays null if the lookup fails or finds no row; refresh
     * and updateView check for that.
     */
    private Person client;
    private final ClientDashboardAdapter adapter;
    private final ClientDashboardCallbacks callbacks;
    private final ReportFetcher navigator;
    private final FeatureFlags featureFlags;
    private final AnalyticsTracker analytics;
    private final NeedQuery needQuery;
    private SessionState sessionState;

    public CarePlanPresenterImpl(PersonQuery clientRepository, ClientDashboardAdapter adapter,
                                 ClientDashboardCallbacks callbacks, JobManager jobManager,
                                 Scheduler scheduler, ReportFetcher navigator, AnalyticsTracker analytics,
                                 NeedQuery need, FeatureFlags featureFlags, SessionState sessionState,
                                 OrganisationTerms organisationTerms) {
        this.clientRepository = clientRepository;
        this.adapter = adapter;
        this.callbacks = callbacks;
        this.jobManager = jobManager;
        this.scheduler = scheduler;
        this.navigator = navigator;
        this.analytics = analytics;
        this.needQuery = need;
        this.featureFlags = featureFlags;
        this.sessionState = sessionState;
        this.organisationTerms = organisationTerms;
    }

    private void addSection(String key, int resId, ArrayList items) {
        sections.add(createSection(key, resId, items));
    }

    /**
     * Builds the single high risks entry: all high risk descriptions, or one "None" entry when
     * there are none. A failed need query gives no entry.
     */
    private ArrayList buildHighRisks() {
        ArrayList references = new ArrayList();
        ArrayList dataPoints = new ArrayList();

        Date lastUpdated = null;
        boolean failed = false;
        // Locks the shared query object so concurrent rebuilds don't use it at the same time.
        synchronized (needQuery) {
            try {
                // Only unarchived needs count; each one may add descriptions and move the date
                // forward.
                for (Need need : needQuery.forClient(client.getId()).filterArchived(false).all()) {
                    lastUpdated = collectRiskAssessments(references, lastUpdated, need);
                }
            } catch (SQLException e) {
                analytics.recordException(e);
                failed = true;
            }
        }
        if (CollectionUtils.isNotEmpty(references)) {
            dataPoints.add(new ClientDataPoint(lastUpdated, 0, references));
        } else if (!failed) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months start at 0, so this is 1 February 2000, keeping the current time of
            // day.
            calendar.set(2000, 1, 1);
            dataPoints.add(new ClientDataPoint(calendar.getTime(), 0, "None"));
        }

        return dataPoints;
    }

    private void loadSections() {
        // Sections are always added in this fixed order, six in all, so the screen order follows
        // these calls.
        sections = new ArrayList();
        addSection("abilities_light", R.string.light_abilities, callbacks.getAbilities(false));
        addSection("allergies_light", R.string.light_allergies, callbacks.getAllergies(false));
        addSection("diet_light", R.string.light_diet, callbacks.getDiet(false));
        // The only section computed here; the others come straight from the callbacks, with false
        // passed to each getter.
        addSection("high_risks_dark", R.string.dark_high_risks, buildHighRisks());
        addSection("intolerances2", R.string.dark_intolerances, callbacks.getIntolerances(false));
        addSection("medical_conditions2", R.string.dark_medical_conditions, callbacks.getMedicalConditions(false));

        adapter.setItems(sections);
    }

    /**
     * The job's result list is ignored; the sections are rebuilt from what the callbacks and local
     * queries now return.
     */
    private void onDataLoaded(List list) {
        refreshView();
    }

    private void refreshView() {
        // The callbacks get the current client before any section getter is called on them.
        callbacks.setClient(client);

        loadSections();

        // View updates are posted through the scheduler rather than run directly, since this path
        // is also reached from job callbacks.
        scheduler.post(this::updateView);
    }

    private void loadClient(int clientId) {
        try {
            // On an SQLException the stack trace is printed and client keeps its previous value,
            // which is null on the first call.
            client = (Person) clientRepository.whereId(clientId).first();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void loadDataPoints(boolean forceUpdate) {
        GetRemoteDataAbstractJob job = new GetRemoteClientDataPointsJob(client.getId());

        // True from the refresh path and from the needs callback; the first load in attachView
        // passes false to the needs job.
        if (forceUpdate) {
            job.forceRun();
        }

        job.setCallback(this::onDataLoaded);
        jobManager.addJobInBackground(job);
    }

    private void loadNeeds(boolean forceUpdate) {
        final GetRemoteNeedsJob job = new GetRemoteNeedsJob();
        job.setClientIds(client.getId());
        // Archived needs are fetched too; buildHighRisks filters them out locally.
        job.setIncludeArchived(true);

        if (forceUpdate) {
            job.forceRun();
        }

        job.setCallback(this::onNeedsLoaded);
        jobManager.addJobInBackground(job);
    }

    private void onNeedsLoaded(List list) {
        // Data points are always fetched with force after needs arrive, whatever flag the needs
        // job had, so the sections rebuild after both downloads.
        loadDataPoints(true);
    }

    private void updateView() {
        // After a failed client load nothing here hides the loading indicator.
        if (client != null) {
            view.hideLoading();

            view.stopRefreshing();
            view.notifyDataChanged();

            // loadSections adds six sections each time, so this holds whenever sections have been
            // built.
            if (sections.size() != 0)
                view.hideEmptyText();
        }
    }

    @Override
    public void generateCarePlan() {
        analytics.trackEvent("Care_Plan_Generated");
        // The view must also implement ActivityHost, or this cast throws ClassCastException.
        navigator.requestReport((ActivityHost) view, client);
    }

    @Override
    public void refresh() {
        // With no client there is nothing to reload, so the refresh indicator is stopped and the
        // method returns.
        if (client == null) {
            view.stopRefreshing();
            return;
        }
        loadNeeds(true);
    }

    @Override
    public void attachView(CarePlanView view, ClientDashboardIntent intent) {
        this.view = view;
        // Clears any empty message and shows loading before the blocking client lookup.
        view.hideEmptyText();

        view.showLoading();

        loadClient(intent.getClientId());
        if (client == null) {
            // On a failed lookup the view stays in its loading state and no jobs are queued.
            return;
        }

        // Runs before setAdapter and the first rebuild, so view holders created later get this
        // date.
        applyCarePlanDates();

        view.showClient(client);
        view.setAdapter(adapter);

        // Shows locally stored data first, then queues the remote needs download.
        refreshView();
        loadNeeds(false);
        view.setCareplanSummaryTitle(organisationTerms.getCarePlanLabel() + " summary");
    }

    @Override
    public boolean isCarePlanGenerationEnabled() {
        return featureFlags.isEnabled(FeatureFlags.CARE_PLAN_GENERATION);
    }

    protected Date collectRiskAssessments(ArrayList references, Date lastUpdated, Need need) {
        if (CollectionUtils.isNotEmpty(need.getRiskAssessments())) {
            for (RiskAssessment riskAssessment : need.getRiskAssessments()) {
                // The risk score is likelihood times impact; 3 × 4 = 12 counts as high, 3 × 3 = 9
                // does not. Archived assessments are skipped.
                if (!riskAssessment.isArchived() && riskAssessment.getLikelihood() * riskAssessment.getImpact() >= 12) {
                    references.add(riskAssessment.getDescription());

                    // The date is set from the need's update time whenever none is held yet or
                    // this assessment was updated after the held date.
                    if (lastUpdated == null || lastUpdated.before(riskAssessment.getUpdatedAt()))
                        lastUpdated = need.getUpdatedAt();
                }
            }
        }
        // Returned so the caller can carry the date across needs.
        return lastUpdated;
    }

    protected CarePlanSection createSection(String key, int resId, ArrayList items) {
        // The key becomes the section's title and the resolved string resource its summary; needs
        // an attached view.
        return new CarePlanSection(key, view.getString(resId), items);
    }

    protected void applyCarePlanDates() {
        // The stored date is read and then cleared for this client, so it applies to this attach
        // only.
        java.util.Date date = sessionState.getCarePlanDate(client.getId());
        sessionState.resetCarePlanDates(client.getId());
        adapter.setDate(date);
    }

}
