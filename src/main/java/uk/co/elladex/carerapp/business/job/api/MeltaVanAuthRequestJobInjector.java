/*
 * Writes analytics, an AuthApi, a PeopleApi, a UserSession, a Session and a UserCredentialsQuery
 * into a MeltaVanAuthRequestJob, one assignment per static method with no checks. The first five
 * setters match AuthRequestJobInjector field for field, and the credentials query is the one extra
 * dependency, stored in userCredentialsCollection.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.api.service.PeopleApi;
import app.session.UserSession;
import uk.co.elladex.carerapp.data.model.collection.UserCredentialsQuery;
import app.util.Session;

public abstract class MeltaVanAuthRequestJobInjector {
  public static void injectAnalytics(MeltaVanAuthRequestJob target, InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectAuthService(MeltaVanAuthRequestJob target, AuthApi authService) {
    target.authService = authService;
  }

  public static void injectPeopleService(MeltaVanAuthRequestJob target, PeopleApi peopleService) {
    target.peopleService = peopleService;
  }

  public static void injectPreferenceHelper(MeltaVanAuthRequestJob target,
      UserSession preferenceHelper) {
    target.preferenceHelper = preferenceHelper;
  }

  public static void injectSession(MeltaVanAuthRequestJob target, Session session) {
    target.session = session;
  }

  public static void injectUserCredentialsCollection(MeltaVanAuthRequestJob target,
      UserCredentialsQuery userCredentialsCollection) {
    target.userCredentialsCollection = userCredentialsCollection;
  }
}
