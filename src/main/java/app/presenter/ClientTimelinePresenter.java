/*
 * Drives one client's timeline screen. start stores the view and client, creates a request id and
 * may start the chat launcher. It then queues a forced remote fetch of interactions and passes the
 * client's large and default photo URLs to the view. Results come back through
 * onInteractionsLoaded and onAlarmCountChanged. These build coloured summary text and record
 * whether each section was empty, and updateViewState combines the two flags. subscribe reads the
 * view and client, so it must follow start; unsubscribe and cancelJobs undo the bus registration
 * and the tagged jobs.
 */
package app.presenter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.apache.commons.collections4.CollectionUtils;
import app.interaction.InteractionFactory;
import app.progress.ProgressIndicator;
import app.util.Session;

import androidx.core.content.ContextCompat;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import events.SyncEvent;

import de.greenrobot.event.EventBus;

import ui.views.InteractionView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientInteractionsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.timeline.TimelineIntent;

import app.forms.NetworkUtils;

public class ClientTimelinePresenter {

    private final Session session;
    private final EventBus presenterRegistry;
    private final ProvidedServiceCollection dataStore;
    private final JobManager jobManager;
    private final ProgressIndicator router;
    private final ChatLauncher reloader;

    private String requestId;
    private Person client;
    private InteractionView view;

    /**
     * Both flags start false, so updateViewState clears the list until both callbacks have
     * reported empty results.
     */
    private boolean noAlarms;
    private boolean noInteractions;

    public ClientTimelinePresenter(Session session, EventBus registry,
                                   ProvidedServiceCollection store,
                                   JobManager jobManager,
                                   ProgressIndicator router,
                                   ChatLauncher reloader) {

        this.session = session;
        this.presenterRegistry = registry;
        this.dataStore = store;
        this.jobManager = jobManager;
        this.router = router;
        this.reloader = reloader;
    }

    private void updateViewState() {
        // Content is shown only when both sections are empty; any non-empty section clears the
        // list instead.
        if (noAlarms && noInteractions) {
            view.showContent();
        } else {
            view.clearList();
        }
    }

    private void showAlarmSummary(Collection interactions) {
        String dataTextPrefix = view.getContext().getString(R.string.alarm);
        SpannableStringBuilder summary = new SpannableStringBuilder();

        // The prefix stays the whole text unless at least one interaction has alarms, in which
        // case appendAlarmDetails rebuilds the summary.
        summary.append(dataTextPrefix);

        Collection<Interaction> alarmList = filterWithAlarms(interactions);

        if (CollectionUtils.isNotEmpty(alarmList)) {
            appendAlarmDetails(dataTextPrefix, summary, alarmList);
        }

        view.showDetails(summary);
    }

    private void appendOverflowCount(String dataTextPrefix,
                                     SpannableStringBuilder summary,
                                     int interactionCount) {

        int foregroundColor = ContextCompat.getColor(view.getContext(), R.color.grey_dud);
        ForegroundColorSpan highlightAlarms = new ForegroundColorSpan(foregroundColor);
        // Only the interactions beyond the first three are counted: 5 interactions give a plural
        // label for 2, shown on a new line.
        String countLabel = view
                .getContext()
                .getResources()
                .getQuantityString(R.plurals.plurals_more_notes, interactionCount - 3,
                        interactionCount - 3);
        summary.append(String.format("\n%s", countLabel));
        // The span starts just after the prefix, so only the overflow line is grey.
        summary.setSpan(highlightAlarms, dataTextPrefix.length(), summary.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void appendAlarmDetails(String dataTextPrefix,
                                    SpannableStringBuilder summary,
                                    Collection alarmList) {

        int numberOfAlarms = alarmList.size();
        int foregroundColor = getAlarmColor(alarmList);
        ForegroundColorSpan highlightAlarms = new ForegroundColorSpan(foregroundColor);
        String resultsLabel = String.format("\n%s ", view.getContext().getString(R.string.results));
        String previewText = dataTextPrefix + resultsLabel;
        String plurality = view
                .getContext()
                .getResources()
                .getQuantityString(R.plurals.plurals_care_note_alarms, numberOfAlarms,
                        numberOfAlarms);
        // Clearing the builder first lets the summary be rebuilt as prefix, newline, results
        // label, then the count. The span colours only the count: 2 alarm interactions give the
        // plural label for 2 in the alarm colour.
        summary.clear();
        summary.append(previewText);
        summary.append(plurality);
        summary.setSpan(highlightAlarms, previewText.length(), summary.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int getAlarmColor(Collection alarmList) {
        int foregroundColor;

        // Returns peach as soon as any interaction's highest alarm has the state "alarm",
        // otherwise grey. Every item's getHighestAlarm result is dereferenced, so a null there
        // throws.
        for (Object item : alarmList) {
            Interaction actual = (Interaction) item;

            if (actual.getHighestAlarm()
                    .getState()
                    .equals("alarm")) {
                foregroundColor = ContextCompat.getColor(view.getContext(), R.color.peach);
                return foregroundColor;
            }
        }

        foregroundColor = ContextCompat.getColor(view.getContext(), R.color.grey);
        return foregroundColor;
    }

    private Collection filterWithAlarms(Collection interactions) {
        Collection alarms = new ArrayList();

        // Keeps interactions whose alarm collection is non-empty; CollectionUtils treats a null
        // collection as empty, so those are dropped.
        for (Object item : interactions) {
            Interaction interaction = (Interaction) item;

            if (CollectionUtils.isNotEmpty(interaction.getAlarms())) {
                alarms.add(interaction);
            }
        }

        return alarms;
    }

    /**
     * The large photo URL goes to showStatus and the default one to showMessage; both cast the
     * photo map entry to Photo.
     */
    private void loadLargePhoto() {
        String url = ((Photo) client.getPhoto().get("large")).getUrl();
        view.showStatus(url);
    }

    private void loadDefaultPhoto() {
        String url = ((Photo) client.getPhoto().get("default")).getUrl();
        view.showMessage(url);
    }

    private void loadDetails() {
        // Only the interactions fetch is queued here; data points are fetched only in refreshData.
        loadInteractions();
        loadLargePhoto();
        loadDefaultPhoto();
        updateViewState();
    }

    private void loadDataPoints() {
        GetRemoteDataAbstractJob job = new GetRemoteClientDataPointsJob(client.getId());
        // Both remote fetches, here and in loadInteractions, call forceRun before queueing.
        job.forceRun();
        jobManager.addJobInBackground(job);
    }

    private void loadInteractions() {
        // The query is scoped by the session's organisation unit, the client id and today's date
        // from TimeAdapter.
        GetRemoteDataAbstractJob<Interaction> job =
                new GetRemoteClientInteractionsJob(
                        session.getOrganisationUnit().getId(),
                        client.getId(),
                        TimeAdapter.currentDate()
                );

        job.forceRun();
        jobManager.addJobInBackground(job);
    }

    private void showInteractionSummary(int interactionCount) {
        String dataTextPrefix = view.getContext().getString(R.string.note);
        SpannableStringBuilder summary = new SpannableStringBuilder();

        summary.append(dataTextPrefix);

        // Only counts above three add a line; counts from 1 to 3 show the note prefix alone.
        if (interactionCount > 3) {
            appendOverflowCount(dataTextPrefix, summary, interactionCount);
        }

        view.showNotes(summary);
    }

    /**
     * Must run before subscribe and before any other method that reads view, client or requestId.
     */
    public void start(InteractionView view, TimelineIntent request) {
        this.view = view;
        client = request.getClient();
        requestId = UUID.randomUUID().toString();

        // The chat launcher starts only for timelines opened from login.
        if (request.isFromLogin()) {
            reloader.start();
        }

        loadDetails();
    }

    public void cancelJobs() {
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
    }

    public void goBack() {
        router.dismiss();
    }

    public void openClient() {
        view.showPerson(client);
    }

    /**
     * A positive count shows the notes summary and clears noAlarms. Zero or less calls showSaved
     * and sets noAlarms. The combined view state is then recomputed either way.
     */
    public void onAlarmCountChanged(int interactionCount) {
        if (interactionCount > 0) {
            showInteractionSummary(interactionCount);
            noAlarms = false;
        } else {
            view.showSaved();
            noAlarms = true;
        }

        updateViewState();
    }

    public void onEventMainThread(SyncEvent event) {

        // Delivered by EventBus while subscribed. Type 2 shows the empty state and reloads the
        // timeline, type 3 only shows the empty state, and other types are ignored.
        switch (event.getType()) {
            case 2:
                view.showEmpty();
                view.reloadTimeline();
                break;

            case 3:
                view.showEmpty();
                break;

            default:
                break;
        }
    }

    public void openDataPoints() {
        view.showDuePerson(client, TimeAdapter.currentDate());
    }

    public void openDataPointsOn(Date date) {
        view.showDuePerson(client, date);
    }

    public void openInteractions() {
        view.showPersonDate(client, TimeAdapter.currentDate());
    }

    /**
     * A non-empty collection builds the alarm summary and clears noInteractions. An empty or null
     * one shows the no-interactions state and sets the flag.
     */
    public void onInteractionsLoaded(Collection interactions) {
        if (CollectionUtils.isNotEmpty(interactions)) {
            showAlarmSummary(interactions);
            noInteractions = false;
        } else {
            view.showNoInteractions();
            noInteractions = true;
        }

        updateViewState();
    }

    public void openCarePlan() {
        view.showCarer(client);
    }

    public void openDiary() {
        view.showDate(TimeAdapter.currentDate());
    }

    public void createNote() {

        try {
            // Both the refresh and the codename query sit inside the try, so an SQLException from
            // either is rethrown as an unchecked RuntimeException.
            client.refresh();
            ProvidedService service = (ProvidedService) dataStore.whereCodename("note").first();

            // The spinner appears when the job starts. On a result, the spinner is dismissed and
            // the new interaction opens for this client.
            JobCallback callback = new JobCallback() {

                @Override
                public void onStarted() {
                    router.showSpinner(R.string.alert_loading);
                }

                @Override
                public void onResult(Object result) {
                    handleInteraction((Interaction) result);
                }

                public void handleInteraction(Interaction interaction) {
                    router.dismiss();
                    view.showInteraction(interaction, client);
                }
            };

            InteractionFactory factory = new InteractionFactory(session.getOrganisationUnit().getId(),
                    client,
                    service,
                    TimeAdapter.currentDate(),
                    null,
                    callback);

            // The factory runs inside an AsyncJob on the job manager, and its result reaches the
            // callback above.
            jobManager.addJobInBackground(new AsyncJob(factory));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void unsubscribe() {
        presenterRegistry.unregister(this);
    }

    public void refreshData() {

        // When there is no network, no job is queued; the view shows the empty state and the
        // no-network error instead.
        if (NetworkUtils.hasInternetCapability(view.getContext())) {
            loadInteractions();
            loadDataPoints();
        } else {
            view.showEmpty();
            view.showError(view.getContext()
                    .getString(R.string.no_network_connection), null);
        }
    }

    public void subscribe() {
        // Registers without first checking isRegistered, so calling subscribe twice without
        // unsubscribe in between makes EventBus throw.
        presenterRegistry.register(this);
        view.showTitlePerson(requestId, client);
        view.showSubtitlePerson(requestId, client);
    }
}
