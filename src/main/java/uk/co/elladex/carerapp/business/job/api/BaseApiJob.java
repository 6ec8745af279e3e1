/*
 * Base for API jobs: it holds the job manager and error logger, and turns failure messages into
 * follow-up jobs.
 */
package uk.co.elladex.carerapp.business.job.api;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;

import app.forms.StringUtils;

import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenHandlerJob;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJob;

public abstract class BaseApiJob extends Job {
   /**
    * Transient, so it is skipped when the job queue serialises a persisted job.
    */
   public transient JobManager jobManager;
   AppSignalHelper appSignalHelper;

   protected BaseApiJob(Params params) {
      super(params);
   }

   /**
    * Compares the message with resource strings. The authentication-error text queues
    * OutdatedTokenHandlerJob, the forbidden text queues PermissionsHandlerJob, and any other text
    * queues nothing. Every message, empty or null included, still goes to the error log.
    */
   protected void forceLogoutOnAuthException(String failureMessage) {
      Context context = getApplicationContext();
      if (StringUtils.isNotEmpty(failureMessage)) {
         if (failureMessage.equals(context.getString(R.string.error_authentication))) {
            jobManager.addJobInBackground(new OutdatedTokenHandlerJob());
         } else if (failureMessage.equals(context.getString(R.string.error_forbidden))) {
            jobManager.addJobInBackground(new PermissionsHandlerJob());
         }
      }
      this.appSignalHelper.logError(failureMessage);
   }

   public void inject(CarerApplication carerApplication) {
      carerApplication.getServiceComponent().handleBaseApiJob(this);
   }
}
