/*
 * Writes a raw Provider and a ClientApi into a GetRemoteClientRelationsJob; the ClientApi is
 * stored in service through a setter named injectClientHealthService.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.ClientApi;

public abstract class GetRemoteClientRelationsJobInjector {
  public static void injectManageDependenciesProvider(GetRemoteClientRelationsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientHealthService(GetRemoteClientRelationsJob target,
      ClientApi service) {
    target.service = service;
  }
}
