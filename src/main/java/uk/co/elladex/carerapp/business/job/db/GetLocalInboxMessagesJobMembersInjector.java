/*
 * Writes a message receiver query and a message query into a GetLocalInboxMessagesJob's
 * package-visible fields; the two setters are independent, and each replaces the stored reference.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.MessageReceiverQuery;

public abstract class GetLocalInboxMessagesJobMembersInjector {
  public static void injectMessageReceiverCollection(GetLocalInboxMessagesJob instance,
      MessageReceiverQuery messageReceiverCollection) {
    instance.messageReceiverCollection = messageReceiverCollection;
  }

  public static void injectMessageCollection(GetLocalInboxMessagesJob instance,
      MessageQuery messageCollection) {
    instance.messageCollection = messageCollection;
  }
}
