/*
 * Base class for jobs that send data and report to a PostDataJobCallback, posting each callback
 * onto the main thread through scheduler. Failures that apiResponseHelper classes as network
 * errors are retried with exponential backoff, with the run count capped at 10 and the retry limit
 * set to 4; any other throwable cancels the job. The message from the last failure is kept so that
 * onCancel can hand it to the callback and to forceLogoutOnAuthException.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import retrofit2.Response;

import app.forms.Scheduler;
import app.forms.StringUtils;
import network.callback.PostDataJobCallback;
import app.session.di.ErrorMessageMapper;

public abstract class PostDataAbstractJob<T> extends BaseApiJob {
    /**
     * Cap on the run count given to the backoff; for example, run 12 is treated as run 10, so
     * delays stop growing past that point.
     */
    private static final int EXPONENTIAL_BACKOFF_THRESHOLD = 10;
    private static final int MAX_RETRIES = 4;
    ErrorMessageMapper apiResponseHelper;
    public Scheduler scheduler;
    private PostDataJobCallback postDataJobCallback;
    private String errorMessage;

    protected PostDataAbstractJob(Params params) {
        // Every subclass gets the "remote" tag on top of its own params.
        super(params.addTags("remote"));
    }

    protected void callOnError(final String errorMessage) {
        scheduler.runOnMainThread(() -> postDataJobCallback.onError(errorMessage, null));
    }

    protected void callOnErrorWithThrowable(final String errorMessage, final Throwable throwable) {
        scheduler.runOnMainThread(() -> postDataJobCallback.onError(errorMessage, throwable));
    }

    protected void callOnSuccess(final Response<T> response) {
        scheduler.runOnMainThread(() -> postDataJobCallback.onSuccess(response));
    }

    public PostDataJobCallback getPostDataJobCallback() {
        return postDataJobCallback;
    }

    public abstract int initialBackoffInMs();

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, final Throwable throwable) {
        // errorMessage is only set in shouldReRunOnThrowable, so a cancellation without an earlier
        // failure, or with no callback, sends nothing to the callback; the logout check below
        // still runs either way.
        if(postDataJobCallback != null && !StringUtils.isEmpty(errorMessage)) {
            callOnErrorWithThrowable(errorMessage, throwable);
        }
        forceLogoutOnAuthException(errorMessage);
    }

    @Override
    public void onRun() throws Throwable {
    }

    protected void setPostDataJobCallback(final PostDataJobCallback postDataJobCallback) {
        this.postDataJobCallback = postDataJobCallback;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount,
                                                     final int maxRunCount) {
        // Recorded before the retry decision so that a later onCancel can report the same message.
        errorMessage = apiResponseHelper.getErrorMessage(throwable);
        if (apiResponseHelper.isNetworkError(throwable)) {
            // For example, run 3 of a job with a 200 ms base gets backoff computed from runCount 3
            // and 200 ms; from run 10 on, the same runCount of 10 is used.
            RetryConstraint retryConstraint = RetryConstraint.createExponentialBackoff(
                    runCount >= EXPONENTIAL_BACKOFF_THRESHOLD ? EXPONENTIAL_BACKOFF_THRESHOLD : runCount,
                    initialBackoffInMs());
            return retryConstraint;
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return MAX_RETRIES;
    }
}
