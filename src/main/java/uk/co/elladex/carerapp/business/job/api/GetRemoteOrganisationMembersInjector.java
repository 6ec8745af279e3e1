/*
 * Static setters that inject seven collaborators into a GetRemoteOrganisationJob: feature flags, a
 * Provider, the organisation collection and mapper, an OrganisationsApi2 stored as
 * organisationsService, and two session objects. Each method writes one field and returns, with no
 * checks and no required order.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.OrganisationsApi2;
import app.mapper.OrganisationMapper;
import app.session.UserSession;
import app.util.Session;

import javax.inject.Provider;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;

public abstract class GetRemoteOrganisationMembersInjector {
  public static void setFeatureFlags(GetRemoteOrganisationJob instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setManageDependenciesProvider(GetRemoteOrganisationJob instance, Provider manageDependenciesProvider) {
    instance.manageDependenciesProvider = manageDependenciesProvider;
  }

  public static void setOrganisationCollection(GetRemoteOrganisationJob instance, OrganisationCollection organisationCollection) {
    instance.organisationCollection = organisationCollection;
  }

  public static void setOrganisationMapper(GetRemoteOrganisationJob instance, OrganisationMapper organisationMapper) {
    instance.organisationMapper = organisationMapper;
  }

  public static void setOrganisationsService(GetRemoteOrganisationJob instance, OrganisationsApi2 organisationsService) {
    instance.organisationsService = organisationsService;
  }

  /**
   * A UserSession goes into the field named preferenceHelper, a different type from the Session
   * set below.
   */
  public static void setPreferenceHelper(GetRemoteOrganisationJob instance, UserSession preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  /**
   * Session here is app.util.Session, distinct from the app.session.UserSession assigned to
   * preferenceHelper above.
   */
  public static void setSession(GetRemoteOrganisationJob instance, Session session) {
    instance.session = session;
  }
}
