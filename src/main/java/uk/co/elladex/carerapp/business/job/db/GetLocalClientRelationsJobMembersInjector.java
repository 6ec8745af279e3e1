/*
 * Writes the given relation collection into a GetLocalClientRelationsJob's package-visible field,
 * replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public abstract class GetLocalClientRelationsJobMembersInjector {
	public static void injectRelationCollection(GetLocalClientRelationsJob instance, RelationCollection relationCollection) {
		instance.relationCollection = relationCollection;
	}
}
