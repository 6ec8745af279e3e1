/*
 * Wraps the injected UserSession and keeps nothing of its own besides it and the app resources,
 * which it uses for the server endpoints. Many methods are aliases returning another method's
 * result. A change to a base getter such as getUser, getOrganisationUnit, getAccessToken or
 * getApiDomain therefore reaches all its aliases. The sign-in checks build on one another:
 * isLoggedIn needs a person and isAuthenticated, and isAuthenticated needs a non-empty token that
 * isSessionExpired does not flag. The server address changes only through setHost, which
 * setServerSlug and setServerId both end in.
 */
package app.util;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import app.forms.StringUtils;
import app.session.UserSession;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.UserSessionState;

/**
 * The signed-in session as the rest of the app reads it: the person, the chosen organisation unit,
 * the access token, the API domain, the locale, the remote feature flags and the permission and
 * lock state. Every value lives in UserSession's stored entries and is read from there on each
 * call, so a value written through UserSession is seen here at once. Several UserSession accessors
 * carry names unrelated to the entry their field is bound to in AppModule; the comments below name
 * the entry each one reads.
 */
public class Session {

    private final UserSession preferences;
    /**
     * Used only for the endpoint arrays and templates in getApiDomain and setServerId.
     */
    private final Resources resources;

    public Session(UserSession preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    // The signed-in person, read from the "current-user" entry.

    public Person getUser() {
        // Base getter for the signed-in person. getCurrentUser, getCarer, getPerson,
        // getCurrentPerson and getClient all return this same person, and hasPerson is false while
        // none is stored.
        return preferences.getPerson();
    }

    public Person getCurrentUser() {
        return getUser();
    }

    public Person getCarer() {
        return getUser();
    }

    public Person getPerson() {
        return getUser();
    }

    public Person getCurrentPerson() {
        return getUser();
    }

    public Person getClient() {
        return getUser();
    }

    public boolean hasPerson() {
        return getUser() != null;
    }

    // The organisation unit chosen at sign-in, read from the "organisation-unit" entry.

    public OrganisationUnit getOrganisationUnit() {
        // Base getter for the chosen unit. getOrgUnit through getPasswordPolicy, currentUser
        // included, all return this one object, and each caller reads a different part of it.
        return preferences.getOrganisationUnit();
    }

    public OrganisationUnit getOrgUnit() {
        return getOrganisationUnit();
    }

    public OrganisationUnit getCurrentOrganisationUnit() {
        return getOrganisationUnit();
    }

    public OrganisationUnit getCurrentUnit() {
        return getOrganisationUnit();
    }

    public OrganisationUnit getOrganisation() {
        return getOrganisationUnit();
    }

    public OrganisationUnit currentUser() {
        return getOrganisationUnit();
    }

    /**
     * In single-resident mode the unit stands for the one resident the device serves.
     */
    public OrganisationUnit getCurrentResident() {
        return getOrganisationUnit();
    }

    public boolean hasCurrentResident() {
        return getOrganisationUnit() != null;
    }

    /**
     * The unit's own settings: sort order, care home flag and client status labels.
     */
    public OrganisationUnit getSettings() {
        return getOrganisationUnit();
    }

    /**
     * The unit carries the minimum password strength its users must meet.
     */
    public OrganisationUnit getPasswordPolicy() {
        return getOrganisationUnit();
    }

    public Collection<OrganisationUnit> getOrganisationUnits() {
        // Every unit stored for the user, unlike the single chosen unit above.
        return preferences.getOrganisationUnits();
    }

    /**
     * The "organisation-name" entry (UserSession's language code accessor).
     */
    public String getOrganisationName() {
        return preferences.getLanguageCode();
    }

    // The access token handed out at sign-in.

    public String getAccessToken() {
        // Base token getter; getAuthToken and getSessionToken return the same value.
        return preferences.getAccessToken();
    }

    public String getAuthToken() {
        return getAccessToken();
    }

    public String getSessionToken() {
        return getAccessToken();
    }

    /**
     * True while an access token is stored and the server has not rejected it.
     */
    public boolean isAuthenticated() {
        // Example: a stored token with the rejection flag false gives true. The same token after
        // the server rejects it gives false, and so does an empty token.
        return StringUtils.isNotEmpty(getAccessToken()) && !isSessionExpired();
    }

    public boolean isLoggedIn() {
        // A token alone is not enough: without a stored person this is false.
        return hasPerson() && isAuthenticated();
    }

    /**
     * Marks the stored token as valid again, or as rejected by the server (signed out), in the
     * "is-token-outdated" entry (UserSession's photo consent accessor).
     */
    public void setLoggedIn(boolean loggedIn) {
        // Stored inverted. setLoggedIn(true) writes false to the rejection flag, which makes
        // isSessionExpired false, and with a token present isAuthenticated becomes true.
        preferences.setPhotoConsent(!loggedIn);
    }

    public boolean isActive() {
        return isLoggedIn();
    }

    /**
     * True once the server has rejected the token; the user must sign in again.
     */
    public boolean isSessionExpired() {
        return preferences.hasPhotoConsent();
    }

    /**
     * True while the permissions are being fetched again after the server reported them outdated:
     * the "has-outdated-permissions" entry (UserSession's calls accessor).
     */
    public boolean isLoading() {
        return preferences.isCallsEnabled();
    }

    /**
     * True once the first download after sign-in has completed: the "is-initial-request-completed"
     * entry (UserSession's email accessor).
     */
    public boolean isDataLoaded() {
        return preferences.isEmailEnabled();
    }

    /**
     * Removes the signed-in user's stored entries (person, token, units, permissions).
     */
    public void clearUserData() {
        preferences.clearAll();
    }

    public void clearSessionState() {
        preferences.getSessionState().reset();
    }

    /**
     * Reads the per-user state again from storage, dropping what is held in memory.
     */
    public void refresh() {
        preferences.getSessionState().reload();
    }

    public void refreshSession() {
        refresh();
    }

    /**
     * The next number for a sync request: each request the device sends carries the device id and
     * a counter that grows by one per request, kept in the "sync-request-counter-id" entry
     * (UserSession's page index accessor).
     */
    public synchronized int getUserId() {
        // Being synchronized keeps two threads on one Session from reading the same counter and
        // returning the same number. Example: a stored 41 becomes 42, which is saved and returned;
        // the next call returns 43.
        int next = preferences.getPageIndex() + 1;
        preferences.setPageIndex(next);
        return next;
    }

    // The API domain: the server the app talks to, kept in the "api-domain" entry (UserSession's
    // device id accessor).

    /**
     * The stored domain, or the first production endpoint when none has been chosen.
     */
    public String getApiDomain() {
        // The fallback is not stored. It is worked out again on every call until setHost writes a
        // domain.
        String domain = preferences.getDeviceId();
        if (StringUtils.isEmpty(domain)) {
            return String.format(resources.getString(R.string.endpointPlainTemplate),
                    resources.getStringArray(R.array.productionEndpoints)[0]);
        }
        return domain;
    }

    public String getBaseUrl() {
        return getApiDomain();
    }

    public String getServerUrl() {
        return getApiDomain();
    }

    public String getServerSlug() {
        return getApiDomain();
    }

    /**
     * An empty slug (no endpoint matched) leaves the domain as it is.
     */
    public void setServerSlug(String slug) {
        // Goes through setHost, so a non-empty slug is trimmed and loses its trailing slashes
        // before it is stored.
        if (StringUtils.isNotEmpty(slug)) {
            setHost(slug);
        }
    }

    /**
     * Points the app at the given server. A trailing slash is dropped, since the API paths are
     * appended after a slash of their own.
     */
    public void setHost(String host) {
        // Example: "  abc/// " trims to "abc///", and the loop then strips every trailing slash to
        // leave "abc".
        String domain = host.trim();
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        preferences.setDeviceId(domain);
    }

    /**
     * Picks a server from the endpoint list by its position in R.array.endpointNames. Ids outside
     * the formatted endpoints (the local, custom and Heroku entries) leave the domain as it is.
     */
    public void setServerId(int serverId) {
        String[] names = resources.getStringArray(R.array.endpointNames);
        // The last three names are excluded. Example: with 10 names, ids 0 to 6 are accepted,
        // while 7, 8, 9 or any negative id return without a change.
        if (serverId < 0 || serverId >= names.length - 3) {
            return;
        }
        String[] production = resources.getStringArray(R.array.productionEndpoints);
        boolean isProduction = false;
        // A name counts as production when it equals any entry of the production list. The loop
        // keeps going after a match, which does not change the result.
        for (String name : production) {
            if (name.equals(names[serverId])) {
                isProduction = true;
            }
        }
        // Production names use the plain template and all others the test template. The formatted
        // result is then trimmed and stored by setHost.
        String template = isProduction ? resources.getString(R.string.endpointPlainTemplate)
                : resources.getString(R.string.endpointTestTemplate);
        setHost(String.format(template, names[serverId]));
    }

    // Locale and language.

    public Locale getLocale() {
        return preferences.getLocale();
    }

    /**
     * The two-letter language of the stored locale, or null when no locale is stored.
     */
    public String getLanguageCode() {
        Locale locale = getLocale();
        return locale == null ? null : locale.getLanguage();
    }

    public String getLanguage() {
        return getLanguageCode();
    }

    // Remote feature flags, kept by name in the "remote-feature-flags" entry (UserSession's last
    // seen map accessors, which read the keys back as strings).

    public HashMap<String, Boolean> getFeatureFlags() {
        return preferences.getLastSeenMap();
    }

    public void setFeatureFlags(HashMap<String, Boolean> flags) {
        // The raw cast lets the flag map reach a setter declared with a different map type. Under
        // Java's erasure it converts nothing at run time.
        preferences.setLastSeenMap((HashMap) flags);
    }

    // The services the user may read, kept in the "readable-service-ids" entry (UserSession's
    // client ids accessors).

    /**
     * An empty list when nothing has been stored yet.
     */
    public ArrayList<Integer> getServiceIds() {
        ArrayList<Integer> ids = preferences.getClientIds();
        // A stored null becomes a new empty list that is never saved, so adding to it changes
        // nothing stored. The three aliases below return the same list.
        return ids == null ? new ArrayList<>() : ids;
    }

    public ArrayList<Integer> serviceIds() {
        return getServiceIds();
    }

    public ArrayList<Integer> serviceIdList() {
        return getServiceIds();
    }

    public ArrayList<Integer> getNourishServiceIds() {
        return getServiceIds();
    }

    // Permissions granted at sign-in, each stored by UserSession's permission setters into a
    // field whose older accessor is named after something else.

    public boolean isCareEnabled() {
        // Each permission getter returns its stored flag as it is, without checking the token or
        // the sign-in state.
        return preferences.isDarkModeEnabled();
    }

    public boolean isSexEnabled() {
        return preferences.isDebugMode();
    }

    public boolean canSaveClosedAlarms() {
        return preferences.isTutorialSeen();
    }

    public boolean hasPendingMessages() {
        return preferences.isOfflineMode();
    }

    public boolean isHandoverRequired() {
        return preferences.isLocationEnabled();
    }

    /**
     * The handover covers the hours of the user's handover timeframe after sign-in; once they have
     * passed since the login time (the "user-login-time" entry, UserSession's last seen time), it is
     * complete.
     */
    public boolean isHandoverComplete() {
        long since = System.currentTimeMillis() - preferences.getLastSeenTime();
        // The L suffix makes the multiplication long, so large hour counts do not overflow int.
        // Example: a timeframe of 8 needs 28,800,000 ms since sign-in, so 7 hours 59 minutes gives
        // false and 8 hours gives true.
        return since >= getHandoverSettings().getHandoverTimeframe() * 3600000L;
    }

    /**
     * The per-user settings synced with the server, holding the handover timeframe in hours.
     */
    public UserSessionState getHandoverSettings() {
        return preferences.getCurrentUserData();
    }

    public UserSessionState getLookbackSettings() {
        return getHandoverSettings();
    }

    /**
     * The "has-only-one-client" entry (UserSession's SMS accessor).
     */
    public boolean isSingleClient() {
        return preferences.isSmsEnabled();
    }

    public boolean isSingleResident() {
        return isSingleClient();
    }

    /**
     * The strength score of the user's current password, checked against the unit's minimum: the
     * "minimum_password_strength" entry (UserSession's theme index accessor).
     */
    public int getPasswordStrength() {
        return preferences.getThemeIndex();
    }

    // The PIN, which also unlocks the app after the auto-lock and allows signing in offline; set or
    // not in the "is-pin-set" entry (UserSession's terms accessors).

    public boolean requiresPin() {
        // True whenever the is-pin-set entry is not TRUE, including when it was never written.
        return !isLockEnabled();
    }

    public void isPinSaved(boolean saved) {
        preferences.setTermsAccepted(saved);
    }

    public boolean isLockEnabled() {
        // Boolean.TRUE.equals turns a missing entry into false instead of failing on unboxing.
        // isOfflineEnabled returns the same value, so offline sign-in is available exactly when a
        // PIN is set.
        return Boolean.TRUE.equals(preferences.getTermsAccepted());
    }

    public boolean isOfflineEnabled() {
        return isLockEnabled();
    }

    /**
     * True when the user signed in with Microsoft and so has no password of their own here: the
     * "is-ms-auth-used" entry (UserSession's notification prompt accessors).
     */
    public boolean isSsoLogin() {
        // A missing entry reads as false, so the user counts as a password user until
        // setSsoLogin(true) is stored.
        return Boolean.TRUE.equals(preferences.hasNotificationPrompted());
    }

    public void setSsoLogin(boolean ssoLogin) {
        preferences.setNotificationPrompted(ssoLogin);
    }

    // Network state, from the platform's connectivity service.

    public boolean isConnected() {
        // Comes from the session state object held by UserSession, not from a stored entry.
        // isOnline and isRefreshEnabled return this value, and isOffline returns its negation.
        return preferences.getSessionState().isNetworkAvailable();
    }

    public boolean isOnline() {
        return isConnected();
    }

    public boolean isOffline() {
        return !isConnected();
    }

    public boolean isRefreshEnabled() {
        return isConnected();
    }
}
