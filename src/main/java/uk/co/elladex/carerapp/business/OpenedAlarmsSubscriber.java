/*
 * Loader for opened alarms: each refresh queues a GetOpenedAlarmsJob tagged with the current
 * request id.
 */
package uk.co.elladex.carerapp.business;

import com.birbit.android.jobqueue.JobManager;

import events.AlarmsEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetOpenedAlarmsJob;

public class OpenedAlarmsSubscriber extends AbstractLocalDataLoader {

  public OpenedAlarmsSubscriber(EventBus eventBus, JobManager jobManager) {
    super(eventBus, jobManager);
  }

  @Override
  GetLocalDataAbstractJob createJob() {
    return new GetOpenedAlarmsJob(getRequestId());
  }

  public void onEventMainThread(AlarmsEvent event) {
    switch (event.getType()) {
      // Only alarm events of type 2 trigger a reload; other types are ignored, and events arrive
      // only while subscribed.
      case 2:
        refresh();
    }
  }
}
