/*
 * Queued job that sends a logout request through the injected AuthApi when it runs.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.AuthApi;

import network.callback.JobPriorities;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import uk.co.elladex.carerapp.CarerApplication;

public class AuthLogoutJob extends PostDataAbstractJob {

    public AuthApi authService;

    public AuthLogoutJob() {
        // Uses the same "auth" group and single-instance key as AuthRequestJob, so login and
        // logout jobs run one at a time and do not queue as duplicates.
        super(new Params(JobPriorities.HIGH).groupBy("auth").singleInstanceBy("auth"));
    }

    private void authPersonLogout() throws Exception {
        this.authService.logout().execute();
    }

    public int initialBackoffInMs() {
        return 0;
    }

    /**
     * Initialises the application component first when the service component is absent, since the
     * handleAuthLogoutJob call below needs it.
     */
    public void inject(CarerApplication carerApplication) {
        if (carerApplication.getServiceComponent() == null) {
            carerApplication.initAppComponent();
        }
        carerApplication.getServiceComponent().handleAuthLogoutJob(this);
    }

    public void onAdded() {
    }

    public void onRun() throws Throwable {
        // The request runs synchronously and its response is not inspected.
        authPersonLogout();
    }

    protected void onCancel(int i, Throwable th) {
    }

    protected RetryConstraint shouldReRunOnThrowable(Throwable th, int i, int i2) {
        return null;
    }
}
