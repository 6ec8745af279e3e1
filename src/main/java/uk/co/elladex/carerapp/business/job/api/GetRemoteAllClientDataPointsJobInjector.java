/*
 * Populates a GetRemoteAllClientDataPointsJob with six collaborators: an AppSignalHelper, a query,
 * a DataPointMapTransformer, a DataPointsApi, a RelatedModelLoader and a raw Provider. Each static
 * method performs one field assignment and nothing else, with no validation, so a null argument is
 * stored as is.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.mapper.DataPointMapTransformer;
import app.api.service.DataPointsApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetRemoteAllClientDataPointsJobInjector {
  /**
   * This is where the all-data-points job gets an AppSignalHelper;
   * GetRemoteClientDataPointsJobInjector has no such setter.
   */
  public static void injectAppSignalHelper(GetRemoteAllClientDataPointsJob target,
      AppSignalHelper appSignalHelper) {
    target.appSignalHelper = appSignalHelper;
  }

  public static void injectClientDataPointsCollection(GetRemoteAllClientDataPointsJob target,
      ClientDataPointsQuery clientDataPointsCollection) {
    target.clientDataPointsCollection = clientDataPointsCollection;
  }

  public static void injectClientDataPointsMapper(GetRemoteAllClientDataPointsJob target,
      DataPointMapTransformer clientDataPointsMapper) {
    target.clientDataPointsMapper = clientDataPointsMapper;
  }

  public static void injectClientDataPointsService(GetRemoteAllClientDataPointsJob target,
      DataPointsApi clientDataPointsService) {
    target.clientDataPointsService = clientDataPointsService;
  }

  public static void injectClientsHelper(GetRemoteAllClientDataPointsJob target,
      RelatedModelLoader clientsHelper) {
    target.clientsHelper = clientsHelper;
  }

  /**
   * The raw Provider means the type it supplies is not checked at this point.
   */
  public static void injectManageDependenciesProvider(GetRemoteAllClientDataPointsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }
}
