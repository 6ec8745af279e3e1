/*
 * Assigns a raw Provider, a UserSession and a MeApi to a GetRemoteCarerPermissionsJob; the
 * UserSession goes into preferenceHelper and the MeApi into service, each written without checks.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.MeApi;
import app.session.UserSession;

public abstract class GetRemoteCarerPermissionsJobInjector {
  public static void injectManageDependenciesProvider(GetRemoteCarerPermissionsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectPreferenceHelper(GetRemoteCarerPermissionsJob target,
      UserSession preferenceHelper) {
    target.preferenceHelper = preferenceHelper;
  }

  public static void injectCarerPermissionsService(GetRemoteCarerPermissionsJob target,
      MeApi service) {
    target.service = service;
  }
}
