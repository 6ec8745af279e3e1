/*
 * Static setters that fill eight fields of a GetRemoteOrganisationUnitsJob: feature flags, a
 * Provider, two collections, a mapper, a PeopleApi, and both a UserSession and a Session. Each
 * call writes its argument into the instance directly with no null checks, so a later call
 * replaces an earlier value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.PeopleApi;
import app.mapper.OrganisationUnitMapper;
import app.session.UserSession;
import app.util.Session;

import javax.inject.Provider;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;

public abstract class GetRemoteOrganisationUnitsMembersInjector {
  public static void setFeatureFlags(GetRemoteOrganisationUnitsJob instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setManageDependenciesProvider(GetRemoteOrganisationUnitsJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setOrganisationUnitCollection(GetRemoteOrganisationUnitsJob instance,
      OrganisationUnitCollection organisationUnitCollection) {
    instance.organisationUnitCollection = organisationUnitCollection;
  }

  public static void setOrganisationUnitMapper(GetRemoteOrganisationUnitsJob instance, OrganisationUnitMapper organisationUnitMapper) {
    instance.organisationUnitMapper = organisationUnitMapper;
  }

  /**
   * The job receives a PeopleApi, not an OrganisationUnitsApi, under the name peopleService.
   */
  public static void setPeopleService(GetRemoteOrganisationUnitsJob instance, PeopleApi peopleService) {
    instance.peopleService = peopleService;
  }

  /**
   * PersonOrganisationUnitCollection is a separate type from OrganisationUnitCollection and is
   * kept in its own field.
   */
  public static void setPersonOrganisationUnitCollection(GetRemoteOrganisationUnitsJob instance, PersonOrganisationUnitCollection personOrganisationUnitCollection) {
    instance.personOrganisationUnitCollection = personOrganisationUnitCollection;
  }

  /**
   * UserSession is stored as preferenceHelper, alongside the Session set below.
   */
  public static void setPreferenceHelper(GetRemoteOrganisationUnitsJob instance, UserSession preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void setSession(GetRemoteOrganisationUnitsJob instance, Session session) {
    instance.session = session;
  }
}
