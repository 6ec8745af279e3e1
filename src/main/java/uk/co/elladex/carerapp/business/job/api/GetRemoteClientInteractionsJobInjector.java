/*
 * Writes a raw Provider and an OrganisationUnitsApi into a GetRemoteClientInteractionsJob; the API
 * is stored in service, and neither value is checked.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;

public abstract class GetRemoteClientInteractionsJobInjector {
  public static void injectManageDependenciesProvider(GetRemoteClientInteractionsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientsService(GetRemoteClientInteractionsJob target,
      OrganisationUnitsApi service) {
    target.service = service;
  }
}
