/*
 * Runs the remote relations job after attach has queued it, posting a status string first. The job
 * object is created along with the table and receives the application through inject.
 */
package app.sync;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.session.di.ApiSyncer;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteRelationsJob;

public class RelationsTable extends SyncTask {
    private final GetRemoteRelationsJob relationsJob = new GetRemoteRelationsJob();

    public RelationsTable(InteractionListener listener, Provider provider) {
        super(listener, provider);
    }

    private void runRelationsJob() {
        try {
            status.onIdChanged(R.string.fetching_linked_people);
            relationsJob.onJobStarted();
        } catch (Throwable throwable) {
            // Any failure from the job is replaced by a RuntimeException with no message or cause.
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer syncer, SettingsListener listener, int jobIndex) {
        super.attach(syncer, listener, jobIndex);
        runOnScheduler(()-> runRelationsJob());
    }

    /**
     * Forwards the application to the job instance that runRelationsJob later starts.
     */
    public void inject(CarerApplication carerApplication) {
        this.relationsJob.inject(carerApplication);
    }
}
