/*
 * Stores a MessageQuery in GetUnreadMessagesCountJob's messageCollection field, replacing any
 * previous value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public abstract class GetUnreadMessagesCountJobMembersInjector {
    public static void setMessageCollection(GetUnreadMessagesCountJob instance, MessageQuery messageQuery) {
        instance.messageCollection = messageQuery;
    }
}
