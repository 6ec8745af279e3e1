/*
 * Runs the remote instance job as a scheduled sync step, but only when the bodyMapInstances
 * feature flag was enabled at construction. attach registers this object on the event bus before
 * scheduling, so ProgressUpdate events update the status text while the step runs. The step always
 * unregisters when it finishes, whether the job ran, was skipped or failed.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.session.di.ApiSyncer;

import de.greenrobot.event.EventBus;

import events.ProgressUpdate;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;

public class SkinConditionsTable extends SyncTask {
    private final EventBus listener;

    private final GetRemoteNourishInstanceJob instanceJob = new GetRemoteNourishInstanceJob();
    /**
     * The flag is read once in the constructor, so a change to the flag after construction does
     * not affect this instance.
     */
    private final boolean runOnStart;

    public SkinConditionsTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider,
            FeatureFlags featureFlags,
            EventBus eventBus
    ) {
        super(reporter, schedulerProvider);
        this.listener = eventBus;
        this.runOnStart = featureFlags.isEnabled(FeatureFlags.bodyMapInstances);
    }

    private void startInstanceJob() {
        try {
            // The status message is shown even when the flag is off and the job is skipped.
            status.onIdChanged(R.string.sync_message_skin_conditions);
            // The instance job only runs when its feature flag is enabled
            if (runOnStart) {
                instanceJob.onJobStarted();
            }
        } catch (Throwable e) {
            throw new RuntimeException();
        } finally {
            // Stop receiving progress updates once this step has run.
            listener.unregister(this);
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        // Registration must come before scheduling, or progress events posted while the job runs
        // would be missed.
        listener.register(this);
        runOnScheduler(this::startInstanceJob);
    }

    public void inject(CarerApplication context) {
        instanceJob.inject(context);
    }

    public void onEventMainThread(ProgressUpdate message) {
        // A count of 3 and a total of 10 give the text "Missing Interactions 3 of 10".
        String text = "Missing Interactions " + message.getCount() + " of " + message.getTotal();
        status.onLanguageChanged(text);
    }
}
