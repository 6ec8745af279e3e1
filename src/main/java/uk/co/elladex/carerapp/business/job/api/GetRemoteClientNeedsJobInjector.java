/*
 * Stores a raw Provider and a ClientApi on a GetRemoteClientNeedsJob; the ClientApi goes into
 * service even though the setter is named injectClientHealthService.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.ClientApi;

public abstract class GetRemoteClientNeedsJobInjector {
  public static void injectManageDependenciesProvider(GetRemoteClientNeedsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientHealthService(GetRemoteClientNeedsJob target, ClientApi service) {
    target.service = service;
  }
}
