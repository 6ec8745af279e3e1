/*
 * Fetches a resident's care plan report and opens it on the device. requestReport remembers the
 * view and queues a GetRemoteReportJob after an online check. On error, the job's callback shows
 * the error. On success, it shows a download spinner and hands the report to FileDownloader on a
 * background thread, with this object as listener. The listener methods dismiss the spinner and
 * then open the local file, show the returned path, or just stop on cancel. reportView is shared
 * by all these steps and is set only by requestReport.
 */
package app.forms;

import com.birbit.android.jobqueue.JobManager;

import java.io.File;

import app.progress.ProgressIndicator;
import app.util.Session;
import network.callback.PostDataJobCallback;
import retrofit2.Response;
import base.ActivityHost;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteReportJob;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJob;
import uk.co.elladex.carerapp.data.api.model.ReportApi;
import uk.co.elladex.carerapp.data.api.model.response.ReportsResponse;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Person;

public class ReportFetcher implements FileFetchListener {

    /**
     * Fixed report identifier sent with every GetRemoteReportJob.
     */
    private final String reportName = "ClientCareplanReport";
    private final NetworkUtils connectivity;
    private final ProgressIndicator loader;
    private final JobManager jobManager;
    private final SupportingDocumentOpener reportStorage;
    private final FileDownloader reportHandler;
    private final OrganisationTerms appInfo;
    private final Session session;
    private final Scheduler executor;

    private ActivityHost reportView;

    public ReportFetcher(FileDownloader reportHandler,
                         SupportingDocumentOpener reportStorage,
                         JobManager jobManager,
                         ProgressIndicator loader,
                         NetworkUtils connectivity,
                         Scheduler executor,
                         Session session,
                         OrganisationTerms appInfo) {
        this.reportHandler = reportHandler;
        this.reportStorage = reportStorage;
        this.jobManager = jobManager;
        this.loader = loader;
        this.connectivity = connectivity;
        this.executor = executor;
        this.session = session;
        this.appInfo = appInfo;
    }

    private void dispatchReport(ReportApi report) {
        // Switches the spinner to the downloading message before the file work starts.
        loader.showSpinner(R.string.downloading_file);
        executor.runInBackground(() -> deliverReport(report));
    }

    private void deliverReport(ReportApi report) {
        reportHandler.handle(report, this);
    }

    private PostDataJobCallback createReportCallback() {

        return new PostDataJobCallback() {
            @Override
            public void onError(String errorMessage, Throwable throwable) {

                // The error path dismisses the spinner that enqueueJob showed. The success path
                // keeps a spinner up until a listener method dismisses it.
                reportView.showError(errorMessage, throwable);
                loader.dismiss();
            }

            @Override
            public void onSuccess(Response response) {
                // The response body is cast to ReportsResponse; a different body type throws
                // ClassCastException here.
                dispatchReport(((ReportsResponse) response.body()).getReport());
            }
        };
    }

    private void enqueueJob(PostDataAbstractJob job) {
        // An offline request stops here with a toast before any spinner appears, so nothing needs
        // dismissing.
        if (!connectivity.isConnected()) {
            reportView.showToastFromResource(R.string.device_offline);
            return;
        }

        loader.showSpinner(R.string.loading_data);
        jobManager.addJobInBackground(job);
    }

    private String sanitizeName(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return null;
        }

        // Example: a name A/B becomes AB. Null or empty input gives null.
        return name.replace("/", "");
    }

    @Override
    public void onPathReady(String path) {
        loader.dismiss();
        // The path is shown through the view's error display, with no throwable.
        reportView.showError(path, null);
    }

    @Override
    public void onFileReady(File downloadedFile, GenericFile genericFile) {
        // not used
    }

    @Override
    public void onCancelled() {
        loader.dismiss();
    }

    @Override
    public void onLocalFileReady(File f) {
        loader.dismiss();
        reportStorage.open(reportView, f);
    }

    public void requestReport(ActivityHost view, Person resident) {
        // This must be set before the job reports back, since every callback reports through it.
        reportView = view;

        // Example: label Care Plan and name Ann give App Care Plan - Ann. A null from sanitizeName
        // appears in the string as the text null.
        String destName = "App " + appInfo.getCarePlanLabel() + " - " + sanitizeName(resident.getPreferredOrFirstName());

        enqueueJob(
                new GetRemoteReportJob(
                        session.getOrganisationUnit().getId(),
                        reportName,
                        createReportCallback(),
                        destName,
                        resident.getId()));
    }
}
