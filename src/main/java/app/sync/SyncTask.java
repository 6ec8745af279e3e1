/*
 * Base class for the sync steps. The constructor takes a scheduler from the provider, and attach
 * stores the session, the status listener and the job index that subclasses read inside their
 * scheduled runnables. attach therefore has to run before any runnable that uses these fields is
 * scheduled. runOnScheduler reports scheduling errors before rethrowing them, and isResponseOk
 * turns a non-success response into an exception.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import retrofit2.Response;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;

public abstract class SyncTask {
    final Scheduler scheduler;
    /**
     * These three fields stay unset until attach is called.
     */
    ApiSyncer session;
    SettingsListener status;
    int jobIndex;
    private final InteractionListener errorReporter;

    public SyncTask(InteractionListener reporter, Provider<Scheduler> schedulerProvider) {
        scheduler = schedulerProvider.get();
        errorReporter = reporter;
    }

    /**
     * A scheduling failure is reported to the error reporter and then rethrown unchanged. Only
     * exceptions thrown by the schedule call itself are caught here, not those thrown later by the
     * job.
     */
    public void runOnScheduler(Runnable job) {
        try {
            scheduler.schedule(3, job);
        } catch (Exception e) {
            errorReporter.reportError(e);
            throw e;
        }
    }

    /**
     * A non-success response throws, with the response's string form as its message. A successful
     * response returns false when its body is null, so callers skip saving without failing.
     */
    boolean isResponseOk(Response response) throws NourishRequestException {
        if (!response.isSuccessful()) {
            throw new NourishRequestException(response.toString());
        } else {
            return response.body() != null;
        }
    }

    public void attach(ApiSyncer session, SettingsListener status, int jobIndex) {
        this.session = session;
        this.status = status;
        this.jobIndex = jobIndex;
    }
}
