/*
 * Writes a query, a raw Provider, a ClientDashboardTransformer and a ClientDashboardsApi into a
 * GetRemoteClientDashboardsJob, each setter doing one assignment with no checks. The transformer
 * goes into mapper and the API into service.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.mapper.ClientDashboardTransformer;
import app.api.service.ClientDashboardsApi;
import uk.co.elladex.carerapp.data.model.collection.ClientDashboardQuery;

public abstract class GetRemoteClientDashboardsJobInjector {
  /**
   * The ClientDashboardQuery is stored in the field named collection, not
   * clientDashboardsCollection.
   */
  public static void injectClientDashboardsCollection(GetRemoteClientDashboardsJob target,
      ClientDashboardQuery clientDashboardsCollection) {
    target.collection = clientDashboardsCollection;
  }

  public static void injectManageDependenciesProvider(GetRemoteClientDashboardsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientDashboardsMapper(GetRemoteClientDashboardsJob target,
      ClientDashboardTransformer mapper) {
    target.mapper = mapper;
  }

  public static void injectClientDashboardsService(GetRemoteClientDashboardsJob target,
      ClientDashboardsApi service) {
    target.service = service;
  }
}
