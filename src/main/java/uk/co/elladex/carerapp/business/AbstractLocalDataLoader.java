/*
 * Base for loaders that read local data through a background job and report a page number to one
 * subscriber. subscribe creates a new request id and registers with the event bus once; refresh
 * queues the subclass's job and routes its result to the current callback; unsubscribe drops the
 * callback and the id, so late results are ignored.
 */
package uk.co.elladex.carerapp.business;

import com.birbit.android.jobqueue.JobManager;

import java.util.UUID;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

public abstract class AbstractLocalDataLoader implements DataLoader {

  private String requestId;
  private ResultCallback callback;

  private final EventBus eventBus;
  private final JobManager jobManager;

  public AbstractLocalDataLoader(EventBus eventBus, JobManager jobManager) {
    this.eventBus = eventBus;
    this.jobManager = jobManager;
  }

  private void deliverResult(Object pageNumber) {
    if (callback != null) {
      // The result is cast to Long and unboxed, so a null or non-Long result throws here.
      callback.onResult((Long) pageNumber);
    }
  }

  @Override
  public void subscribe(ResultCallback callback) {
    requestId = UUID.randomUUID().toString();
    // Register with the event bus only once
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
    this.callback = callback;
  }

  protected String getRequestId() {
    return requestId;
  }

  @Override
  public void refresh() {
    GetLocalDataAbstractJob job = createJob();
    job.setCallback(this::deliverResult);

    jobManager.addJobInBackground(job);
  }

  @Override
  public void unsubscribe() {
    eventBus.unregister(this);
    callback = null;
    requestId = null;
  }

  abstract GetLocalDataAbstractJob createJob();

}
