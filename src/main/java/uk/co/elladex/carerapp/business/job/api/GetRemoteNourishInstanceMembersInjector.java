/*
 * Static setters that give a GetRemoteNourishInstanceJob its InteractionListener,
 * RelatedModelLoader, Provider and NourishInstancesApi, each assigning one field directly. The
 * InteractionListener goes into the field called analytics and the RelatedModelLoader into
 * clientsHelper, so the field names differ from the types stored.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.NourishInstancesApi;

import javax.inject.Provider;

import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetRemoteNourishInstanceMembersInjector {
  public static void setAnalytics(GetRemoteNourishInstanceJob instance, InteractionListener analytics) {
    instance.analytics = analytics;
  }

  public static void setClientsHelper(GetRemoteNourishInstanceJob instance, RelatedModelLoader clientsHelper) {
    instance.clientsHelper = clientsHelper;
  }

  public static void setManageDependenciesProvider(GetRemoteNourishInstanceJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setService(GetRemoteNourishInstanceJob instance, NourishInstancesApi service) {
    instance.service = service;
  }
}
