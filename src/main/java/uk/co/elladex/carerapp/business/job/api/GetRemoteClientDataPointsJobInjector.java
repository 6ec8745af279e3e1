/*
 * Supplies a GetRemoteClientDataPointsJob with a ClientDataPointsQuery, a DataPointMapTransformer,
 * a DataPointsApi and a raw Provider. Each one is written straight into the field of the same name
 * as its parameter, and no argument is validated, so nulls are stored as given.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.mapper.DataPointMapTransformer;
import app.api.service.DataPointsApi;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;

public abstract class GetRemoteClientDataPointsJobInjector {
  public static void injectClientDataPointsCollection(GetRemoteClientDataPointsJob target,
      ClientDataPointsQuery clientDataPointsCollection) {
    target.clientDataPointsCollection = clientDataPointsCollection;
  }

  public static void injectClientDataPointsMapper(GetRemoteClientDataPointsJob target,
      DataPointMapTransformer clientDataPointsMapper) {
    target.clientDataPointsMapper = clientDataPointsMapper;
  }

  /**
   * The API object is kept in clientDataPointsService rather than a field named service, as in
   * GetRemoteAllClientDataPointsJobInjector.
   */
  public static void injectClientDataPointsService(GetRemoteClientDataPointsJob target,
      DataPointsApi clientDataPointsService) {
    target.clientDataPointsService = clientDataPointsService;
  }

  public static void injectManageDependenciesProvider(GetRemoteClientDataPointsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }
}
