/*
 * Assigns an AlarmCollection, a raw Provider and an OrganisationUnitsApi to a
 * GetRemoteAlarmByIdJob. Although the setter is named injectClientsService, the API object is
 * stored in the field named service, and each setter writes its argument unchanged.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;

public abstract class GetRemoteAlarmByIdJobInjector {
  public static void injectAlarmCollection(GetRemoteAlarmByIdJob target,
      AlarmCollection alarmCollection) {
    target.alarmCollection = alarmCollection;
  }

  public static void injectManageDependenciesProvider(GetRemoteAlarmByIdJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void injectClientsService(GetRemoteAlarmByIdJob target, OrganisationUnitsApi service) {
    target.service = service;
  }
}
