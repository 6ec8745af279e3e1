package uk.co.elladex.carerapp.business;

/**
 * Receives the start and the result of an async operation.
 */
public interface JobCallback {
    void onStarted();

    void onResult(Object result);
}
