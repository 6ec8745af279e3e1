package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' completion listener, used because the play-services-tasks library
 * is not on this build's class path.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
