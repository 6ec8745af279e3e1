/*
 * Runs the remote person-preferences job after attach has queued it, posting a status string
 * first. The job object is created along with the table and receives the application through
 * inject.
 */
package app.sync;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.session.di.ApiSyncer;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemotePersonPreferencesJob;

public class PersonPreferencesTable extends SyncTask {
    private final GetRemotePersonPreferencesJob personPreferencesJob = new GetRemotePersonPreferencesJob();

    public PersonPreferencesTable(InteractionListener listener, Provider provider) {
        super(listener, provider);
    }

    private void runPersonPreferencesJob() {
        try {
            status.onIdChanged(R.string.fetching_preferences);
            personPreferencesJob.onJobStarted();
        } catch (Throwable throwable) {
            // Any failure from the job is replaced by a RuntimeException with no message or cause.
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer syncer, SettingsListener listener, int jobIndex) {
        super.attach(syncer, listener, jobIndex);
        runOnScheduler(()-> runPersonPreferencesJob());
    }

    /**
     * Forwards the application to the job instance that runPersonPreferencesJob later starts.
     */
    public void inject(CarerApplication carerApplication) {
        this.personPreferencesJob.inject(carerApplication);
    }
}
