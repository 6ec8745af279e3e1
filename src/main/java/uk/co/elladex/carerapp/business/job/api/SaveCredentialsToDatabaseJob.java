/*
 * Stores a login name and an already-hashed password locally once a session token exists, but only
 * while the SAVE_CREDENTIALS_TO_DB feature flag is on. onRun throws while there is no session
 * token, and shouldReRunOnThrowable retries every failure with a backoff and a retry limit of
 * Integer.MAX_VALUE, so the job keeps waiting until a session exists. It requires network, and
 * singleInstanceBy keeps at most one such job waiting.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.UserCredentials;

import app.config2.FeatureFlags;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.session.di.ApiSyncer;
import app.util.ModelContext;
import app.util.Session;

public class SaveCredentialsToDatabaseJob extends BaseApiJob {

    Session session;
    ModelContext dataBaseHelper;
    FeatureFlags featureFlags;
    Provider manageDependenciesProvider;
    private final String hashedPassword;
    private final String loginName;

    public SaveCredentialsToDatabaseJob(final String loginName, final String hashedPassword) {
        super(new Params(JobPriorities.LOW)
                .requireNetwork()
                .groupBy("save-creds-to-db")
                .singleInstanceBy("save-creds-to-db")
                .addTags("save-creds-to-db"));
        this.loginName = loginName;
        this.hashedPassword = hashedPassword;
    }

    private void saveCredentialsToDatabase() {
        // Makes sure the UserCredentials table exists before the write. The login name is
        // lowercased with the default locale, so "AB.Cd" is stored as "ab.cd".
        dataBaseHelper.ensureTable(UserCredentials.class);
        ((ApiSyncer)manageDependenciesProvider.get()).saveStringPair(loginName.toLowerCase(), hashedPassword);
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handleSaveCredentialsToDatabaseJob(this);
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public void onRun() throws Throwable {
        // Throwing here sends the job into shouldReRunOnThrowable, which always schedules another
        // run.
        if (session.getSessionToken() == null) {
            throw new Exception();
        }
        // With the flag off, the run ends normally without saving, so no retry follows.
        if (featureFlags.isEnabled(FeatureFlags.SAVE_CREDENTIALS_TO_DB)) {
            saveCredentialsToDatabase();
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount,
                                                     final int maxRunCount) {
        try {
            // Blocks the job thread for 500 ms before each retry decision; an interruption is only
            // printed and the retry still goes ahead.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Exponential backoff from a 5 s base, growing with the actual run count.
        return RetryConstraint.createExponentialBackoff(runCount, 5000L);
    }

    @Override
    protected int getRetryLimit() {
        // An effectively unbounded limit, so a job with no session token keeps retrying rather
        // than being cancelled.
        return Integer.MAX_VALUE;
    }
}
