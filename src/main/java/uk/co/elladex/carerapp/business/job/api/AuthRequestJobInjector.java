/*
 * Sets the dependencies of an AuthRequestJob by writing straight into its fields, one static
 * method per dependency, so those fields cannot be private and must be reachable from this
 * package. No method checks its argument, so a null is stored as given, and calling a method again
 * replaces the earlier value.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.api.service.PeopleApi;
import app.session.UserSession;
import app.util.Session;

public abstract class AuthRequestJobInjector {
  public static void injectAnalytics(AuthRequestJob target, InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectAuthService(AuthRequestJob target, AuthApi authService) {
    target.authService = authService;
  }

  public static void injectPeopleService(AuthRequestJob target, PeopleApi peopleService) {
    target.peopleService = peopleService;
  }

  public static void injectPreferenceHelper(AuthRequestJob target, UserSession preferenceHelper) {
    target.preferenceHelper = preferenceHelper;
  }

  public static void injectSession(AuthRequestJob target, Session session) {
    target.session = session;
  }
}
