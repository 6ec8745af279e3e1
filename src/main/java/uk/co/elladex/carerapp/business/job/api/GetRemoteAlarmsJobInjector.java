/*
 * Sets the five dependencies of a GetRemoteAlarmsJob by direct field writes: an alarm collection,
 * a RelatedModelLoader, an InteractionQuery, a raw Provider and an OrganisationUnitsApi. Each
 * setter stores its argument as given, so the calls can come in any order, and if one field is set
 * twice the last call wins.
 */
package uk.co.elladex.carerapp.business.job.api;

import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetRemoteAlarmsJobInjector {
  public static void injectAlarmCollection(GetRemoteAlarmsJob target,
      AlarmCollection alarmCollection) {
    target.alarmCollection = alarmCollection;
  }

  public static void injectClientsHelper(GetRemoteAlarmsJob target,
      RelatedModelLoader clientsHelper) {
    target.clientsHelper = clientsHelper;
  }

  public static void injectInteractionCollection(GetRemoteAlarmsJob target,
      InteractionQuery interactionCollection) {
    target.interactionCollection = interactionCollection;
  }

  public static void injectManageDependenciesProvider(GetRemoteAlarmsJob target,
      Provider manageDependenciesProvider) {
    target.manageDependenciesProvider = manageDependenciesProvider;
  }

  /**
   * The OrganisationUnitsApi is kept in a field named service even though the setter speaks of
   * clients.
   */
  public static void injectClientsService(GetRemoteAlarmsJob target,
      OrganisationUnitsApi service) {
    target.service = service;
  }
}
