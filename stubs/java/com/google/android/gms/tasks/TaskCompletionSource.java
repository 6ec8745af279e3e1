package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' task producer, used because the play-services-tasks library is not
 * on this build's class path. The producer of a result completes the task with setResult; the
 * task's listeners then run on the main thread.
 */
public class TaskCompletionSource<TResult> {

    private final CompletableTask<TResult> task = new CompletableTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Only success can be set here; Play services' TaskCompletionSource can also end a task with
     * an exception through setException.
     */
    public void setResult(TResult result) {
        task.complete(result);
    }

    private static final class CompletableTask<TResult> extends Task<TResult> {

        private final Handler mainThread = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            mainThread.post(() -> listener.onComplete(this));
            return this;
        }

        void complete(TResult value) {
            List<OnCompleteListener<TResult>> waiting;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                result = value;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : waiting) {
                mainThread.post(() -> listener.onComplete(this));
            }
        }
    }
}
