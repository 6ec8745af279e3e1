/*
 * Holds the current UserSessionState in memory, keeps a JSON copy in a PrefsStore and queues an
 * EditMeJob carrying it. On construction it loads the state and registers with the EventBus. Each
 * SessionUpdatedEvent then saves the state synchronously and queues the job, which reports back
 * through onError and onSuccess. restoreSession replaces the state from JSON, and clearUserData
 * resets it to a fresh one.
 */
package app.session;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import app.events.SessionUpdatedEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

import network.callback.PostDataJobCallback;

import app.analytics.InteractionTracker;
import uk.co.elladex.carerapp.business.job.api.EditMeJob;
import uk.co.elladex.carerapp.data.model.UserSessionState;

public class UserSyncManager implements PostDataJobCallback {

    private final EventBus eventBus;
    private final Gson gson;
    private final JobManager jobManager;
    private final PrefsStore prefs;
    private UserSessionState session;

    /**
     * Loads the stored user data and registers for session update events.
     */
    UserSyncManager(EventBus eventBus,
                    Gson gson,
                    JobManager jobManager,
                    PrefsStore prefs) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.jobManager = jobManager;
        this.prefs = prefs;

        // Loading comes before registering, so an event delivered right after registration finds a
        // state to save.
        loadUserData();
        eventBus.register(this);
    }

    private void loadUserData() {
        session = getCurrentUserData();
        // The same EventBus is handed to every state loaded or restored here.
        session.setEventDispatcher(eventBus);
    }

    private void saveUserData() {
        prefs.putStringSync(gson.toJson(getCurrentUserData()));
    }

    /**
     * Queues an EditMeJob that uploads the current user data.
     */
    private void submitEditMeJob() {
        jobManager.addJobInBackground(new EditMeJob(gson.toJson(getCurrentUserData()), this));
    }

    @Override
    public void onError(String message, Throwable error) {
        // Only the message is reported; the Throwable passed in is not attached.
        InteractionTracker.getInstance()
                .recordException(new Throwable(message));
    }

    @Override
    public void onSuccess(Response response) {

    }

    public UserSessionState getCurrentUserData() {
        // A state read from storage or a new default is returned without being kept; loadUserData
        // or restoreSession is what stores it in the field.
        if (session != null) {
            return session;
        } else if (prefs.contains()) {
            return gson.fromJson(prefs.getString(), UserSessionState.class);
        }

        return new UserSessionState();
    }

    public void clearUserData() {
        session = null;
        prefs.clear();
        // The store is cleared with commit first, so the reload finds no entry and starts from a
        // new UserSessionState.
        loadUserData();
    }

    public void restoreSession(com.google.gson.JsonElement jsonElement) {
        session = gson.fromJson(jsonElement, UserSessionState.class);
        session.setEventDispatcher(eventBus);
        saveUserData();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SessionUpdatedEvent sessionUpdatedEvent) {
        saveUserData();
        // Saving before queueing means the stored copy and the job both carry the same in-memory
        // state.
        submitEditMeJob();
    }
}
