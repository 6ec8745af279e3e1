/*
 * Static setters that write a Provider and a MessagesApi straight into a GetRemoteMessagesJob's
 * fields, with one assignment per method and no argument checks.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.MessagesApi;

import javax.inject.Provider;

public abstract class GetRemoteMessagesMembersInjector {
  public static void setManageDependenciesProvider(GetRemoteMessagesJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setService(GetRemoteMessagesJob instance, MessagesApi service) {
    instance.service = service;
  }
}
