/*
 * Static setters that give a GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob its
 * AppSignalHelper, Provider, active-states and active-types collections, OrganisationUnitsApi and
 * Session. Each method assigns one field of the passed instance directly and checks nothing.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationUnitsApi;
import app.util.Session;

import javax.inject.Provider;

import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;

public abstract class GetRemoteOrganisationUnitActiveClientTypesAndStatusesMembersInjector {
  public static void setAppSignalHelper(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance, AppSignalHelper appSignalHelper) {
    instance.appSignalHelper = appSignalHelper;
  }

  public static void setManageDependenciesProvider(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance,
      Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  /**
   * The OrganisationUnitActiveStatesCollection is stored in a field whose name adds Client.
   * Because the states and types collections are separate types, swapping the two arguments would
   * not compile.
   */
  public static void setOrganisationUnitActiveClientStatesCollection(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance,
      OrganisationUnitActiveStatesCollection organisationUnitActiveClientStatesCollection) {
    instance.organisationUnitActiveClientStatesCollection = organisationUnitActiveClientStatesCollection;
  }

  /**
   * Takes an OrganisationUnitActiveTypesCollection, the type paired with the states collection
   * above. The two fields are set independently of each other.
   */
  public static void setOrganisationUnitActiveClientTypesCollection(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance,
      OrganisationUnitActiveTypesCollection organisationUnitActiveClientTypesCollection) {
    instance.organisationUnitActiveClientTypesCollection = organisationUnitActiveClientTypesCollection;
  }

  public static void setService(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance, OrganisationUnitsApi service) {
    instance.service = service;
  }

  public static void setSession(GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob instance, Session session) {
    instance.session = session;
  }
}
