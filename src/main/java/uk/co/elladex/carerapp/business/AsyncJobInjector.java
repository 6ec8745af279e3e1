/*
 * Sets AsyncJob's scheduler, which onAdded and onRun need.
 */
package uk.co.elladex.carerapp.business;

import app.forms.Scheduler;

public abstract class AsyncJobInjector {
  public static void injectScheduler(AsyncJob instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
