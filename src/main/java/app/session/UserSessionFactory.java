/*
 * Dagger factory for UserSession. It holds one Provider per constructor argument, and get() asks
 * every provider for a value and passes the values on in constructor order through newInstance.
 * Each get() call builds a new UserSession; whether providers hand back shared objects depends on
 * how they are bound. create and newInstance are the static entry points: create wraps providers,
 * and newInstance takes ready values.
 */
package app.session;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSessionFactory implements Factory<UserSession> {
  /**
   * Supplies the store that getAccessToken reads and setAccessToken writes.
   */
  private final Provider<PrefsStore> accessTokenProvider;

  /**
   * Supplies the device id store, which clearAll leaves in place.
   */
  private final Provider<PrefsStore> deviceIdProvider;

  private final Provider<BooleanPreference> remindersEnabledProvider;

  /**
   * Feeds the fourth constructor argument, which UserSession keeps as lastDebugMode and uses in
   * isDebugMode, setDebugMode and setViewSexAtBirth.
   */
  private final Provider<BooleanPreference> debugModeProvider;

  private final Provider<BooleanPreference> syncEnabledProvider;

  private final Provider<BooleanPreference> darkModeEnabledProvider;

  private final Provider<BooleanPreference> locationEnabledProvider;

  private final Provider<BooleanPreference> pushEnabledProvider;

  private final Provider<BooleanPreference> offlineModeProvider;

  private final Provider<BooleanPreference> autoSyncProvider;

  private final Provider<BooleanPreference> tutorialSeenProvider;

  /**
   * Supplies the map behind isVisibleFor and setVisibleFor, kept as prefsVisibility.
   */
  private final Provider<BooleanSettingMap> visibilitySettingsProvider;

  /**
   * Supplies the locale store, which is kept across clearAll.
   */
  private final Provider<PrefsStore> localeProvider;

  /**
   * Supplies prefsCurrentOrganisation, which holds the current unit as JSON.
   */
  private final Provider<PrefsStore> organisationJsonProvider;

  /**
   * Supplies prefsPerson, the JSON text that getPerson reads.
   */
  private final Provider<PrefsStore> personJsonProvider;

  /**
   * Supplies the SMS flag, one of the values clearAll does not clear.
   */
  private final Provider<BooleanPreference> smsEnabledProvider;

  private final Provider<BooleanPreference> callsEnabledProvider;

  private final Provider<BooleanPreference> emailEnabledProvider;

  private final Provider<BooleanPreference> photoConsentProvider;

  private final Provider<PrefsStore> refreshTokenProvider;

  private final Provider<PrefsStore> languageCodeProvider;

  /**
   * Supplies prefsClientIds, which setClientIds and setReadableServiceIds both write.
   */
  private final Provider<PrefsStore> clientIdsProvider;

  /**
   * Supplies prefsLastSeenIds, the JSON map behind getLastSeenMap.
   */
  private final Provider<PrefsStore> lastSeenMapProvider;

  private final Provider<PrefsStore> tokenTypeProvider;

  private final Provider<LongPreference> lastSeenTimeProvider;

  private final Provider<IntSetting> pageIndexProvider;

  private final Provider<PrefsStore> organisationUnitsProvider;

  /**
   * Supplies the sync manager; clearAll ends by calling its clearUserData.
   */
  private final Provider<UserSyncManager> userSyncProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrefsStore> sessionTokenProvider;

  private final Provider<PrefsStore> clientSecretProvider;

  /**
   * Supplies the state object that resetSession resets before clearing.
   */
  private final Provider<SessionState> sessionStateProvider;

  /**
   * Supplies prefsLocationUpdateInMeters, read by getDistanceThreshold and getAppAutoLockTime.
   */
  private final Provider<DoubleSetting> distanceThresholdProvider;

  private final Provider<BooleanPreference> onboardingDoneProvider;

  /**
   * Becomes the lastSyncAt field, which setSyncIntervalMs writes and getSyncInterval returns.
   */
  private final Provider<LongPreference> lastSyncTimerProvider;

  /**
   * Becomes prefsSyncInterval, the value getLastSyncAt reads and setLastSyncTimeIfUnset fills.
   */
  private final Provider<LongPreference> syncIntervalMsProvider;

  /**
   * Supplies the theme index, which clearAll leaves in place.
   */
  private final Provider<IntSetting> themeIndexProvider;

  private final Provider<BooleanPreference> hasSeenIntroProvider;

  private final Provider<BooleanPreference> notificationPromptedProvider;

  private final Provider<BooleanPreference> termsAcceptedProvider;

  /**
   * The parameter order follows UserSession's constructor, not its field order, so the fourth
   * provider is the debug-mode one.
   */
  public UserSessionFactory(Provider<PrefsStore> accessTokenProvider,
      Provider<PrefsStore> deviceIdProvider, Provider<BooleanPreference> remindersEnabledProvider,
      Provider<BooleanPreference> debugModeProvider, Provider<BooleanPreference> syncEnabledProvider,
      Provider<BooleanPreference> darkModeEnabledProvider,
      Provider<BooleanPreference> locationEnabledProvider,
      Provider<BooleanPreference> pushEnabledProvider,
      Provider<BooleanPreference> offlineModeProvider,
      Provider<BooleanPreference> autoSyncProvider,
      Provider<BooleanPreference> tutorialSeenProvider,
      Provider<BooleanSettingMap> visibilitySettingsProvider, Provider<PrefsStore> localeProvider,
      Provider<PrefsStore> organisationJsonProvider, Provider<PrefsStore> personJsonProvider,
      Provider<BooleanPreference> smsEnabledProvider,
      Provider<BooleanPreference> callsEnabledProvider,
      Provider<BooleanPreference> emailEnabledProvider,
      Provider<BooleanPreference> photoConsentProvider,
      Provider<PrefsStore> refreshTokenProvider, Provider<PrefsStore> languageCodeProvider,
      Provider<PrefsStore> clientIdsProvider, Provider<PrefsStore> lastSeenMapProvider,
      Provider<PrefsStore> tokenTypeProvider, Provider<LongPreference> lastSeenTimeProvider,
      Provider<IntSetting> pageIndexProvider, Provider<PrefsStore> organisationUnitsProvider,
      Provider<UserSyncManager> userSyncProvider, Provider<Gson> gsonProvider,
      Provider<PrefsStore> sessionTokenProvider, Provider<PrefsStore> clientSecretProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<DoubleSetting> distanceThresholdProvider,
      Provider<BooleanPreference> onboardingDoneProvider,
      Provider<LongPreference> lastSyncTimerProvider, Provider<LongPreference> syncIntervalMsProvider,
      Provider<IntSetting> themeIndexProvider, Provider<BooleanPreference> hasSeenIntroProvider,
      Provider<BooleanPreference> notificationPromptedProvider,
      Provider<BooleanPreference> termsAcceptedProvider) {
    // Providers are only stored here; none is asked for a value until get().
    this.accessTokenProvider = accessTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.remindersEnabledProvider = remindersEnabledProvider;
    this.debugModeProvider = debugModeProvider;
    this.syncEnabledProvider = syncEnabledProvider;
    this.darkModeEnabledProvider = darkModeEnabledProvider;
    this.locationEnabledProvider = locationEnabledProvider;
    this.pushEnabledProvider = pushEnabledProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.autoSyncProvider = autoSyncProvider;
    this.tutorialSeenProvider = tutorialSeenProvider;
    this.visibilitySettingsProvider = visibilitySettingsProvider;
    this.localeProvider = localeProvider;
    this.organisationJsonProvider = organisationJsonProvider;
    this.personJsonProvider = personJsonProvider;
    this.smsEnabledProvider = smsEnabledProvider;
    this.callsEnabledProvider = callsEnabledProvider;
    this.emailEnabledProvider = emailEnabledProvider;
    this.photoConsentProvider = photoConsentProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.clientIdsProvider = clientIdsProvider;
    this.lastSeenMapProvider = lastSeenMapProvider;
    this.tokenTypeProvider = tokenTypeProvider;
    this.lastSeenTimeProvider = lastSeenTimeProvider;
    this.pageIndexProvider = pageIndexProvider;
    this.organisationUnitsProvider = organisationUnitsProvider;
    this.userSyncProvider = userSyncProvider;
    this.gsonProvider = gsonProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.distanceThresholdProvider = distanceThresholdProvider;
    this.onboardingDoneProvider = onboardingDoneProvider;
    this.lastSyncTimerProvider = lastSyncTimerProvider;
    this.syncIntervalMsProvider = syncIntervalMsProvider;
    this.themeIndexProvider = themeIndexProvider;
    this.hasSeenIntroProvider = hasSeenIntroProvider;
    this.notificationPromptedProvider = notificationPromptedProvider;
    this.termsAcceptedProvider = termsAcceptedProvider;
  }

  @Override
  public UserSession get() {
    // Each provider's get() runs once per new UserSession, in constructor parameter order; an
    // unscoped Dagger binding hands out a new object on each such call.
    return newInstance(accessTokenProvider.get(), deviceIdProvider.get(), remindersEnabledProvider.get(), debugModeProvider.get(), syncEnabledProvider.get(), darkModeEnabledProvider.get(), locationEnabledProvider.get(), pushEnabledProvider.get(), offlineModeProvider.get(), autoSyncProvider.get(), tutorialSeenProvider.get(), visibilitySettingsProvider.get(), localeProvider.get(), organisationJsonProvider.get(), personJsonProvider.get(), smsEnabledProvider.get(), callsEnabledProvider.get(), emailEnabledProvider.get(), photoConsentProvider.get(), refreshTokenProvider.get(), languageCodeProvider.get(), clientIdsProvider.get(), lastSeenMapProvider.get(), tokenTypeProvider.get(), lastSeenTimeProvider.get(), pageIndexProvider.get(), organisationUnitsProvider.get(), userSyncProvider.get(), gsonProvider.get(), sessionTokenProvider.get(), clientSecretProvider.get(), sessionStateProvider.get(), distanceThresholdProvider.get(), onboardingDoneProvider.get(), lastSyncTimerProvider.get(), syncIntervalMsProvider.get(), themeIndexProvider.get(), hasSeenIntroProvider.get(), notificationPromptedProvider.get(), termsAcceptedProvider.get());
  }

  public static UserSessionFactory create(Provider<PrefsStore> accessTokenProvider,
      Provider<PrefsStore> deviceIdProvider, Provider<BooleanPreference> remindersEnabledProvider,
      Provider<BooleanPreference> debugModeProvider, Provider<BooleanPreference> syncEnabledProvider,
      Provider<BooleanPreference> darkModeEnabledProvider,
      Provider<BooleanPreference> locationEnabledProvider,
      Provider<BooleanPreference> pushEnabledProvider,
      Provider<BooleanPreference> offlineModeProvider,
      Provider<BooleanPreference> autoSyncProvider,
      Provider<BooleanPreference> tutorialSeenProvider,
      Provider<BooleanSettingMap> visibilitySettingsProvider, Provider<PrefsStore> localeProvider,
      Provider<PrefsStore> organisationJsonProvider, Provider<PrefsStore> personJsonProvider,
      Provider<BooleanPreference> smsEnabledProvider,
      Provider<BooleanPreference> callsEnabledProvider,
      Provider<BooleanPreference> emailEnabledProvider,
      Provider<BooleanPreference> photoConsentProvider,
      Provider<PrefsStore> refreshTokenProvider, Provider<PrefsStore> languageCodeProvider,
      Provider<PrefsStore> clientIdsProvider, Provider<PrefsStore> lastSeenMapProvider,
      Provider<PrefsStore> tokenTypeProvider, Provider<LongPreference> lastSeenTimeProvider,
      Provider<IntSetting> pageIndexProvider, Provider<PrefsStore> organisationUnitsProvider,
      Provider<UserSyncManager> userSyncProvider, Provider<Gson> gsonProvider,
      Provider<PrefsStore> sessionTokenProvider, Provider<PrefsStore> clientSecretProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<DoubleSetting> distanceThresholdProvider,
      Provider<BooleanPreference> onboardingDoneProvider,
      Provider<LongPreference> lastSyncTimerProvider,
      Provider<LongPreference> syncIntervalMsProvider, Provider<IntSetting> themeIndexProvider,
      Provider<BooleanPreference> hasSeenIntroProvider,
      Provider<BooleanPreference> notificationPromptedProvider,
      Provider<BooleanPreference> termsAcceptedProvider) {
    // Wraps the providers without reading any of them.
    return new UserSessionFactory(accessTokenProvider, deviceIdProvider, remindersEnabledProvider, debugModeProvider, syncEnabledProvider, darkModeEnabledProvider, locationEnabledProvider, pushEnabledProvider, offlineModeProvider, autoSyncProvider, tutorialSeenProvider, visibilitySettingsProvider, localeProvider, organisationJsonProvider, personJsonProvider, smsEnabledProvider, callsEnabledProvider, emailEnabledProvider, photoConsentProvider, refreshTokenProvider, languageCodeProvider, clientIdsProvider, lastSeenMapProvider, tokenTypeProvider, lastSeenTimeProvider, pageIndexProvider, organisationUnitsProvider, userSyncProvider, gsonProvider, sessionTokenProvider, clientSecretProvider, sessionStateProvider, distanceThresholdProvider, onboardingDoneProvider, lastSyncTimerProvider, syncIntervalMsProvider, themeIndexProvider, hasSeenIntroProvider, notificationPromptedProvider, termsAcceptedProvider);
  }

  public static UserSession newInstance(PrefsStore prefsAccessToken,
      PrefsStore prefsDeviceId, BooleanPreference prefsRemindersEnabled,
      BooleanPreference lastDebugMode, BooleanPreference prefsSyncEnabled,
      BooleanPreference prefsDarkModeEnabled, BooleanPreference prefsLocationEnabled,
      BooleanPreference prefsPushEnabled, BooleanPreference prefsOfflineMode,
      BooleanPreference prefsAutoSync, BooleanPreference prefsTutorialSeen,
      BooleanSettingMap prefsVisibility, PrefsStore prefsLocale,
      PrefsStore prefsCurrentOrganisation, PrefsStore prefsPerson,
      BooleanPreference prefsSmsEnabled, BooleanPreference prefsCallsEnabled,
      BooleanPreference prefsEmailEnabled, BooleanPreference prefsPhotoConsent,
      PrefsStore prefsRefreshToken, PrefsStore prefsLanguageCode, PrefsStore prefsClientIds,
      PrefsStore prefsLastSeenIds, PrefsStore prefsTokenType,
      LongPreference prefsLastSeenTime, IntSetting prefsPageIndex,
      PrefsStore prefsOrganisationUnits, UserSyncManager userSync, Gson gson,
      PrefsStore prefsSessionToken, PrefsStore prefsClientSecret, SessionState sessionState,
      DoubleSetting prefsLocationUpdateInMeters, BooleanPreference prefsOnboarding,
      LongPreference lastSyncAt, LongPreference syncInterval,
      IntSetting prefsThemeIndex, BooleanPreference hasSeenIntro,
      BooleanPreference notificationPrompted, BooleanPreference termsAccepted) {
    // Arguments pass straight through in the constructor's order: debug mode follows the reminders
    // flag, and the last-sync and sync-interval preferences come right after onboarding.
    return new UserSession(prefsAccessToken, prefsDeviceId, prefsRemindersEnabled, lastDebugMode, prefsSyncEnabled, prefsDarkModeEnabled, prefsLocationEnabled, prefsPushEnabled, prefsOfflineMode, prefsAutoSync, prefsTutorialSeen, prefsVisibility, prefsLocale, prefsCurrentOrganisation, prefsPerson, prefsSmsEnabled, prefsCallsEnabled, prefsEmailEnabled, prefsPhotoConsent, prefsRefreshToken, prefsLanguageCode, prefsClientIds, prefsLastSeenIds, prefsTokenType, prefsLastSeenTime, prefsPageIndex, prefsOrganisationUnits, userSync, gson, prefsSessionToken, prefsClientSecret, sessionState, prefsLocationUpdateInMeters, prefsOnboarding, lastSyncAt, syncInterval, prefsThemeIndex, hasSeenIntro, notificationPrompted, termsAccepted);
  }
}
