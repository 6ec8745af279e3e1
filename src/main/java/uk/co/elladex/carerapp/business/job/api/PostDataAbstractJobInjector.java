/*
 * Sets an ErrorMessageMapper and a Scheduler on a PostDataAbstractJob; the mapper is stored in the
 * field named apiResponseHelper.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.forms.Scheduler;
import app.session.di.ErrorMessageMapper;

public abstract class PostDataAbstractJobInjector {
  public static void injectApiResponseHelper(PostDataAbstractJob target,
      ErrorMessageMapper apiResponseHelper) {
    target.apiResponseHelper = apiResponseHelper;
  }

  public static void injectScheduler(PostDataAbstractJob target, Scheduler scheduler) {
    target.scheduler = scheduler;
  }
}
