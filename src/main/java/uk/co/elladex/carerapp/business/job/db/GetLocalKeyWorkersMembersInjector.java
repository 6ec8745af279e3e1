/*
 * Stores a person collection directly into the matching package-visible field of a
 * GetLocalKeyWorkers instance.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.PersonCollection;

public abstract class GetLocalKeyWorkersMembersInjector {
  public static void injectPersonCollection(GetLocalKeyWorkers instance,
      PersonCollection personCollection) {
    instance.personCollection = personCollection;
  }
}
