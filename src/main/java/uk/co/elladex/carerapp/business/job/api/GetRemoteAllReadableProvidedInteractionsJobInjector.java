/*
 * Writes a raw Provider, a ProvidedServicesApi and a Session into a
 * GetRemoteAllReadableProvidedInteractionsJob. The API object goes into providedServiceService
 * rather than a field named service, and the arguments are stored unchanged, nulls included.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.ProvidedServicesApi;
import app.util.Session;

public abstract class GetRemoteAllReadableProvidedInteractionsJobInjector {
  public static void injectManageDependenciesProvider(
      GetRemoteAllReadableProvidedInteractionsJob target, Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectProvidedServiceService(
      GetRemoteAllReadableProvidedInteractionsJob target,
      ProvidedServicesApi providedServiceService) {
    target.providedServiceService = providedServiceService;
  }

  public static void injectSession(GetRemoteAllReadableProvidedInteractionsJob target,
      Session session) {
    target.session = session;
  }
}
