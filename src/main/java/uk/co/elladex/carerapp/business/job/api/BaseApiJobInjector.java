/*
 * Writes an AppSignalHelper and a JobManager directly into a BaseApiJob's fields; each method
 * stores its reference as given, with no null check.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.JobManager;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

public abstract class BaseApiJobInjector {
  public static void injectAppSignalHelper(BaseApiJob target, AppSignalHelper appSignalHelper) {
    target.appSignalHelper = appSignalHelper;
  }

  public static void injectJobManager(BaseApiJob target, JobManager jobManager) {
    target.jobManager = jobManager;
  }
}
