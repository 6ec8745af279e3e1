/*
 * Stores an interaction query directly into a GetLocalRecentInteractionsJob's package-visible
 * field, overwriting any reference already held there.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public abstract class GetLocalRecentInteractionsJobMembersInjector {
  public static void injectInteractionCollection(GetLocalRecentInteractionsJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }
}
