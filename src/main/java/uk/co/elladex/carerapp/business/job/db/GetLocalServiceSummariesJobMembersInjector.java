/*
 * Writes a service summary query straight into a GetLocalServiceSummariesJob's package-visible
 * field; a later call replaces the earlier reference.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery;

public abstract class GetLocalServiceSummariesJobMembersInjector {
  public static void injectServiceSummaryCollection(GetLocalServiceSummariesJob instance,
      ServiceSummaryQuery serviceSummaryCollection) {
    instance.serviceSummaryCollection = serviceSummaryCollection;
  }
}
