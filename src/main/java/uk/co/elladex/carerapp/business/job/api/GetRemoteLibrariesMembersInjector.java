/*
 * Static setters that fill the collection, Provider, OrganisationsApi2 and Session fields of a
 * GetRemoteLibrariesJob, one field per method. They assign from outside the job class, so those
 * fields must stay non-private and in this package. Nothing here checks the arguments or fixes the
 * order of calls.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationsApi2;
import app.util.Session;

import javax.inject.Provider;

import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;

public abstract class GetRemoteLibrariesMembersInjector {
  public static void setClientLibraryServicesCollection(GetRemoteLibrariesJob instance, ClientLibraryServicesQuery clientLibraryServicesCollection) {
    instance.clientLibraryServicesCollection = clientLibraryServicesCollection;
  }

  public static void setManageDependenciesProvider(GetRemoteLibrariesJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setService(GetRemoteLibrariesJob instance, OrganisationsApi2 service) {
    instance.service = service;
  }

  public static void setSession(GetRemoteLibrariesJob instance, Session session) {
    instance.session = session;
  }
}
