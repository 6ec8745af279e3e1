/*
 * Runs the loading sequence behind the welcome screen and tells a WelcomeView where to go next.
 * start stores the view and queues a background login job; the job's callback posts progress text,
 * and its error path shows a retry dialog that calls start again. Navigation waits for a sync
 * status event with status 2, delivered on the main thread while registered. That event refreshes
 * the session, may queue a message fetch, and then opens the PIN screen, queues a local handover
 * load, or picks the timeline or login screen. The handover job's callback chooses between the
 * main screen and that same timeline or login choice.
 */
package uk.co.elladex.carerapp.ui.welcome;

import app.util.Session;

import common.ErrorDialog;
import common.WelcomeView;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.UUID;

import app.config2.FeatureFlags;

import events.SyncStatusEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalHandoverJob;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.PersonItemsPair;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This class perform the required actions to load the app data
 */
public class WelcomePresenter {

    private final EventBus eventBus;
    private final JobManager jobManager;
    private final Session session;
    private final PersonQuery personQuery;
    private final ErrorDialog errorDialog;
    private final Scheduler scheduler;
    private final FeatureFlags featureFlags;
    /**
     * Set only by start; every callback touches it, so start must run before any job or event
     * reaches this presenter.
     */
    private WelcomeView view;
   private StatusLabelSource statusLabelSource;

   WelcomePresenter(EventBus eventBus, JobManager jobManager, Session session, PersonQuery personQuery, ErrorDialog errorDialog, Scheduler scheduler, FeatureFlags featureFlags, StatusLabelSource statusLabelSource) {
      this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.session = session;
        this.personQuery = personQuery;
        this.errorDialog = errorDialog;
        this.scheduler = scheduler;
        this.featureFlags = featureFlags;
      this.statusLabelSource = statusLabelSource;
    }

    /**
     * The error callback is attached before the job is queued so that failures go to onLoginError;
     * the job's id is the session's organisation unit id.
     */
    private void login() {
        GetRemoteDataAbstractJob loginJob = new LoginJob(
                createLoginCallback(),
                session.getOrganisationUnit().getId()
        );
        loginJob.setErrorCallback((t, e) -> onLoginError(t, e));
        jobManager.addJobInBackground(loginJob);
    }

    /**
     * onIdChanged resolves a string resource id through the view, while onLanguageChanged passes
     * its text unchanged; both end up in the login message template.
     */
    private SettingsListener createLoginCallback() {
        return new SettingsListener() {
            @Override
            public void onIdChanged(int id) {
                String message = view.getString(id);
                showLoginMessage(message);
            }

            @Override
            public void onLanguageChanged(String language) {
                showLoginMessage(language);
            }
        };
    }

    /**
     * Returns at the first pair whose item collection is non-empty, and a null collection counts
     * as empty; for [pair with no items, pair with one item] it returns true on the second, and an
     * empty list gives false. Every element must be a PersonItemsPair, or the cast throws
     * ClassCastException.
     */
    private boolean hasItems(ArrayList data) {
        for (Object aData1 : data) {
            PersonItemsPair pair = (PersonItemsPair) aData1;
            if (CollectionUtils.isNotEmpty(pair.getItems())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Login is only queued here, and its progress and errors arrive later through callbacks, so
     * the carer details and progress tint are applied straight away.
     */
    private void startLoading() {
        showLoginMessage(view.getString(R.string.message_loading_setting_up));
        login();
        showCarerDetails();
        view.showLoading();
    }

    /**
     * All three must hold: both sync flags enabled and the session reporting its data loaded.
     */
    private boolean canLoadHandover() {
        return
                featureFlags.isEnabled(FeatureFlags.SYNC_LOCAL_DATA) && featureFlags.isEnabled(FeatureFlags.SYNC_REMOTE_DATA) &&
                session.isDataLoaded();
    }

    /**
     * Returns true once the job is queued, so the caller skips openNextScreen and the job's
     * callback decides navigation instead; each load gets a fresh random UUID string.
     */
    private boolean loadHandoverIfAvailable() {
        if (canLoadHandover()) {
            int handoverId = session.getHandoverSettings().getHandoverTimeframe();
            GetLocalDataAbstractJob getLocalDataJob = new GetLocalHandoverJob(null, UUID.randomUUID().toString(), handoverId, null);
            getLocalDataJob.setCallback(this::onHandoverLoaded);
            jobManager.addJobInBackground(getLocalDataJob);
            return true;
        }
        return false;
    }

    /**
     * Restarts the whole sequence with the same view, which resets the loading message and queues
     * a new login job.
     */
    private void retry() {
        start(view);
    }

    private void showError(String title, Throwable e) {
        errorDialog.showError(() -> retry(), title, e);
    }

    private void setFormattedLoadingMessage(String template, String data) {
        String message = String.format(template, data);
        view.setLoadingMessage(message);
    }

    /**
     * The timeline opens only when logged in with the timeline flag on; being logged in with the
     * flag off still leads to the login screen.
     */
    private void openNextScreen() {
        if (session.isLoggedIn() && featureFlags.isEnabled(FeatureFlags.TIMELINE_ENABLED)) {
            Person person = personQuery.findPersonForInstance(session.getOrganisationUnit().getId());
            view.openTimeline(person);
        } else {
            view.showLogin();
        }
    }

    private void onHandoverLoaded(Object dataObj) {
        ArrayList data = (ArrayList) dataObj;
        if (hasItems(data)) {
            view.openMainScreen3();
        } else {
            openNextScreen();
        }
    }

    private void openPinScreen() {
        view.openPinScreen();
    }

    /**
     * Moves to the main thread before building the dialog, because the job may report its failure
     * from a worker thread.
     */
    private void onLoginError(final String t, final Throwable e) {
        scheduler.runOnMainThread(() -> showError(t, e));
    }

    /**
     * Expects the session to hold a carer whose photo map has a "default" entry that is a Photo;
     * otherwise this throws.
     */
    private void showCarerDetails() {
        Person carer = session.getCarer();
        view.setCarerName(carer.getName());
        view.showCarerPhoto(((Photo) carer.getPhoto().get("default")).getUrl());
    }

    /**
     * The template is read on the calling thread; only the formatting and the view update are
     * posted to the main thread. A template with one %s gets joinText in its place.
     */
    private void showLoginMessage(String joinText) {
        String template = view.getString(R.string.message_loading_login);
        scheduler.runOnMainThread(() -> setFormattedLoadingMessage(template, joinText));
    }

    /**
     * Runs only when the messages flag is on and the session has pending messages; forceRun is set
     * before the job is queued.
     */
    private void fetchRemoteMessages() {
        if (featureFlags.isEnabled(FeatureFlags.MESSAGES_ENABLED) && session.hasPendingMessages()) {
            GetRemoteMessagesJob getRemoteMessagesJob = new GetRemoteMessagesJob();
            GetRemoteDataAbstractJob<Message> remoteDataJob = getRemoteMessagesJob;
            remoteDataJob.forceRun();
            jobManager.addJobInBackground(remoteDataJob);
        }
    }

   /**
    * Under EventBus's naming rule this method is delivered on the main thread. Only status 2 is
    * handled, and other values are ignored. The session is refreshed first so that the PIN,
    * data-loaded and login checks read current state. PIN takes priority over the handover load,
    * which takes priority over openNextScreen.
    */
   public void onEventMainThread(SyncStatusEvent event) {
        int status = event.getStatus();

        switch (status) {
            case 2:
                session.refreshSession();
                fetchRemoteMessages();
             statusLabelSource.updateLabels();
                if (featureFlags.isEnabled(FeatureFlags.PIN_ENABLED) && session.requiresPin()) {
                    openPinScreen();
                } else if (!loadHandoverIfAvailable()) {
                    openNextScreen();
                }
                break;
        }
    }

    public void unregister() {
        // Besides stopping event delivery, this also dismisses any error dialog that is showing.
        eventBus.unregister(this);
        errorDialog.dismiss();
    }

    public void register() {
        // Sticky registration immediately delivers the latest SyncStatusEvent already posted, so a
        // sync that finished before this call still leads to navigation.
        eventBus.registerSticky(this);
    }

    public void start(WelcomeView view) {
        this.view = view;
        startLoading();
    }

}
