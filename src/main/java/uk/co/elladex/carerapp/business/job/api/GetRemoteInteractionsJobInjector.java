/*
 * Static setters that assign a GetRemoteInteractionsJob's provider and OrganisationUnitsApi
 * service fields directly, which requires those fields to be reachable from this package.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;
import javax.inject.Provider;

public abstract class GetRemoteInteractionsJobInjector {
  public static void setManageDependenciesProvider(GetRemoteInteractionsJob instance, Provider provider) {
    instance.manageDependenciesProvider = provider;
  }

  public static void setService(GetRemoteInteractionsJob instance, OrganisationUnitsApi service) {
    instance.service = service;
  }
}
