/*
 * Writes the given InteractionQuery straight into the job's interactionCollection field, replacing
 * any earlier value, with no null check.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

/**
 * Fills the interaction query of a single-interaction job before it runs.
 */
public abstract class GetLocalInteractionJobMembersInjector {
  public static void injectInteractionCollection(GetLocalInteractionJob instance,
      InteractionQuery interactionCollection) {
    instance.interactionCollection = interactionCollection;
  }
}
