/*
 * Background job that gives a caller a local copy of a remote generic file. It looks up a cached
 * record by URL and reuses the file if it is still on disk; otherwise it downloads the file and
 * records the new path. Cancellations caused by an error reach the listener as a failure message.
 */
package uk.co.elladex.carerapp.business.job.genericfiles;

import app.analytics.AnalyticsTracker;

import android.content.res.Resources;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.io.File;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.GenericFileLocalFile;
import uk.co.elladex.carerapp.data.model.collection.GenericFileLocalFileQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

import app.forms.FileDownloader;
import app.forms.FileFetchListener;
import app.forms.Scheduler;

public class GetFileFromGenericFile extends Job {
  /**
   * The constructor leaves these unset, so inject() must fill them before onRun, which reads the
   * query, the scheduler and the downloader.
   */
  FileDownloader fileDownloader;
  Scheduler scheduler;
  GenericFileLocalFileQuery genericFileLocalFileCollection;
  Resources resources;
  AnalyticsTracker analytics;
  private final GenericFile genericFile;
  private final FileFetchListener callback;

  public GetFileFromGenericFile(GenericFile genericFile, FileFetchListener callback) {
    // Keyed on the file URL, so at most one job for the same URL waits in the queue at once.
    super(new Params(JobPriorities.DEFAULT).singleInstanceBy(genericFile.getUrl()));
    this.genericFile = genericFile;
    this.callback = callback;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() throws Throwable {
    // Use the cached copy while it is still on disk, otherwise fetch it again.
    GenericFileLocalFile localFile =
        genericFileLocalFileCollection.filterByUrl(genericFile.getUrl()).first();
    if (localFile == null) {
      downloadFileWithCache();
    } else {
      File file = new File(localFile.getLocalPath());
      if (file.exists()) {
        scheduler.runOnMainThread(() -> callback.onFileReady(file, genericFile));
      } else {
        // Drops the stale record whose file has vanished, so the fresh download can save a new
        // one.
        localFile.delete();
        downloadFileWithCache();
      }
    }
  }

  private void downloadFileWithCache() {
    fileDownloader.downloadFile(genericFile, new FileFetchListener() {
      // Caches the path before notifying, so later jobs for this URL reuse it; unlike the cached
      // branch, this callback does not switch to the main thread.
      @Override public void onLocalFileReady(File file) {
        cacheGenericFile(file.getPath());
        callback.onFileReady(file, genericFile);
      }

      // Ignored: this job reports a download's completion only from onLocalFileReady.
      @Override public void onFileReady(File file, GenericFile genericFile) {

      }

      @Override public void onPathReady(String path) {
        callback.onPathReady(path);
      }

      @Override public void onCancelled() {
        callback.onCancelled();
      }
    });
  }

  private void cacheGenericFile(String path) {
    GenericFileLocalFile localFile = new GenericFileLocalFile(genericFile.getUrl(), path);
    genericFileLocalFileCollection.save((NourishModel) localFile, false);
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
    // Only a cancellation that carries a throwable is logged and reported, and the failure text
    // goes through onPathReady, so that callback can carry a message instead of a path.
    if (throwable != null) {
      analytics.recordException(throwable);
      callback.onPathReady(resources.getString(R.string.loading_data_failed));
    }
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable,
      int runCount, int maxRunCount) {
    return null;
  }

  public FileFetchListener getCallback() {
    return callback;
  }

  public void inject(CarerApplication application) {
    application.getServiceComponent().handleGetFileFromGenericFile(this);
  }
}
