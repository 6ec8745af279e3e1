/*
 * Static setters that place a RelatedModelLoader, Provider, OrganisationUnitsApi and Session into
 * a GetRemoteNeedsJob, each overwriting one field of the instance passed in.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;
import app.util.Session;

import javax.inject.Provider;

import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetRemoteNeedsMembersInjector {
  /**
   * The RelatedModelLoader argument lands in the field named clientsHelper, so renaming either
   * side means editing this assignment.
   */
  public static void setClientsHelper(GetRemoteNeedsJob instance, RelatedModelLoader clientsHelper) {
    instance.clientsHelper = clientsHelper;
  }

  public static void setManageDependenciesProvider(GetRemoteNeedsJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setService(GetRemoteNeedsJob instance, OrganisationUnitsApi service) {
    instance.service = service;
  }

  public static void setSession(GetRemoteNeedsJob instance, Session session) {
    instance.session = session;
  }
}
