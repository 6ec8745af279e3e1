/*
 * Static setters that assign a GetRemoteLastNDaysInteractions job's provider and
 * OrganisationUnitsApi service fields directly, which requires those fields to be reachable from
 * this package.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;
import javax.inject.Provider;

public abstract class GetRemoteLastNDaysInteractionsInjector {
  public static void setManageDependenciesProvider(GetRemoteLastNDaysInteractions instance, Provider provider) {
    instance.manageDependenciesProvider = provider;
  }

  public static void setService(GetRemoteLastNDaysInteractions instance, OrganisationUnitsApi service) {
    instance.service = service;
  }
}
