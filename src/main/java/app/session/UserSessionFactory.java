package app.session;

import com.google.gson.Gson;

import dagger.internal.Factory;
import v5.a_2;

/**
 * Dependency-injection factory. Each get() resolves every provider again and builds a new
 * UserSession.
 */
public final class UserSessionFactory implements Factory<UserSession> {
  private final a_2<PrefsStore> accessTokenProvider;

  private final a_2<PrefsStore> deviceIdProvider;

  private final a_2<BooleanPreference> remindersEnabledProvider;

  private final a_2<BooleanPreference> debugModeProvider;

  private final a_2<BooleanPreference> syncEnabledProvider;

  private final a_2<BooleanPreference> darkModeEnabledProvider;

  private final a_2<BooleanPreference> locationEnabledProvider;

  private final a_2<BooleanPreference> pushEnabledProvider;

  private final a_2<BooleanPreference> offlineModeProvider;

  private final a_2<BooleanPreference> autoSyncProvider;

  private final a_2<BooleanPreference> tutorialSeenProvider;

  private final a_2<BooleanSettingMap> visibilitySettingsProvider;

  private final a_2<PrefsStore> localeProvider;

  private final a_2<PrefsStore> organisationJsonProvider;

  private final a_2<PrefsStore> personJsonProvider;

  private final a_2<BooleanPreference> smsEnabledProvider;

  private final a_2<BooleanPreference> callsEnabledProvider;

  private final a_2<BooleanPreference> emailEnabledProvider;

  private final a_2<BooleanPreference> photoConsentProvider;

  private final a_2<PrefsStore> refreshTokenProvider;

  private final a_2<PrefsStore> languageCodeProvider;

  private final a_2<PrefsStore> clientIdsProvider;

  private final a_2<PrefsStore> lastSeenMapProvider;

  private final a_2<PrefsStore> tokenTypeProvider;

  private final a_2<LongPreference> lastSeenTimeProvider;

  private final a_2<IntSetting> pageIndexProvider;

  private final a_2<PrefsStore> organisationUnitsProvider;

  private final a_2<UserSyncManager> userSyncProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<PrefsStore> sessionTokenProvider;

  private final a_2<PrefsStore> clientSecretProvider;

  private final a_2<SessionState> sessionStateProvider;

  private final a_2<DoubleSetting> distanceThresholdProvider;

  private final a_2<BooleanPreference> onboardingDoneProvider;

  private final a_2<LongPreference> lastSyncTimerProvider;

  private final a_2<LongPreference> syncIntervalMsProvider;

  private final a_2<IntSetting> themeIndexProvider;

  private final a_2<BooleanPreference> hasSeenIntroProvider;

  private final a_2<BooleanPreference> notificationPromptedProvider;

  private final a_2<BooleanPreference> termsAcceptedProvider;

  public UserSessionFactory(a_2<PrefsStore> accessTokenProvider,
      a_2<PrefsStore> deviceIdProvider, a_2<BooleanPreference> remindersEnabledProvider,
      a_2<BooleanPreference> debugModeProvider, a_2<BooleanPreference> syncEnabledProvider,
      a_2<BooleanPreference> darkModeEnabledProvider,
      a_2<BooleanPreference> locationEnabledProvider,
      a_2<BooleanPreference> pushEnabledProvider,
      a_2<BooleanPreference> offlineModeProvider,
      a_2<BooleanPreference> autoSyncProvider,
      a_2<BooleanPreference> tutorialSeenProvider,
      a_2<BooleanSettingMap> visibilitySettingsProvider, a_2<PrefsStore> localeProvider,
      a_2<PrefsStore> organisationJsonProvider, a_2<PrefsStore> personJsonProvider,
      a_2<BooleanPreference> smsEnabledProvider,
      a_2<BooleanPreference> callsEnabledProvider,
      a_2<BooleanPreference> emailEnabledProvider,
      a_2<BooleanPreference> photoConsentProvider,
      a_2<PrefsStore> refreshTokenProvider, a_2<PrefsStore> languageCodeProvider,
      a_2<PrefsStore> clientIdsProvider, a_2<PrefsStore> lastSeenMapProvider,
      a_2<PrefsStore> tokenTypeProvider, a_2<LongPreference> lastSeenTimeProvider,
      a_2<IntSetting> pageIndexProvider, a_2<PrefsStore> organisationUnitsProvider,
      a_2<UserSyncManager> userSyncProvider, a_2<Gson> gsonProvider,
      a_2<PrefsStore> sessionTokenProvider, a_2<PrefsStore> clientSecretProvider,
      a_2<SessionState> sessionStateProvider,
      a_2<DoubleSetting> distanceThresholdProvider,
      a_2<BooleanPreference> onboardingDoneProvider,
      a_2<LongPreference> lastSyncTimerProvider, a_2<LongPreference> syncIntervalMsProvider,
      a_2<IntSetting> themeIndexProvider, a_2<BooleanPreference> hasSeenIntroProvider,
      a_2<BooleanPreference> notificationPromptedProvider,
      a_2<BooleanPreference> termsAcceptedProvider) {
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
    // The arguments must follow the UserSession constructor order exactly: the debug mode argument
    // is fourth, and lastSyncTimer comes before syncIntervalMs. Many arguments share a type, so a
    // swap would still compile.
    return newInstance(accessTokenProvider.get(), deviceIdProvider.get(), remindersEnabledProvider.get(), debugModeProvider.get(), syncEnabledProvider.get(), darkModeEnabledProvider.get(), locationEnabledProvider.get(), pushEnabledProvider.get(), offlineModeProvider.get(), autoSyncProvider.get(), tutorialSeenProvider.get(), visibilitySettingsProvider.get(), localeProvider.get(), organisationJsonProvider.get(), personJsonProvider.get(), smsEnabledProvider.get(), callsEnabledProvider.get(), emailEnabledProvider.get(), photoConsentProvider.get(), refreshTokenProvider.get(), languageCodeProvider.get(), clientIdsProvider.get(), lastSeenMapProvider.get(), tokenTypeProvider.get(), lastSeenTimeProvider.get(), pageIndexProvider.get(), organisationUnitsProvider.get(), userSyncProvider.get(), gsonProvider.get(), sessionTokenProvider.get(), clientSecretProvider.get(), sessionStateProvider.get(), distanceThresholdProvider.get(), onboardingDoneProvider.get(), lastSyncTimerProvider.get(), syncIntervalMsProvider.get(), themeIndexProvider.get(), hasSeenIntroProvider.get(), notificationPromptedProvider.get(), termsAcceptedProvider.get());
  }

  public static UserSessionFactory create(a_2<PrefsStore> accessTokenProvider,
      a_2<PrefsStore> deviceIdProvider, a_2<BooleanPreference> remindersEnabledProvider,
      a_2<BooleanPreference> debugModeProvider, a_2<BooleanPreference> syncEnabledProvider,
      a_2<BooleanPreference> darkModeEnabledProvider,
      a_2<BooleanPreference> locationEnabledProvider,
      a_2<BooleanPreference> pushEnabledProvider,
      a_2<BooleanPreference> offlineModeProvider,
      a_2<BooleanPreference> autoSyncProvider,
      a_2<BooleanPreference> tutorialSeenProvider,
      a_2<BooleanSettingMap> visibilitySettingsProvider, a_2<PrefsStore> localeProvider,
      a_2<PrefsStore> organisationJsonProvider, a_2<PrefsStore> personJsonProvider,
      a_2<BooleanPreference> smsEnabledProvider,
      a_2<BooleanPreference> callsEnabledProvider,
      a_2<BooleanPreference> emailEnabledProvider,
      a_2<BooleanPreference> photoConsentProvider,
      a_2<PrefsStore> refreshTokenProvider, a_2<PrefsStore> languageCodeProvider,
      a_2<PrefsStore> clientIdsProvider, a_2<PrefsStore> lastSeenMapProvider,
      a_2<PrefsStore> tokenTypeProvider, a_2<LongPreference> lastSeenTimeProvider,
      a_2<IntSetting> pageIndexProvider, a_2<PrefsStore> organisationUnitsProvider,
      a_2<UserSyncManager> userSyncProvider, a_2<Gson> gsonProvider,
      a_2<PrefsStore> sessionTokenProvider, a_2<PrefsStore> clientSecretProvider,
      a_2<SessionState> sessionStateProvider,
      a_2<DoubleSetting> distanceThresholdProvider,
      a_2<BooleanPreference> onboardingDoneProvider,
      a_2<LongPreference> lastSyncTimerProvider,
      a_2<LongPreference> syncIntervalMsProvider, a_2<IntSetting> themeIndexProvider,
      a_2<BooleanPreference> hasSeenIntroProvider,
      a_2<BooleanPreference> notificationPromptedProvider,
      a_2<BooleanPreference> termsAcceptedProvider) {
    return new UserSessionFactory(accessTokenProvider, deviceIdProvider, remindersEnabledProvider, debugModeProvider, syncEnabledProvider, darkModeEnabledProvider, locationEnabledProvider, pushEnabledProvider, offlineModeProvider, autoSyncProvider, tutorialSeenProvider, visibilitySettingsProvider, localeProvider, organisationJsonProvider, personJsonProvider, smsEnabledProvider, callsEnabledProvider, emailEnabledProvider, photoConsentProvider, refreshTokenProvider, languageCodeProvider, clientIdsProvider, lastSeenMapProvider, tokenTypeProvider, lastSeenTimeProvider, pageIndexProvider, organisationUnitsProvider, userSyncProvider, gsonProvider, sessionTokenProvider, clientSecretProvider, sessionStateProvider, distanceThresholdProvider, onboardingDoneProvider, lastSyncTimerProvider, syncIntervalMsProvider, themeIndexProvider, hasSeenIntroProvider, notificationPromptedProvider, termsAcceptedProvider);
  }

  /**
   * Same positional order as the UserSession constructor.
   */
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
    return new UserSession(prefsAccessToken, prefsDeviceId, prefsRemindersEnabled, lastDebugMode, prefsSyncEnabled, prefsDarkModeEnabled, prefsLocationEnabled, prefsPushEnabled, prefsOfflineMode, prefsAutoSync, prefsTutorialSeen, prefsVisibility, prefsLocale, prefsCurrentOrganisation, prefsPerson, prefsSmsEnabled, prefsCallsEnabled, prefsEmailEnabled, prefsPhotoConsent, prefsRefreshToken, prefsLanguageCode, prefsClientIds, prefsLastSeenIds, prefsTokenType, prefsLastSeenTime, prefsPageIndex, prefsOrganisationUnits, userSync, gson, prefsSessionToken, prefsClientSecret, sessionState, prefsLocationUpdateInMeters, prefsOnboarding, lastSyncAt, syncInterval, prefsThemeIndex, hasSeenIntro, notificationPrompted, termsAccepted);
  }
}
