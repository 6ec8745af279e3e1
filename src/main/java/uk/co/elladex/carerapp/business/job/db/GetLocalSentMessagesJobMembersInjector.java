/*
 * Assigns a message query to the package-visible field of a GetLocalSentMessagesJob, replacing any
 * earlier value.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public abstract class GetLocalSentMessagesJobMembersInjector {
  public static void injectMessageCollection(GetLocalSentMessagesJob instance,
      MessageQuery messageCollection) {
    instance.messageCollection = messageCollection;
  }
}
