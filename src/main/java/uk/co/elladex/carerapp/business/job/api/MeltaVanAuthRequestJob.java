/*
 * Logs a user in, either by checking stored credentials or by calling the remote auth API, and
 * reports the outcome through the callback inherited from PostDataAbstractJob. When msAuth or
 * networkOffline is set, onRun only checks the password against the hash found locally by
 * loginName and then by username. Otherwise it sends the normalized username to login, stores the
 * returned auth token, fetches the person's organisation units into that same response body, and
 * queues a SaveCredentialsToDatabaseJob with a freshly salted hash before reporting success. The
 * inject override hands the job to the service component before onRun runs.
 */
package uk.co.elladex.carerapp.business.job.api;

import java.sql.SQLException;

import retrofit2.Response;

import com.birbit.android.jobqueue.Params;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.response.AuthResponse;
import uk.co.elladex.carerapp.data.api.model.response.PersonOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.model.UserCredentials;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;

import androidx.core.util.Pair;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.api.service.PeopleApi;
import app.forms.StringUtils;
import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;
import app.security.PasswordHasher;
import app.session.UserSession;
import app.util.Session;

public class MeltaVanAuthRequestJob extends PostDataAbstractJob<AuthResponse> {

    UserSession preferenceHelper;
    AuthApi authService;
    UserCredentialsQuery userCredentialsCollection;
    PeopleApi peopleService;
    Session session;
    public boolean networkOffline;
    InteractionListener analytics;
    private final String password;
    private final String loginName;
    public boolean msAuth;
    private final String username;

    public MeltaVanAuthRequestJob(final String loginName,
                                 final String username,
                                 final String password,
                                 final PostDataJobCallback callback,
                                 final Boolean networkOffline,
                                 boolean msAuth) {
        // All auth jobs share the "auth" group, so they run one at a time, and singleInstanceBy
        // keeps at most one such job waiting in the queue.
        super(new Params(JobPriorities.HIGH).groupBy("auth").singleInstanceBy("auth"));

        this.loginName = loginName;
        this.username = username;
        this.password = password;
        // The Boolean argument is unboxed here, so passing null throws a NullPointerException from
        // the constructor.
        this.networkOffline = networkOffline;
        this.msAuth = msAuth;
        setPostDataJobCallback(callback);
    }

    /**
     * Each branch reports exactly one outcome: no stored record gives the offline error, a
     * matching hash gives success with a null response, so success handlers must cope with no
     * body, and a mismatch gives an error plus an analytics event carrying the stored username.
     * getUserCredentials is called again in each branch, so each call queries the database afresh.
     */
    private void checkUserCredentialsIfSavedLocally() throws SQLException {
        if (getUserCredentials() == null) {
            callOnError(getApplicationContext().getString(R.string.logging_in_offline_error));
        } else if (PasswordHasher.verify(password, getUserCredentials().getPassword())) {
            callOnSuccess(null);
        } else {
            callOnError(getApplicationContext().getString(R.string.login_failed_password_lookup));
            analytics.trackEvent("password_management_failed_login",
                    new Pair("Username = ", getUserCredentials().getUsername()));
        }
    }

    /**
     * The plain endpoint is used when the session already has a current user; otherwise the call
     * passes the username and the token just returned by login. The fetched units are written into
     * the login response body, so the later callOnSuccess hands them to the caller along with the
     * person.
     */
    private void getAndSetPersonOrganisationUnits(final String username,
                                                  final Response<AuthResponse> response) throws Exception {
        final PersonApi personApi = response.body().getPerson();
        Response<PersonOrganisationUnitResponse> personOrganisationsResponse = null;
        if (session.getCurrentUser() != null) {
            personOrganisationsResponse = ApiResponseUtils.executeRequest(
                    peopleService.getPersonOrganisationUnitStates(personApi.getId()));
        } else {
            personOrganisationsResponse = ApiResponseUtils.executeRequest(
                    peopleService.getPersonOrganisationUnitStatesWithKeys(personApi.getId(),
                            username, personApi.getAuthToken()));
        }
        response.body().setPersonOrganisationUnits(personOrganisationsResponse.body().getPersonOrganisationUnits());
    }

    /**
     * Tries loginName first and falls back to username; returns null when neither has a stored
     * record.
     */
    private UserCredentials getUserCredentials() throws SQLException {
        UserCredentials userCredentials = userCredentialsCollection.findByUsername(loginName);
        if (userCredentials == null) {
            userCredentials = userCredentialsCollection.findByUsername(username);
        }
        return userCredentials;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handleMeltaVanAuthRequestJob(this);
    }

    @Override
    public int initialBackoffInMs() {
        // Base delay that PostDataAbstractJob passes to its exponential backoff for network
        // errors.
        return 200;
    }

    @Override
    public void onRun() throws Throwable {
        // msAuth and offline logins take the same local-only path and make no network call.
        if (this.msAuth) {
            checkUserCredentialsIfSavedLocally();
        } else if (networkOffline) {
            checkUserCredentialsIfSavedLocally();
        } else {
            // Only the login call gets the normalized name; the organisation unit lookup and the
            // saved credentials use the raw username.
            final String usernameLong = StringUtils.normalize(username);
            try {
                Response<AuthResponse> response =
                        authService.login(usernameLong, password).execute();
                if (response.isSuccessful()) {
                    // The token is stored before the organisation units are fetched, so it stays
                    // stored even if that fetch then fails and the catch below reports an error.
                    preferenceHelper.setAccessToken(response.body().getPerson().getAuthToken());
                    getAndSetPersonOrganisationUnits(username, response);
                    // Saving runs as a separate background job; a new salt is generated for each
                    // successful login, so the stored hash changes every time.
                    jobManager.addJobInBackground(new SaveCredentialsToDatabaseJob(username,
                            PasswordHasher.hash(password, PasswordHasher.generateSalt())));
                    callOnSuccess(response);
                } else {
                    callOnError(apiResponseHelper.parseErrorBody(response.errorBody()));
                }
            } catch (Throwable e) {
                callOnErrorWithThrowable(apiResponseHelper.getErrorMessage(e), e);
            }
        }
    }
}
