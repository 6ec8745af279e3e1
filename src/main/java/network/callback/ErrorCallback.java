/*
 * Reports a failure with a message and its Throwable.
 */
package network.callback;

public interface ErrorCallback {
    void onError(String str, Throwable th);
}
