/*
 * Retries one Runnable in place until it succeeds or runs out of attempts.
 */
package scheduling;

/**
 * Runs the steps of the first download on the calling thread, one after another. A step that
 * fails is run again, up to the given number of attempts; the last failure is thrown to the
 * caller, so the steps after it do not run.
 */
public class Scheduler {

    public void schedule(int attempts, Runnable task) {
        RuntimeException failure = null;
        // With attempts 3, a task that fails twice runs three times and returns normally.
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                task.run();
                return;
            } catch (RuntimeException e) {
                failure = e;
            }
        }
        // With attempts 0 or less, the task never runs and nothing is thrown.
        if (failure != null) {
            throw failure;
        }
    }
}
