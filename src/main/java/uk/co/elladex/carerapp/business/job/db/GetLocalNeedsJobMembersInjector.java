/*
 * Fills the three package-visible query fields of a GetLocalNeedsJob, for needs, need provided
 * services and risk assessments. The setters are plain assignments, so they accept null and can be
 * called in any order, with each later call overwriting the earlier reference.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQuery;

public abstract class GetLocalNeedsJobMembersInjector {
  public static void injectNeedCollection(GetLocalNeedsJob instance, NeedQuery needCollection) {
    instance.needCollection = needCollection;
  }

  public static void injectNeedProvidedServiceCollection(GetLocalNeedsJob instance,
      NeedProvidedServiceQuery needProvidedServiceCollection) {
    instance.needProvidedServiceCollection = needProvidedServiceCollection;
  }

  public static void injectRiskAssessmentCollection(GetLocalNeedsJob instance,
      RiskAssessmentQuery riskAssessmentCollection) {
    instance.riskAssessmentCollection = riskAssessmentCollection;
  }
}
