/*
 * Gathers a signed-in user's stored state behind typed getters and setters: tokens, ids, flags,
 * the person, organisation units and sync times. Each item lives in its own injected PrefsStore or
 * typed preference. Objects are saved as Gson JSON and parsed again on each read, so nothing is
 * cached in this class. resetSession and clearAll wipe most entries and then the sync manager's
 * user data, while a few settings survive. Several fields are written by more than one setter, so
 * a setter can change what a differently named getter returns.
 */
package app.session;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import app.analytics.InteractionTracker;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.UserSessionState;
import com.google.gson.reflect.TypeToken;

public class UserSession {

    private final PrefsStore prefsAccessToken;
    private final PrefsStore prefsDeviceId;
    private final BooleanPreference prefsRemindersEnabled;
    private final BooleanPreference prefsSyncEnabled;
    private final BooleanPreference prefsDarkModeEnabled;
    private final BooleanPreference prefsLocationEnabled;
    private final BooleanPreference prefsPushEnabled;
    private final BooleanPreference prefsOfflineMode;
    private final BooleanPreference prefsAutoSync;
    private final BooleanPreference prefsTutorialSeen;
    private final BooleanSettingMap prefsVisibility;
    private final PrefsStore prefsLocale;
    private final PrefsStore prefsCurrentOrganisation;
    private final PrefsStore prefsPerson;
    private final BooleanPreference prefsSmsEnabled;
    private final BooleanPreference prefsCallsEnabled;
    private final BooleanPreference prefsEmailEnabled;
    private final BooleanPreference prefsPhotoConsent;
    private final PrefsStore prefsRefreshToken;
    private final PrefsStore prefsLanguageCode;
    private final PrefsStore prefsClientIds;
    private final PrefsStore prefsLastSeenIds;
    private final PrefsStore prefsTokenType;
    private final LongPreference prefsLastSeenTime;
    private final IntSetting prefsPageIndex;
    private final PrefsStore prefsOrganisationUnits;
    private final UserSyncManager userSync;
    private final Gson gson;
    private final PrefsStore prefsSessionToken;
    private final PrefsStore prefsClientSecret;
    private final SessionState sessionState;
    private final DoubleSetting prefsLocationUpdateInMeters;
    private final BooleanPreference prefsOnboarding;

    private final BooleanPreference prefsNotificationPrompted;
    private final BooleanPreference prefsTermsAccepted;
    /**
     * Written by setSyncIntervalMs and returned whole by getSyncInterval; the time that
     * getLastSyncAt reads lives in prefsSyncInterval instead.
     */
    private LongPreference lastSyncAt;
    /**
     * Holds the value getLastSyncAt returns. setLastSyncTimeIfUnset writes it only while it is
     * unset, and clearLastSync or clearAll unset it.
     */
    private LongPreference prefsSyncInterval;
    private final IntSetting prefsThemeIndex;
    private BooleanPreference hasSeenIntro;
    private final BooleanPreference lastDebugMode;

    public UserSession(PrefsStore prefsAccessToken, PrefsStore prefsDeviceId,
                       BooleanPreference prefsRemindersEnabled,
                       BooleanPreference lastDebugMode,
                       BooleanPreference prefsSyncEnabled,
                       BooleanPreference prefsDarkModeEnabled, BooleanPreference prefsLocationEnabled,
                       BooleanPreference prefsPushEnabled,
                       BooleanPreference prefsOfflineMode, BooleanPreference prefsAutoSync,
                       BooleanPreference prefsTutorialSeen,
                       BooleanSettingMap prefsVisibility, PrefsStore prefsLocale,
                       PrefsStore prefsCurrentOrganisation,
                       PrefsStore prefsPerson, BooleanPreference prefsSmsEnabled,
                       BooleanPreference prefsCallsEnabled,
                       BooleanPreference prefsEmailEnabled, BooleanPreference prefsPhotoConsent,
                       PrefsStore prefsRefreshToken,
                       PrefsStore prefsLanguageCode, PrefsStore prefsClientIds, PrefsStore prefsLastSeenIds,
                       PrefsStore prefsTokenType,
                       LongPreference prefsLastSeenTime, IntSetting prefsPageIndex,
                       PrefsStore prefsOrganisationUnits,
                       UserSyncManager userSync, Gson gson, PrefsStore prefsSessionToken,
                       PrefsStore prefsClientSecret,
                       SessionState sessionState, DoubleSetting prefsLocationUpdateInMeters,
                       BooleanPreference prefsOnboarding,
                       LongPreference lastSyncAt, LongPreference syncInterval,
                       IntSetting prefsThemeIndex,
                       BooleanPreference hasSeenIntro, BooleanPreference notificationPrompted,
                       BooleanPreference termsAccepted) {

        // The parameters come in a different order from the fields, with lastDebugMode fourth.
        // UserSessionFactory.newInstance passes its arguments in this parameter order, so any
        // reordering must change both together.
        this.prefsAccessToken = prefsAccessToken;
        this.prefsDeviceId = prefsDeviceId;
        this.prefsRemindersEnabled = prefsRemindersEnabled;
        this.prefsSyncEnabled = prefsSyncEnabled;
        this.prefsDarkModeEnabled = prefsDarkModeEnabled;
        this.prefsLocationEnabled = prefsLocationEnabled;
        this.prefsPushEnabled = prefsPushEnabled;
        this.prefsOfflineMode = prefsOfflineMode;
        this.prefsAutoSync = prefsAutoSync;
        this.prefsTutorialSeen = prefsTutorialSeen;
        this.prefsVisibility = prefsVisibility;
        this.prefsLocale = prefsLocale;
        this.prefsCurrentOrganisation = prefsCurrentOrganisation;
        this.prefsPerson = prefsPerson;
        this.prefsSmsEnabled = prefsSmsEnabled;
        this.prefsCallsEnabled = prefsCallsEnabled;
        this.prefsEmailEnabled = prefsEmailEnabled;
        this.prefsPhotoConsent = prefsPhotoConsent;
        this.prefsRefreshToken = prefsRefreshToken;
        this.prefsLanguageCode = prefsLanguageCode;
        this.prefsClientIds = prefsClientIds;
        this.prefsLastSeenIds = prefsLastSeenIds;
        this.prefsTokenType = prefsTokenType;
        this.prefsLastSeenTime = prefsLastSeenTime;
        this.userSync = userSync;
        this.prefsPageIndex = prefsPageIndex;
        this.prefsOrganisationUnits = prefsOrganisationUnits;
        this.gson = gson;
        this.prefsSessionToken = prefsSessionToken;
        this.prefsClientSecret = prefsClientSecret;
        this.sessionState = sessionState;
        this.prefsLocationUpdateInMeters = prefsLocationUpdateInMeters;
        this.prefsOnboarding = prefsOnboarding;
        this.lastSyncAt = lastSyncAt;
        this.prefsSyncInterval = syncInterval;
        this.prefsThemeIndex = prefsThemeIndex;
        this.hasSeenIntro = hasSeenIntro;
        this.lastDebugMode = lastDebugMode;
        this.prefsNotificationPrompted = notificationPrompted;
        this.prefsTermsAccepted = termsAccepted;
    }

    private Person parsePerson(String cached) {
        try {
            // Any exception Gson throws, such as one for malformed JSON, is caught below and
            // becomes a null result.
            Person user = gson.fromJson(cached, Person.class);
            return user;
        } catch (Exception e) {
            // The report appends the stored text, read and decrypted again from prefsPerson, to
            // the original error message.
            Exception exception = new Exception(e.toString() + "user: " + prefsPerson.getString());
            InteractionTracker.getInstance().recordException(exception);
        }
        return null;
    }

    public Boolean getTermsAccepted() {
        return prefsTermsAccepted.get();
    }

    public boolean isVisibleFor(int type) {
        // A type with no entry counts as visible. Example: with {2=false}, type 2 is hidden and
        // type 5 is shown.
        Boolean value = prefsVisibility.get().get(type);
        return value == null ? true : value;
    }

    public boolean hasPhotoConsent() {
        return prefsPhotoConsent.get();
    }

    public String getAccessToken() {
        return prefsAccessToken.getString();
    }

    public Locale getLocale() {
        // Without the key this returns null rather than a default locale; the stored form is the
        // JSON written by setLocale.
        if (prefsLocale.contains()) {
            return gson.fromJson(prefsLocale.getString(), Locale.class);
        }
        return null;
    }

    public synchronized Person getPerson() {
        // Each getString call decrypts again. An entry that exists but fails isNotEmpty is
        // reported as an error; like a missing or unparseable entry, it yields null.
        if (prefsPerson.contains()) {
            if (StringUtils.isNotEmpty(prefsPerson.getString())) {
                return parsePerson(prefsPerson.getString());
            } else {
                InteractionTracker.getInstance().recordException(new Exception("user is empty"));
                return null;
            }
        }
        return null;
    }

    public OrganisationUnit getOrganisationUnit() {
        // There is no presence check: when the stored text is null, Gson returns null, so callers
        // may get a null unit.
        return gson.fromJson(prefsCurrentOrganisation.getString(),
                OrganisationUnit.class);
    }

    public Collection getOrganisationUnits() {
        Collection<OrganisationUnit> organisationUnits;
        // Null or empty text yields a new empty list rather than null; the text is read and
        // decrypted up to three times in this method.
        if (prefsOrganisationUnits.getString() == null ||
                prefsOrganisationUnits.getString().isEmpty()) {
            return new ArrayList();
        }
        Type collectionType = new TypeToken<Collection<OrganisationUnit>>() {
        }.getType();
        // Gson builds a concrete list for the Collection type. Malformed JSON throws here, because
        // there is no catch.
        organisationUnits = gson.fromJson(prefsOrganisationUnits.getString(), collectionType);

        return organisationUnits;
    }

    public void resetSession() {
        // The in-memory session state is reset before the stored entries are cleared.
        getSessionState().reset();
        clearAll();
    }

    public void clearAll() {
        // clearAll leaves the device id, locale, SMS flag, theme index and debug-mode flag in
        // place, so they survive a reset.
        prefsAccessToken.clear();
        prefsRemindersEnabled.clear();
        prefsAutoSync.clear();
        prefsVisibility.clear();
        prefsSyncEnabled.clear();
        prefsDarkModeEnabled.clear();
        prefsLocationEnabled.clear();
        prefsPushEnabled.clear();
        prefsOfflineMode.clear();
        prefsTutorialSeen.clear();
        prefsPerson.clear();
        prefsCurrentOrganisation.clear();
        prefsCallsEnabled.clear();
        prefsEmailEnabled.clear();
        prefsPhotoConsent.clear();
        prefsRefreshToken.clear();
        prefsLanguageCode.clear();
        prefsClientIds.clear();
        prefsLastSeenIds.clear();
        prefsTokenType.clear();
        prefsLastSeenTime.clear();
        prefsPageIndex.clear();
        prefsOrganisationUnits.clear();
        prefsSessionToken.clear();
        prefsClientSecret.clear();
        prefsLocationUpdateInMeters.clear();
        prefsOnboarding.clear();
        lastSyncAt.clear();
        prefsSyncInterval.clear();
        hasSeenIntro.clear();
        prefsNotificationPrompted.clear();
        prefsTermsAccepted.clear();
        // Runs last: the sync manager drops its in-memory state, clears its own store and reloads,
        // which leaves a fresh empty state.
        userSync.clearUserData();
    }

    public void clearLastSync() {
        // Unsets the value getLastSyncAt reads, so the next setLastSyncTimeIfUnset call writes
        // again.
        prefsSyncInterval.clear();
    }

    public void setDeviceId(String deviceId) {
        // The string setters here use putStringAsync, which encrypts the value and saves it in the
        // background; a null removes the entry.
        prefsDeviceId.putStringAsync(deviceId);
    }

    public void setDistanceThreshold(Double meters) {
        prefsLocationUpdateInMeters.set(meters);
    }

    public void setAccessToken(String accessToken) {
        prefsAccessToken.putStringAsync(accessToken);
    }

    public void setRemindersEnabled(boolean enabled) {
        prefsRemindersEnabled.set(enabled);
    }

    public void setPushEnabled(boolean enabled) {
        prefsPushEnabled.set(enabled);
    }

    public void setAutoSync(boolean enabled) {
        prefsAutoSync.set(enabled);
    }

    public void setSyncEnabled(boolean enabled) {
        prefsSyncEnabled.set(enabled);
    }

    public void setTutorialSeen(boolean seen) {
        prefsTutorialSeen.set(seen);
    }

    public void setDarkModeEnabled(boolean enabled) {
        prefsDarkModeEnabled.set(enabled);
    }

    public void setLocationEnabled(boolean enabled) {
        prefsLocationEnabled.set(enabled);
    }

    public void setOfflineMode(boolean enabled) {
        prefsOfflineMode.set(enabled);
    }

    public void setLocale(Locale locale) {
        // Stored as Gson JSON so that getLocale can rebuild the object.
        prefsLocale.putStringAsync(gson.toJson(locale));
    }

    public void setPerson(Person person) {
        prefsPerson.putStringAsync(gson.toJson(person));
    }

    public void setCallsEnabled(boolean enabled) {
        prefsCallsEnabled.set(enabled);
    }

    public void setOnboardingDone(boolean enabled) {
        prefsOnboarding.set(enabled);
    }

    public void setEmailEnabled(boolean enabled) {
        prefsEmailEnabled.set(enabled);
    }

    public void setNotificationPrompted(Boolean enabled) {
        prefsNotificationPrompted.set(enabled);
    }

    public void setVisibleFor(int type, boolean visible) {
        prefsVisibility.set(type, visible);
    }

    public void setPhotoConsent(boolean consent) {
        prefsPhotoConsent.set(consent);
    }

    public void setThemeIndex(int index) {
        prefsThemeIndex.set(index);
    }

    public void setLanguageCode(String languageCode) {
        prefsLanguageCode.putStringAsync(languageCode);
    }

    public void setOrganisationUnit(OrganisationUnit unit) {
        prefsCurrentOrganisation.putStringAsync(gson.toJson(unit));
    }

    public void setOrganisationUnits(Collection units) {
        prefsOrganisationUnits.putStringAsync(gson.toJson(units));
    }

    public void setHasSeenIntro(Boolean enabled) {
        hasSeenIntro.set(enabled);
    }

    public void setTermsAccepted(boolean accepted) {
        prefsTermsAccepted.set(accepted);
    }

    public void setClientIds(Collection<Integer> clientIds) {
        prefsClientIds.putStringAsync(gson.toJson(clientIds));
    }

    public void setLastSeenMap(HashMap<Integer, Boolean> lastSeen) {
        // Gson writes the Integer keys as JSON member names, so getLastSeenMap later returns
        // String keys: {3=true} comes back as {"3"=true}.
        prefsLastSeenIds.putStringAsync(gson.toJson(lastSeen));
    }

    public void setPageIndex(int page) {
        prefsPageIndex.set(page);
    }

    public void setLastSyncTimeIfUnset(long lastSyncAt) {
        // Only the first value after a clear is kept. Example: calls with 100 and then 200 leave
        // 100 until clearLastSync or clearAll.
        if (!prefsSyncInterval.isSet()) {
            prefsSyncInterval.set(lastSyncAt);
        }
    }

    public void setSyncIntervalMs(long lastSyncAt) {
        // Writes the lastSyncAt field, which getSyncInterval returns; the value getLastSyncAt
        // reads is left untouched.
        this.lastSyncAt.set(lastSyncAt);
    }

    public void setLastSeenTime(long time) {
        prefsLastSeenTime.set(time);
    }

    public void setDebugMode(boolean overrideDebugMode) {
        lastDebugMode.set(overrideDebugMode);
    }

    public boolean isRemindersEnabled() {
        return prefsRemindersEnabled.get();
    }

    public boolean isAutoSync() {
        return prefsAutoSync.get();
    }

    public boolean isTutorialSeen() {
        return prefsTutorialSeen.get();
    }

    public boolean isDebugMode() {
        return lastDebugMode.get();
    }

    public String getDeviceId() {
        return prefsDeviceId.getString();
    }

    public Double getDistanceThreshold() {
        return prefsLocationUpdateInMeters.get();
    }

    public boolean isPushEnabled() {
        return prefsPushEnabled.get();
    }

    public boolean isDarkModeEnabled() {
        return prefsDarkModeEnabled.get();
    }

    public boolean isLocationEnabled() {
        return prefsLocationEnabled.get();
    }

    public boolean isOfflineMode() {
        return prefsOfflineMode.get();
    }

    public int getThemeIndex() {
        return prefsThemeIndex.get();
    }

    public String getLanguageCode() {
        return prefsLanguageCode.getString();
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public ArrayList getClientIds() {
        ArrayList<Integer> clientsIdsArray;
        Type collectionType = new TypeToken<Collection<Integer>>() {
        }.getType();
        // Reads the list that setClientIds or setReadableServiceIds wrote, since both use
        // prefsClientIds. When the stored text is null, Gson returns null here, whereas
        // getOrganisationUnits returns an empty list.
        clientsIdsArray = gson.fromJson(prefsClientIds.getString(), collectionType);

        return clientsIdsArray;
    }

    public HashMap getLastSeenMap() {
        TypeToken<HashMap<String, Boolean>> token = new TypeToken<HashMap<String, Boolean>>() {
        };
        Type lastSeenMap = token.getType();
        // Empty or null text yields a new empty map; keys come back as strings, as setLastSeenMap
        // explains.
        return StringUtils.isEmpty(prefsLastSeenIds.getString()) ? new HashMap<>()
                : gson.fromJson(prefsLastSeenIds.getString(), lastSeenMap);
    }

    public UserSessionState getCurrentUserData() {
        // The sync manager returns its in-memory state, else the stored one, else a new empty one.
        return userSync.getCurrentUserData();
    }

    public UserSyncManager getUserSync() {
        return userSync;
    }

    public int getPageIndex() {
        return prefsPageIndex.get();
    }

    public long getLastSyncAt() {
        // Reads prefsSyncInterval, the value set by setLastSyncTimeIfUnset.
        return prefsSyncInterval.get();
    }

    public LongPreference getSyncInterval() {
        return lastSyncAt;
    }

    public long getLastSeenTime() {
        return prefsLastSeenTime.get();
    }

    public boolean isSmsEnabled() {
        return prefsSmsEnabled.get();
    }

    public boolean isCallsEnabled() {
        return prefsCallsEnabled.get();
    }

    public boolean isOnboardingDone() {
        return prefsOnboarding.get();
    }

    public boolean isEmailEnabled() {
        return prefsEmailEnabled.get();
    }

    public Boolean hasNotificationPrompted() {
        return prefsNotificationPrompted.get();
    }

    public Boolean hasSeenIntro() {
        return hasSeenIntro.get();
    }

    public Double getAppAutoLockTime() {
        return prefsLocationUpdateInMeters.get();
    }

    public void setOrganisationName(String organisationName) {
        prefsLanguageCode.putStringAsync(organisationName);
    }

    public void setReadableServiceIds(Collection<Integer> serviceIds) {
        prefsClientIds.putStringAsync(gson.toJson(serviceIds));
    }

    // The permissions granted at sign-in. Each one is written into the field that the component
    // binds to its entry in AppModule; Session reads them back through the older accessors of the
    // same fields.

    public void setCloseWarnings(boolean allowed) {
        prefsRemindersEnabled.set(allowed);
    }

    public void setEditCarePlan(boolean allowed) {
        prefsSyncEnabled.set(allowed);
    }

    public void setReadCarePlan(boolean allowed) {
        prefsDarkModeEnabled.set(allowed);
    }

    public void setViewHandovers(boolean allowed) {
        prefsLocationEnabled.set(allowed);
    }

    public void setCustomerSupport(boolean allowed) {
        prefsPushEnabled.set(allowed);
    }

    public void setViewMessages(boolean allowed) {
        prefsOfflineMode.set(allowed);
    }

    public void setEditBodymap(boolean allowed) {
        prefsAutoSync.set(allowed);
    }

    public void setEditClosedInteractions(boolean allowed) {
        prefsTutorialSeen.set(allowed);
    }

    public void setViewSexAtBirth(boolean allowed) {
        // lastDebugMode is the flag that isDebugMode returns, so this permission and setDebugMode
        // overwrite each other.
        lastDebugMode.set(allowed);
    }
}
