/*
 * Static setters that write a model loader, a session and an interaction query straight into a
 * GetLocalHandoverJob's package-visible fields. Each setter is independent of the others and
 * replaces the field's value without any check.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetLocalHandoverJobMembersInjector {
  public static void injectClientsHelper(GetLocalHandoverJob instance, RelatedModelLoader clientsHelper) {
    instance.clientsHelper = clientsHelper;
  }

  public static void injectSession(GetLocalHandoverJob instance, Session session) {
    instance.session = session;
  }

  public static void injectInteractionCollection(GetLocalHandoverJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }
}
