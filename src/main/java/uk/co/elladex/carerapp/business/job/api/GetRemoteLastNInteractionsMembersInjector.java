/*
 * Static setters that write a Provider and an OrganisationUnitsApi into the fields of a
 * GetRemoteLastNInteractions instance. Each call assigns its argument directly, so a second call
 * replaces the earlier value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;

import javax.inject.Provider;

public abstract class GetRemoteLastNInteractionsMembersInjector {
  public static void setManageDependenciesProvider(GetRemoteLastNInteractions instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setService(GetRemoteLastNInteractions instance, OrganisationUnitsApi service) {
    instance.service = service;
  }
}
