/*
 * Static setters that each write one of the five dependencies of GetFileFromGenericFile:
 * downloader, scheduler, local file query, resources and analytics tracker. They rely on those
 * fields being package-visible and non-final. Each call replaces the stored value, and the job's
 * onRun and onCancel need the fields they read to be set first.
 */
package uk.co.elladex.carerapp.business.job.genericfiles;

import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.forms.FileDownloader;
import app.forms.Scheduler;

import uk.co.elladex.carerapp.data.model.collection.GenericFileLocalFileQuery;

public abstract class GetFileFromGenericFileMembersInjector {
  public static void injectFileDownloader(GetFileFromGenericFile instance,
      FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectScheduler(GetFileFromGenericFile instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectGenericFileLocalFileCollection(GetFileFromGenericFile instance,
      GenericFileLocalFileQuery genericFileLocalFileCollection) {
    instance.genericFileLocalFileCollection = genericFileLocalFileCollection;
  }

  public static void injectResources(GetFileFromGenericFile instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectAnalytics(GetFileFromGenericFile instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
