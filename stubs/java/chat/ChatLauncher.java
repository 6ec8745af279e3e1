package chat;

import android.util.Log;

/**
 * Stand-in for the launcher of the in-app support chat, an outside messaging service that needs
 * the vendor's servers and an account for the organisation, neither of which a local run has. The
 * app starts the chat session once a user is signed in and stops it at log out; here that only
 * keeps and logs whether a session is running, and no chat is shown.
 */
public class ChatLauncher {

    private static final String TAG = "ChatLauncher";

    private boolean started;

    /**
     * Starts the support chat session for the signed-in user. Starting a running session does
     * nothing.
     */
    public synchronized void start() {
        if (!started) {
            started = true;
            Log.i(TAG, "support chat session started");
        }
    }

    /**
     * Ends the support chat session, as at log out.
     */
    public synchronized void stop() {
        if (started) {
            started = false;
            Log.i(TAG, "support chat session stopped");
        }
    }
}
