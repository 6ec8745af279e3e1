/*
 * Static setters that give a GetRemotePersonPreferencesJob an AppSignalHelper, a UserSession
 * stored as preferenceHelper, and a PeopleApi service. Unlike the other injectors in this package,
 * none of these sets a Provider.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.PeopleApi;
import app.session.UserSession;

import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

public abstract class GetRemotePersonPreferencesMembersInjector {
  public static void setAppSignalHelper(GetRemotePersonPreferencesJob instance, AppSignalHelper appSignalHelper) {
    instance.appSignalHelper = appSignalHelper;
  }

  public static void setPreferenceHelper(GetRemotePersonPreferencesJob instance, UserSession preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void setService(GetRemotePersonPreferencesJob instance, PeopleApi service) {
    instance.service = service;
  }
}
