/*
 * Static setters for a GetLocalNourishInstanceInteractionsJob that assign its session, interaction
 * query and responsible person query fields directly. They match the setters for
 * GetLocalInteractionsJob one for one; each is a single assignment with no validation, and
 * repeated calls replace the earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;

public abstract class GetLocalNourishInstanceInteractionsJobMembersInjector {
  public static void injectSession(GetLocalNourishInstanceInteractionsJob instance,
      Session session) {
    instance.session = session;
  }

  public static void injectInteractionCollection(GetLocalNourishInstanceInteractionsJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }

  public static void injectResponsiblePersonCollection(
      GetLocalNourishInstanceInteractionsJob instance,
      ResponsiblePersonQuery responsiblePersonCollection) {
    instance.responsiblePersonCollection = responsiblePersonCollection;
  }
}
