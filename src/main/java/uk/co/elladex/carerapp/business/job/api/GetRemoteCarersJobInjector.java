/*
 * Stores an AppSignalHelper, a raw Provider and an OrganisationUnitsApi on a GetRemoteCarersJob by
 * direct field assignment; the API lands in service, though the setter is named
 * injectClientsService.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

public abstract class GetRemoteCarersJobInjector {
  public static void injectAppSignalHelper(GetRemoteCarersJob target,
      AppSignalHelper appSignalHelper) {
    target.appSignalHelper = appSignalHelper;
  }

  public static void injectManageDependenciesProvider(GetRemoteCarersJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientsService(GetRemoteCarersJob target, OrganisationUnitsApi service) {
    target.service = service;
  }
}
