/*
 * Assigns a message query to a GetLocalMessageJob's package-visible field, replacing any earlier
 * reference.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public abstract class GetLocalMessageJobMembersInjector {
  public static void injectMessageCollection(GetLocalMessageJob instance,
      MessageQuery messageCollection) {
    instance.messageCollection = messageCollection;
  }
}
