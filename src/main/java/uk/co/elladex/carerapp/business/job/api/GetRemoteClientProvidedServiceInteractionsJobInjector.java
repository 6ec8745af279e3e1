/*
 * Sets a raw Provider, a NetworkUtils, an OrganisationUnitsApi and a Session on a
 * GetRemoteClientProvidedServiceInteractionsJob, one direct field write per method. The API lands
 * in service through injectClientsService. Nothing is validated, and calling a setter twice keeps
 * only the second value.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.forms.NetworkUtils;
import app.api.service.OrganisationUnitsApi;
import app.util.Session;

public abstract class GetRemoteClientProvidedServiceInteractionsJobInjector {
  public static void injectManageDependenciesProvider(
      GetRemoteClientProvidedServiceInteractionsJob target, Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectNetworkUtils(GetRemoteClientProvidedServiceInteractionsJob target,
      NetworkUtils networkUtils) {
    target.networkUtils = networkUtils;
  }

  public static void injectClientsService(GetRemoteClientProvidedServiceInteractionsJob target,
      OrganisationUnitsApi service) {
    target.service = service;
  }

  public static void injectSession(GetRemoteClientProvidedServiceInteractionsJob target,
      Session session) {
    target.session = session;
  }
}
