/*
 * Writes a raw Provider, an OrganisationsApi2 and a Session into a GetRemoteActiveClientTypesJob's
 * fields; the API object lands in the field named service, and no argument is checked for null.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationsApi2;
import app.util.Session;

public abstract class GetRemoteActiveClientTypesJobInjector {
  public static void injectManageDependenciesProvider(GetRemoteActiveClientTypesJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientTypesService(GetRemoteActiveClientTypesJob target,
      OrganisationsApi2 service) {
    target.service = service;
  }

  public static void injectSession(GetRemoteActiveClientTypesJob target, Session session) {
    target.session = session;
  }
}
