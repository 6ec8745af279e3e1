/*
 * Runs the login and logout flows for a user session. handleAuthResponse cancels when the
 * X-Server-Time header lies outside a 30-minute window around the device clock. Otherwise it
 * stores the mapped organisation units and checks the person, certificate and carer role. It then
 * saves locale, permissions and mobile preferences into the UserSession and lets the user pick an
 * organisation before reporting success through a SessionCallback. logout cancels queued jobs
 * first. Only in the cancel callback does it clear session state, queue device-token removal and
 * server logout jobs, and post a LogoutEvent on the EventBus.
 */
package jaldatia;

import callbacks.Callback;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.greenrobot.event.EventBus;
import com.google.gson.JsonObject;

import app.dialog.OrganisationPicker;

import events.LogoutEvent;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.mapper.OrganisationUnitMapper;
import app.mapper.PersonTransformer;

import app.session.UserSession;

import retrofit2.Response;

import app.keystore.KeyStoreCertificateChecker;

import app.util.FileUploadCache;
import app.util.ModelContext;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.business.notifications.DeleteDeviceTokenJob;
import uk.co.elladex.carerapp.business.notifications.PostDeviceTokenJob;
import uk.co.elladex.carerapp.business.LocaleManager;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.SessionPermissionsApi;
import uk.co.elladex.carerapp.data.api.model.response.AuthResponse;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.ParameterValueFormatter;
import app.forms.SyncService;

public class ServiceFactory {

    private final InteractionListener apiStore;
    private final JobManager jobManager;
    private final LocaleManager permissionsStore;
    private final UserSession personStore;
    private final OrganisationUnitMapper unitMapper;
    private final KeyStoreCertificateChecker settingsStore;
    private final ModelContext logoutController;
    private final OrganisationPicker syncScheduler;
    private final FileUploadCache localeStore;
    private final ChatLauncher deviceTokenStore;
    private final PersonTransformer organisationRepository;
    private final EventBus loginRepository;
    private final ParameterValueFormatter sessionStore;
    private final SyncService clockGuard;

    public ServiceFactory(
                            ModelContext logoutController,
                            EventBus loginRepository,
                            PersonTransformer organisationRepository,
                            OrganisationUnitMapper unitMapper,
                            UserSession personStore,
                            LocaleManager permissionsStore,
                            JobManager jobManager,
                            InteractionListener apiStore,
                            ChatLauncher deviceTokenStore,
                            FileUploadCache localeStore,
                            OrganisationPicker syncScheduler,
                            KeyStoreCertificateChecker settingsStore,
                            SyncService clockGuard,
                            ParameterValueFormatter sessionStore) {
        this.logoutController = logoutController;
        this.loginRepository = loginRepository;
        this.organisationRepository = organisationRepository;
        this.unitMapper = unitMapper;
        this.personStore = personStore;
        this.permissionsStore = permissionsStore;
        this.jobManager = jobManager;
        this.apiStore = apiStore;
        this.deviceTokenStore = deviceTokenStore;
        this.localeStore = localeStore;
        this.syncScheduler = syncScheduler;
        this.settingsStore = settingsStore;
        this.clockGuard = clockGuard;
        this.sessionStore = sessionStore;
    }

    /**
     * True when the response lists at least one active person organisation unit; a null or an
     * empty collection both count as invalid.
     */
    private boolean hasValidPerson(AuthResponse authResponse) {
        return !CollectionUtils.isEmpty(authResponse.getActivePersonOrganisationUnits());
    }

    /**
     * Takes the name of the first unit in iteration order; an empty collection makes next() throw
     * NoSuchElementException.
     */
    private String organisationName(Collection<OrganisationUnit> organisationUnits) {
        return organisationUnits.iterator().next().getOrganisationName();
    }

    /**
     * The LocaleManager resolves the language code to a Locale, and that same Locale is then
     * stored on the session.
     */
    private void applyLocale(String languageCode) {
        Locale locale = permissionsStore.setLocale(languageCode);
        personStore.setLocale(locale);
    }

    /**
     * A certificate is checked only when the response demands one; in that case the key store must
     * hold one from the default issuer.
     */
    private boolean isCertificateValid(AuthResponse authResponse) {
        if (authResponse.isRequiresCertificate()) {
            return settingsStore.hasIssuer(KeyStoreCertificateChecker.DEFAULT_ISSUER);
        }
        return true;
    }

    /**
     * Accepts the server time only if it lies between 30 minutes before and 30 minutes after the
     * device clock; at a device time of 12:00, a header of 12:20 passes and 12:40 fails.
     */
    private boolean isServerTimeWithinWindow(Response response) {
        Date currentDate = TimeAdapter.currentDate();
        return TimeAdapter.isStringBefore(
                        response.headers().get("X-Server-Time"),
                        TimeAdapter.addToDate(currentDate, 30, TimeAdapter.chronounit.MINUTES))
                && TimeAdapter.isStringAfter(
                response.headers().get("X-Server-Time"),
                TimeAdapter.subtractFromDate(currentDate, 30, TimeAdapter.chronounit.MINUTES));
    }

    private boolean isCarer(Person person) {
        return person.isCarer();
    }

    /**
     * Converts the response's full organisation unit list, not only the active ones.
     */
    private Collection mapOrganisations(AuthResponse authResponse) {
        return unitMapper.toDomainList(authResponse.getOrganisationUnits());
    }

    /**
     * Saves each unit and collects its id in iteration order; handleAuthResponse attaches these
     * ids to the API person.
     */
    private List saveUnitsAndGetIds(Collection<OrganisationUnit> organisationUnits) {
        List organisationUnitIds = new ArrayList();
        for (OrganisationUnit unit : organisationUnits) {
            unit.save(false);
            organisationUnitIds.add(unit.getId());
        }
        return organisationUnitIds;
    }

    /**
     * Both login paths end here, writing the person, token, all units, the chosen unit and the
     * organisation name.
     */
    private void saveSession(Person person, String accessToken, Collection<OrganisationUnit> organisationUnits, OrganisationUnit organisationUnit, String organisationName) {
        personStore.setPerson(person);
        personStore.setAccessToken(accessToken);
        personStore.setOrganisationUnits(organisationUnits);
        personStore.setOrganisationUnit(organisationUnit);
        personStore.setOrganisationName(organisationName);
    }

    /**
     * Restores synced preferences only when the mobile_app preference object exists and has at
     * least one member.
     */
    private void storeMobileSettings(PersonApi apiPerson) {
        JsonObject preferences = apiPerson.getPreference("mobile_app");
        if (preferences != null && preferences.size() > 0) {
            personStore.getUserSync().restoreSession(preferences);
        }
    }

    private void storePermissions(SessionPermissionsApi permissions) {
        personStore.setCloseWarnings(permissions.isCloseWarnings());
        personStore.setEditCarePlan(permissions.isEditCarePlan());
        personStore.setReadCarePlan(permissions.isReadCarePlan());
        personStore.setViewHandovers(permissions.isViewHandovers());
        personStore.setCustomerSupport(permissions.isCustomerSupport());
        personStore.setViewMessages(permissions.isViewMessages());
        personStore.setReadableServiceIds(permissions.getReadableServiceIds());
        personStore.setEditBodymap(permissions.isEditBodymap());
        personStore.setEditClosedInteractions(permissions.isEditClosedInteractions());
        personStore.setViewSexAtBirth(permissions.isViewSexAtBirth());
    }

    private void schedulePostDeviceToken() {
        jobManager.addJobInBackground(new PostDeviceTokenJob());
    }

    /**
     * Logs the milliseconds since the last-seen time, skipped when that time is 0 or less; last
     * seen at 1000 and now 61000 gives logged_in_for of 60000.
     */
    private void trackLoggedInDuration() {
        if (personStore.getLastSeenTime() > 0) {
            apiStore.logEvent("Logout_with_time", new androidx.core.util.Pair<>("logged_in_for", String.valueOf((System.currentTimeMillis() - personStore.getLastSeenTime()))));
        }
    }

    /**
     * With more than one unit the picker is shown, and login finishes only when the user chooses
     * one; otherwise the first unit is used at once, and an empty collection throws at next().
     */
    private void selectOrganisation(PersonApi apiPerson, Collection<OrganisationUnit> organisationUnits, Person person, String organisationName, Callback callback) {
        if (organisationUnits.size() > 1) {
            syncScheduler.showOrganisations(new ArrayList(organisationUnits),
                                            organisationUnit ->
                                                    finishLogin(person, apiPerson, organisationUnits, organisationName, callback, organisationUnit)
            );
        } else {
            saveSession(person, apiPerson.getAuthToken(), organisationUnits, organisationUnits.iterator().next(), organisationName);
            schedulePostDeviceToken();
            callback.run();
        }
    }

    private void finishLogin(Person person, PersonApi apiPerson, Collection<OrganisationUnit> organisationUnits, String organisationName, Callback callback, OrganisationUnit selectedOrganisation) {
        saveSession(person, apiPerson.getAuthToken(), organisationUnits, selectedOrganisation, organisationName);
        schedulePostDeviceToken();
        callback.run();
    }

    /**
     * Notifies analytics of the login, then reports success; a forced password change is requested
     * only for non-LDAP accounts.
     */
    private void completeLogin(SessionCallback sessionCallback, PersonApi apiPerson) {
        apiStore.onLoggedIn();
        sessionCallback.onSuccess(apiPerson.isForcePasswordChange() && !apiPerson.getLdap());
    }

    public void handleAuthResponse(Response response, SessionCallback sessionCallback) {
        // A server time outside the window ends the flow with onCancelled before anything is
        // stored.
        if (!isServerTimeWithinWindow(response)) {
            sessionCallback.onCancelled();
            return;
        }

        AuthResponse authResponse = (AuthResponse) response.body();
        PersonApi apiPerson = authResponse.getPerson();
        // Units are mapped and saved before any validation, so a response rejected below has still
        // written its units.
        Collection organisationUnits = mapOrganisations(authResponse);
        apiPerson.setOrganisationUnitIds(saveUnitsAndGetIds(organisationUnits));

        Person person = organisationRepository.fromApi(apiPerson);
        // Each failed check reports its own string resource id through onError and stops; the
        // person is not saved on these paths.
        if (!hasValidPerson(authResponse)) {
            sessionCallback.onError(2131952833);
            return;
        }
        if (!isCertificateValid(authResponse)) {
            sessionCallback.onError(2131951754);
            return;
        }
        if (!isCarer(person)) {
            sessionCallback.onError(2131953124);
            return;
        }

        // From here the login is accepted; the organisation choice that follows may wait for user
        // input.
        applyLocale(person.getLanguage());
        person.save(false);
        storePermissions(authResponse.getPermissions());
        storeMobileSettings(apiPerson);
        selectOrganisation(apiPerson, organisationUnits, person, organisationName(organisationUnits),
                           () -> completeLogin(sessionCallback, apiPerson));
    }

    /**
     * Cancels every job tagged remote, db or sync (ANY matches a job having at least one of them),
     * then runs finishLogout from the cancel callback, so clean-up starts only after cancellation
     * completes.
     */
    public void logout(String deviceToken) {
        jobManager.cancelJobsInBackground(result -> finishLogout(deviceToken, result), TagConstraint.ANY, "remote", "db", "sync");
    }

    /**
     * Clears both session stores first. It then queues the token deletion and logout jobs,
     * notifies the model context, clears the upload cache, cancels the sync job and stops chat.
     * LogoutEvent is posted last, so subscribers see a cleared session.
     */
    private void finishLogout(String deviceToken, CancelResult cancelResult) {
        personStore.resetSession();
        sessionStore.clear();

        // Queued after the cancellation has finished, so these jobs are not removed by it.
        jobManager.addJobInBackground(new DeleteDeviceTokenJob(deviceToken));
        jobManager.addJobInBackground(new AuthLogoutJob());
        logoutController.onUserChanged();
        localeStore.clearCache();
        clockGuard.cancelJob();
        trackLoggedInDuration();
        deviceTokenStore.stop();
        loginRepository.post(new LogoutEvent());
    }

}
