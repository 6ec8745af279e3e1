/*
 * Reports whether the device can reach the internet. The quick checks (hasInternetCapability,
 * isConnected and their isOnline aliases) only read the active network's capabilities and require
 * both internet and validated. checkConnectivity adds a live probe when the quick check passes: it
 * starts a new thread that requests a fixed endpoint expecting an empty 204 reply, then hands the
 * result to the callback on the main thread through the Scheduler. When the quick check fails, the
 * callback is called at once on the caller's thread.
 */
package app.forms;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    private final Context context;
    private final Scheduler executor;

    public NetworkUtils(Context context, Scheduler executor) {
        this.context = context;
        this.executor = executor;
    }

    public static boolean hasInternetCapability(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network or no capabilities for it, caps is null and the method returns
        // false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());

        return null != caps
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static void notifyResult(ConnectivityCallback callback, boolean result) {
        callback.onResult(result);
    }

    private static void notifyFailure(ConnectivityCallback callback) {
        callback.onResult(false);
    }

    private void checkInternetReachable(final ConnectivityCallback callback) {
        try {
            HttpURLConnection conn = openProbeConnection();

            // Both conditions must hold, so a reply with any other status or with a non-empty body
            // counts as unreachable.
            boolean success = 204 == conn.getResponseCode() && conn.getContentLength() == 0;

            executor.runOnMainThread(() -> notifyResult(callback, success));

        } catch (IOException e) {
            // Connect and read failures also report false on the main thread, so the callback is
            // called exactly once either way.
            executor.runOnMainThread(() -> notifyFailure(callback));
        }
    }

    private static HttpURLConnection openProbeConnection() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(
                "https://clients3.google.com/generate_204"
        ).openConnection();

        conn.setRequestProperty("User-Agent", "Android");
        conn.setRequestProperty("Connection", "close");
        // Connecting gives up after 1500 ms and throws an IOException, which
        // checkInternetReachable reports as failure.
        conn.setConnectTimeout(1500);
        conn.connect();

        return conn;
    }

    public void checkConnectivity(final ConnectivityCallback callback) {
        if (hasInternetCapability(context)) {
            new Thread(() -> checkInternetReachable(callback)).start();
        } else {
            // This branch calls back synchronously on the calling thread, unlike the probe path.
            callback.onResult(false);
        }
    }

    public boolean isConnected() {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());

        return null != caps
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isOnline(Context context) {
        return hasInternetCapability(context);
    }

    public boolean isOnline() {
        return isConnected();
    }

    public void checkConnection(final ConnectivityCallback callback) {
        checkConnectivity(callback);
    }

    /**
     * This runs a single check like checkConnection and registers nothing for later network
     * changes.
     */
    public void observeNetworkState(final ConnectivityCallback callback) {
        checkConnectivity(callback);
    }

    public interface ConnectivityCallback {
        void onResult(boolean connected);
    }
}
