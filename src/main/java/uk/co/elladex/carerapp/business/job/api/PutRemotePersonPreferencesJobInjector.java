/*
 * Stores a Gson, a UserSession and a PeopleApi on a PutRemotePersonPreferencesJob; the UserSession
 * goes into preferenceHelper and the PeopleApi into service, each written unchanged.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.google.gson.Gson;
import app.api.service.PeopleApi;
import app.session.UserSession;

public abstract class PutRemotePersonPreferencesJobInjector {
  public static void injectGson(PutRemotePersonPreferencesJob target, Gson gson) {
    target.gson = gson;
  }

  public static void injectPreferenceHelper(PutRemotePersonPreferencesJob target,
      UserSession preferenceHelper) {
    target.preferenceHelper = preferenceHelper;
  }

  public static void injectPeopleService(PutRemotePersonPreferencesJob target, PeopleApi service) {
    target.service = service;
  }
}
