/*
 * Static helper that stores a given scheduler directly in a GetLocalDataAbstractJob's
 * package-visible field.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.forms.Scheduler;

public abstract class GetLocalDataAbstractJobMembersInjector {
  public static void injectScheduler(GetLocalDataAbstractJob instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
