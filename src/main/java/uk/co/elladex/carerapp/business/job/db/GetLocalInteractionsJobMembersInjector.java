/*
 * Static setters that place a session, an interaction query and a responsible person query into a
 * GetLocalInteractionsJob's package-visible fields. The job type must share this package for these
 * assignments to compile, and each call overwrites the previous value with no checks.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;

public abstract class GetLocalInteractionsJobMembersInjector {
  public static void injectSession(GetLocalInteractionsJob instance, Session session) {
    instance.session = session;
  }

  public static void injectInteractionCollection(GetLocalInteractionsJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }

  public static void injectResponsiblePersonCollection(GetLocalInteractionsJob instance,
      ResponsiblePersonQuery responsiblePersonCollection) {
    instance.responsiblePersonCollection = responsiblePersonCollection;
  }
}
