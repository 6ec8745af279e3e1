/*
 * Writes analytics, a raw Provider, a SkinConditionMapper, a SkinConditionsApi and a
 * SkinConditionQuery into a PutRemoteSkinConditionJob, one assignment per static method and no
 * null checks. The mapper lands in mapper and the API in service, the same field names that
 * PostRemoteSkinConditionJobInjector writes.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.mapper.SkinConditionMapper;
import app.api.service.SkinConditionsApi;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;

public abstract class PutRemoteSkinConditionJobInjector {
  public static void injectAnalytics(PutRemoteSkinConditionJob target,
      InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectManageDependenciesProvider(PutRemoteSkinConditionJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectSkinConditionMapper(PutRemoteSkinConditionJob target,
      SkinConditionMapper mapper) {
    target.mapper = mapper;
  }

  public static void injectSkinConditionService(PutRemoteSkinConditionJob target,
      SkinConditionsApi service) {
    target.service = service;
  }

  /**
   * This query setter is the one dependency that the post-side skin condition injector does not
   * have.
   */
  public static void injectSkinConditionsCollection(PutRemoteSkinConditionJob target,
      SkinConditionQuery skinConditionsCollection) {
    target.skinConditionsCollection = skinConditionsCollection;
  }
}
