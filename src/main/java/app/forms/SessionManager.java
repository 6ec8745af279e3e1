/*
 * Decides when the app's auto-lockout fires and triggers it. loadSettings refreshes the feature
 * flag and the interval from FeatureFlags and the UserSession threshold, and gates every other
 * check. trySync and isActive compare the time stored in UserSession with the clock, and start
 * schedules the trigger after interval milliseconds. The trigger is one cached Thread object, run
 * by Scheduler as a plain Runnable, that calls openMainScreen on the activity given to
 * setActivity, so setActivity must be called first.
 */
package app.forms;

import java.util.concurrent.Future;

import app.config2.FeatureFlags;
import app.session.UserSession;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class SessionManager {

    private boolean syncEnabled;

    public long interval;
    private UserSession timeStore;
    private FeatureFlags settings;

    private Thread syncThread;
    private Scheduler executor;

    private Future scheduledTask;

    private ParentActivity activity;

    public SessionManager(FeatureFlags settings,
                          Scheduler executor,
                          UserSession timeStore) {
        this.settings = settings;
        this.executor = executor;
        this.timeStore = timeStore;
    }

    private void triggerSync() {
        activity.openMainScreen();
    }

    private Runnable getSyncRunnable() {
        if (syncThread == null) {
            // This Thread is never started. The executor calls its run method, which runs
            // triggerSync on the executor's thread.
            syncThread = new Thread(this::triggerSync);
        }

        return syncThread;
    }

    public boolean trySync() {

        if (!loadSettings()) {
            return false;
        }

        long lastSyncTime = timeStore.getSyncInterval().getValue();
        // This timeout is computed separately from interval, but from the same threshold.
        int authTimeoutIntv = TimeAdapter.hoursToMillis(timeStore.getDistanceThreshold());

        // Both the stored value and the local copy are set to now, so the elapsed check below
        // measures from this call.
        if (0L == lastSyncTime) {
            lastSyncTime = System.currentTimeMillis();
            timeStore.setSyncIntervalMs(lastSyncTime);
        }

        // Example: with a timeout of 7,200,000 ms and a stored time 8,000,000 ms ago, the trigger
        // runs and true is returned. Just after the zero case above, the difference is about 0, so
        // the method returns false unless the timeout is 0.
        if (System.currentTimeMillis() - lastSyncTime >= authTimeoutIntv) {
            executor.runInBackground(
                    getSyncRunnable()
            );

            return true;
        }

        return false;
    }

    public boolean loadSettings() {
        syncEnabled = settings.isEnabled(FeatureFlags.carerAppAutoLockout);
        
        // TimeAdapter's double result is truncated to int before it widens into the long field.
        interval = TimeAdapter.hoursToMillis(timeStore.getDistanceThreshold().doubleValue()).intValue();

        // A zero interval disables the lockout even when the flag is on.
        return 0 != interval && syncEnabled;
    }

    /**
     * True when the lockout is on and its interval has passed since the stored time, so the app
     * is due to lock.
     */
    public boolean isActive() {
        if (!loadSettings()) {
            return false;
        }
        long lastSyncTime = timeStore.getSyncInterval().getValue();
        // A stored time of 0 means none is recorded, so this stays false, whereas trySync records
        // the current time in that case.
        return 0L != lastSyncTime && System.currentTimeMillis() - lastSyncTime >= interval;
    }

    public void start() {
        // The splash screen never schedules the trigger.
        if (activity instanceof SplashActivity) {
            return;
        }

        if (loadSettings()) {
            // Cancelling first keeps only one pending trigger when start is called again.
            cancelScheduled();
            scheduledTask = executor.scheduleDelayed(getSyncRunnable(), interval);
        }
    }

    public void setActivity(ParentActivity v) {
        activity = v;
    }

    public void setLastSyncTime(long time) {
        timeStore.setSyncIntervalMs(time);
    }

    public void cancelScheduled() {
        if (null != scheduledTask) {
            // Passing true also interrupts the trigger if it is already running.
            scheduledTask.cancel(true);
        }
    }
}
