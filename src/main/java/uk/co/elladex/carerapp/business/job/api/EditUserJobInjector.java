/*
 * Assigns analytics, a UsersApi and a Session straight into an EditUserJob's fields; the UsersApi
 * goes into the field named service, and each value is stored as given.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.analytics.InteractionListener;
import app.api.service.UsersApi;
import app.util.Session;

public abstract class EditUserJobInjector {
  public static void injectAnalytics(EditUserJob target, InteractionListener analytics) {
    target.analytics = analytics;
  }

  public static void injectUserService(EditUserJob target, UsersApi service) {
    target.service = service;
  }

  public static void injectSession(EditUserJob target, Session session) {
    target.session = session;
  }
}
