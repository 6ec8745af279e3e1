/*
 * Receives the page number that a local data job reports.
 */
package uk.co.elladex.carerapp.business;

public interface ResultCallback {
    void onResult(long pageNumber);
}
