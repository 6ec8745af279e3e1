/*
 * Writes the given message query into a GetLocalArchivedMessagesJob's package-visible field,
 * replacing any earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public abstract class GetLocalArchivedMessagesJobMembersInjector {
	public static void injectMessageCollection(GetLocalArchivedMessagesJob instance, MessageQuery messageCollection) {
		instance.messageCollection = messageCollection;
	}
}
