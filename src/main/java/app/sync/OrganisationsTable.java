/*
 * Runs the remote organisation job after attach has queued it, posting a status string first. The
 * job object is created along with the table and receives the application through inject.
 */
package app.sync;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.session.di.ApiSyncer;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;

public class OrganisationsTable extends SyncTask {
    private GetRemoteOrganisationJob organisationJob = new GetRemoteOrganisationJob();

    public OrganisationsTable(InteractionListener listener, Provider provider) {
        super(listener, provider);
    }

    private void runOrganisationJob() {
        try {
            status.onIdChanged(R.string.fetching_organisation_details);
            organisationJob.onJobStarted();
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, is replaced by a RuntimeException with no message
            // or cause.
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer syncer, SettingsListener listener, int jobIndex) {
        super.attach(syncer, listener, jobIndex);
        runOnScheduler(()-> runOrganisationJob());
    }

    /**
     * Forwards the application to the job instance that runOrganisationJob later starts.
     */
    public void inject(CarerApplication carerApplication) {
        this.organisationJob.inject(carerApplication);
    }
}
