/*
 * Receives a login outcome: cancelled, failed with a string resource id, or succeeded.
 */
package jaldatia;

public interface SessionCallback {
    
    void onCancelled();

    void onError(int resourceId);

    void onSuccess(boolean forceChangePassword);

}
