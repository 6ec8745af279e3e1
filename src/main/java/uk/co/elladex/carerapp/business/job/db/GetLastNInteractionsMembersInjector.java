/*
 * Writes the given interaction query into a GetLastNInteractions job's package-visible field,
 * replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public abstract class GetLastNInteractionsMembersInjector {
	public static void injectInteractionCollection(GetLastNInteractions instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}
}
