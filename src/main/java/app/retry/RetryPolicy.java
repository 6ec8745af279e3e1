/*
 * Runs a task up to a given number of times on the calling thread and sleeps between attempts, so
 * the caller blocks for the whole run. callWithRetry returns the first result that comes without
 * an exception. runWithRetry wraps a Runnable so it goes through the same loop. An interrupted
 * sleep ends the run at once.
 */
package app.retry;

import java.util.concurrent.Callable;

import uk.co.elladex.carerapp.common.ExponentialBackOff.MaxRetriesException;

/**
 * Runs a task again after a failure, waiting twice as long before each new attempt (exponential
 * back-off). When every attempt has failed, MaxRetriesException is thrown with the last failure as
 * its cause.
 */
public class RetryPolicy {

    private static final long INITIAL_DELAY_MS = 500;

    public <T> T callWithRetry(int maxRetries, Callable<T> task) throws MaxRetriesException {
        Exception lastError = null;
        long delay = INITIAL_DELAY_MS;

        // Attempt 0 runs at once, and later attempts wait 500, 1000 and 2000 ms and so on, so four
        // attempts wait 3.5 s in all. With a maxRetries of zero or less the task never runs and
        // lastError stays null.
        for (int attempt = 0; attempt < maxRetries; attempt++) {
            if (attempt > 0) {
                sleep(delay);
                delay *= 2;
            }
            try {
                return task.call();
            } catch (Exception e) {
                // Any Exception, checked or not, counts as a failed attempt, and only the last one
                // is kept.
                lastError = e;
            }
        }

        MaxRetriesException error = new MaxRetriesException();
        error.initCause(lastError);
        throw error;
    }

    public void runWithRetry(int maxRetries, Runnable task) throws MaxRetriesException {
        callWithRetry(maxRetries, () -> {
            task.run();
            return null;
        });
    }

    private void sleep(long delay) throws MaxRetriesException {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupted wait gives up on the remaining attempts and keeps the interrupt.
            Thread.currentThread().interrupt();
            MaxRetriesException error = new MaxRetriesException();
            error.initCause(e);
            throw error;
        }
    }
}
