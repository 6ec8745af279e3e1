/*
 * Notified when a job starts and again with its result.
 */
package uk.co.elladex.carerapp.business;

public interface JobCallback<T> {
    void onStarted();

    void onResult(T result);
}
