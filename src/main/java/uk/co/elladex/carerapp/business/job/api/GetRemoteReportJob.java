/*
 * Asks the organisation unit API to create a PDF report for the given clients, then polls the
 * report's state until it is ready, has failed or the retry limit is hit, and reports the outcome
 * through the PostDataJobCallback. onRun calls generateReport and starts polling with awaitReady
 * only when a positive report id comes back. awaitReady and isProcessing call each other
 * recursively with a 10 second sleep between polls. The count field, shared across those calls,
 * bounds the recursion.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ReportsResponse;
import network.callback.JobPriorities;
import network.callback.PostDataJobCallback;
import app.api.service.OrganisationUnitsApi;

/*
    Requests generation of a PDF report and polls the API until it is ready.
 */
public class GetRemoteReportJob extends PostDataAbstractJob<ReportsResponse> {

    @Inject OrganisationUnitsApi service;

    /**
     * With count starting at 0 and the post-increment test in isProcessing, a report that never
     * leaves the waiting states is requested 31 times, with 30 sleeps in between, before the error
     * is reported.
     */
    private final int MAX_TRIES = 30; // polled every 10 seconds, about 5 minutes in total

    private final int organisationUnitId;
    private final String reportClass;
    private final String reportTitle;

    private final int[] clientIds;
    /**
     * Counts retries across the recursive awaitReady calls; nothing resets it, so its value
     * carries over if onRun runs again on this instance.
     */
    private int count = 0;

    public GetRemoteReportJob(int organisationUnitId, String reportClass,
                              PostDataJobCallback postDataJobCallback,
                              String reportTitle,
                              int... clientIds) {

        super(
            new Params(JobPriorities.POST_DATA)
                .requireNetwork()
                .groupBy("generate-remote-report")
                .singleInstanceBy(String.format("generate-remote-report-%d-%s", organisationUnitId, reportClass))
                .addTags("report"));

        this.clientIds = clientIds;
        this.organisationUnitId = organisationUnitId;
        this.reportClass = reportClass;
        this.reportTitle = reportTitle;

        this.setPostDataJobCallback(postDataJobCallback);
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteReportJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        int reportId = generateReport();
        if (reportId > 0) {
            awaitReady(reportId);
        }
    }

    /**
     * A non-successful HTTP status ends polling with the parsed error body. A successful response
     * goes to callOnSuccess when the state is ready, or to isProcessing, which decides whether to
     * poll again.
     */
    private synchronized void awaitReady(int reportId) throws IOException, InterruptedException {
        Response<ReportsResponse> response = service.getReport(this.organisationUnitId, reportId).execute();

        if (response.isSuccessful()) {
            if (isReady(response)) {
                callOnSuccess(response);
            } else {
                isProcessing(response, reportId);
            }
        } else {
            callError(response);
        }
    }

    private void callError(Response<ReportsResponse> response) {
        callOnError(apiResponseHelper.parseErrorBody(response.errorBody()));
    }

    private boolean isReady(Response<ReportsResponse> response) {
        return ReportsResponse.STATE_READY.equals(response.body().getReport().getState());
    }

    private void isProcessing(Response<ReportsResponse> response, int reportId) throws IOException, InterruptedException {
        final String state = response.body().getReport().getState();
        // Only the processing and waiting states lead to another poll; any other state ends
        // polling at once with the same support message as running out of tries.
        if (ReportsResponse.STATE_PROCESSING.equals(state)
                || ReportsResponse.STATE_WAITING.equals(state)) {
            // Only retry a set number of times before erroring
            // to prevent infinite loops
            if (count++ < MAX_TRIES) {
                // The sleep blocks the job thread, and each retry adds a stack frame through
                // awaitReady.
                Thread.sleep(10 * 1000);
                awaitReady(reportId);
            } else {
                callOnError("We're struggling to fetch this report, please contact support.");
            }
        } else {
            callOnError("We're struggling to fetch this report, please contact support.");
        }
    }

    private int generateReport() throws IOException {
        // The request body nests as report holding title, format "pdf", report_class and params,
        // with params holding the client ids as an int array.
        Map<String, Object> params = new HashMap<>();
        params.put("client_ids", this.clientIds);

        Map<String, Object> report = new HashMap<>();
        report.put("title", this.reportTitle);
        report.put("format", "pdf");
        report.put("report_class", this.reportClass);
        report.put("params", params);

        Map<String, Object> request = new HashMap<>();
        request.put("report", report);

        Response<ReportsResponse> response = service.createReport(this.organisationUnitId, request).execute();

        if (response.isSuccessful()) {
            return response.body().getReport().getId();
        }
        // On failure the raw error body text goes to callOnError and 0 is returned, which onRun
        // treats as no report to poll.
        callOnError(response.errorBody().string());
        return 0;
    }

    @Override
    public int initialBackoffInMs() {
        return 300;
    }
}
