/*
 * Assigns the interaction query straight into a GetLastNDaysInteractions job's package-visible
 * field, replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public abstract class GetLastNDaysInteractionsMembersInjector {
	public static void injectInteractionCollection(GetLastNDaysInteractions instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}
}
