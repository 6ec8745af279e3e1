/*
 * Runs Runnables either off or on the main thread. Each background method creates a fresh executor
 * on every call, and each main-thread method posts through a new Handler on the main Looper. The
 * aliases at the end keep their targets' threads: post, runOnUiThread and execute run on the main
 * thread, while schedule runs in the background.
 */
package app.forms;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Scheduler {

    public void runInBackground(Runnable runnable) {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(runnable);
    }

    public Future submitTask(Runnable runnable) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

        return executor.submit(runnable);
    }

    public Future scheduleDelayed(Runnable runnable, long timeout) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // With remove-on-cancel set, cancelling the returned Future takes the task out of the
        // queue at once.
        executor.setRemoveOnCancelPolicy(true);

        Future future = executor.schedule(runnable, timeout, TimeUnit.MILLISECONDS);
        // By default, shutting down right after scheduling still lets the delayed task run. The
        // pool's thread ends once the task has run or been cancelled.
        executor.shutdown();
        return future;
    }

    public void runOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(runnable);
    }

    public void postOnMainThreadDelayed(Runnable runnable, long timeout) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(runnable, timeout);
    }

    // Other names callers use for the methods above.

    public void post(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /**
     * Runs on the main thread, not on a background executor.
     */
    public void execute(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void schedule(Runnable runnable) {
        runInBackground(runnable);
    }

    public Future schedule(Runnable runnable, long timeout) {
        return scheduleDelayed(runnable, timeout);
    }

    public Future submit(Runnable runnable) {
        return submitTask(runnable);
    }
}
