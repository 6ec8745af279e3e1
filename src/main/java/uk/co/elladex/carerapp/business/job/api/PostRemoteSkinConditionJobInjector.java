/*
 * Assigns analytics, a raw Provider, a SkinConditionMapper and a SkinConditionsApi to a
 * PostRemoteSkinConditionJob by direct field writes; the mapper goes into mapper and the API into
 * service. Unlike PutRemoteSkinConditionJobInjector, it has no SkinConditionQuery setter.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.mapper.SkinConditionMapper;
import app.api.service.SkinConditionsApi;

public abstract class PostRemoteSkinConditionJobInjector {
  public static void injectAnalytics(PostRemoteSkinConditionJob target,
      InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectManageDependenciesProvider(PostRemoteSkinConditionJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectSkinConditionMapper(PostRemoteSkinConditionJob target,
      SkinConditionMapper mapper) {
    target.mapper = mapper;
  }

  public static void injectSkinConditionService(PostRemoteSkinConditionJob target,
      SkinConditionsApi service) {
    target.service = service;
  }
}
