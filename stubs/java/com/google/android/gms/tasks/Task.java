package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' asynchronous result, used because the play-services-tasks library
 * is not on this build's class path; the Firebase messaging stand-in hands its token out through
 * it. Tasks are made and completed by a TaskCompletionSource.
 */
public abstract class Task<TResult> {

    /** True once the task has completed with a result. */
    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException while the task has not completed. */
    public abstract TResult getResult();

    /**
     * Calls the listener on the main thread once the task is complete, straight away (posted) if
     * it already is.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
