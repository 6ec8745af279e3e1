/*
 * Sets an EventBus, a HealthProfileQuery, a HealthProfileMapper and a ClientApi on a
 * GetRemoteClientHealthProfileJob by direct assignment; the mapper goes into mapper and the API
 * into service. It takes an EventBus and, unlike most sibling injectors, no Provider.
 */
package uk.co.elladex.carerapp.business.job.api;

import de.greenrobot.event.EventBus;
import app.mapper.HealthProfileMapper;
import app.api.service.ClientApi;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;

public abstract class GetRemoteClientHealthProfileJobInjector {
  public static void injectEventBus(GetRemoteClientHealthProfileJob target, EventBus eventBus) {
    target.eventBus = eventBus;
  }

  public static void injectHealthProfileCollection(GetRemoteClientHealthProfileJob target,
      HealthProfileQuery healthProfileCollection) {
    target.healthProfileCollection = healthProfileCollection;
  }

  public static void injectHealthProfileMapper(GetRemoteClientHealthProfileJob target,
      HealthProfileMapper mapper) {
    target.mapper = mapper;
  }

  public static void injectClientHealthService(GetRemoteClientHealthProfileJob target,
      ClientApi service) {
    target.service = service;
  }
}
