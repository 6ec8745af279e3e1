/*
 * Writes the given interaction query into a GetLocalComingInteractionsJob's package-visible field,
 * replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public abstract class GetLocalComingInteractionsJobMembersInjector {
	public static void injectInteractionCollection(GetLocalComingInteractionsJob instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}
}
