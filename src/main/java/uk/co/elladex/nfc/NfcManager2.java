/*
 * Wraps Android NFC foreground dispatch for one activity at a time, reading NDEF messages from
 * tags or writing a queued message to them. The host activity must forward its pause, resume and
 * intent events. onActivityResume enables dispatch, onActivityPause disables it, and handleIntent
 * starts a background TagReadThread per tag. Depending on the mode captured then, the thread
 * either writes the pending message and reports a code to the WriteResultListener, or hands the
 * messages to listeners in priority order.
 */
package uk.co.elladex.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import nfc.NdefRecordParser;
import nfctag.PrioritizedListener;

public class NfcManager2 {

    /**
     * Replaced by every lifecycle and intent call, so toasts and pending intents use the most
     * recent activity.
     */
    private Activity activity;
    private NfcAdapter nfcAdapter;
    private final IntentFilter[] intentFilters;
    private final String[][] techLists;
    /**
     * Sorted map from priority to a set of listeners; lower numbers are dispatched first.
     */
    private final Map listeners = new TreeMap();
    /**
     * Written to the next tag seen in write mode; it is not cleared after a write.
     */
    private NdefMessage pendingMessage = null;
    private WriteResultListener writeListener = null;

    /**
     * 1 while pausing, 0 once paused, 2 while resuming, 3 once resumed; only 3 lets startReadMode
     * and writeMessage re-enable dispatch at once.
     */
    private int dispatchState = 0;
    /**
     * 1 after startReadMode, 2 after writeMessage; onActivityResume enables dispatch when this is
     * not 0, and each TagReadThread copies it to choose reading or writing.
     */
    private int readMode = 1;

    private void resumeDispatch() {
        if (this.dispatchState != 3) {
            return;
        }
        enableForegroundDispatch();
    }

    /**
     * Also requires write mode, so a startReadMode call that changed the mode first makes this a
     * no-op.
     */
    private void resumeWriteMode() {
        if (this.dispatchState != 3) {
            return;
        }
        if (this.readMode != 2) {
            return;
        }
        enableForegroundDispatch();
    }

    /**
     * Targets the activity's own class so tags come back to it; from API 31 a different
     * PendingIntent flag set is used, and filters and tech lists may be null.
     */
    private void enableForegroundDispatch() {
        Activity launchActivity = this.activity;
        Intent launchIntent = new Intent(launchActivity, launchActivity.getClass());
        launchIntent.addFlags(536870912);
        int flags = Build.VERSION.SDK_INT >= 31 ? 301989888 : 268435456;
        PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, launchIntent, flags);
        this.nfcAdapter.enableForegroundDispatch(this.activity, pendingIntent, this.intentFilters, this.techLists);
    }

    /**
     * Creates the priority's set on first use; a listener equal to one already in that set is not
     * added twice.
     */
    public synchronized void addListenerWithPriority(Integer priority, NfcMessageListener listener) {
        if (!this.listeners.containsKey(priority)) {
            this.listeners.put(priority, new HashSet());
        }
        ((Set) this.listeners.get(priority)).add(listener);
    }

    /**
     * Listeners without PrioritizedListener get priority 50, after the built-in listener at 0.
     */
    public void addListener(NfcMessageListener listener) {
        if (listener instanceof PrioritizedListener) {
            addListenerWithPriority(Integer.valueOf(((PrioritizedListener) listener).getPriority()), listener);
        } else {
            addListenerWithPriority(50, listener);
        }
    }

    private synchronized void dispatchToListeners(NdefMessage[] messages) {
        // Listeners are called in ascending priority order until one returns 1.
        for (Integer priority : (Set<Integer>) this.listeners.keySet()) {
            // Within one priority the HashSet gives no fixed call order.
            Set<NfcMessageListener> listeners = (Set<NfcMessageListener>) this.listeners.get(priority);
            for (NfcMessageListener listener : listeners) {
                int result = listener.onMessagesReceived(messages);
                if (result == 1) {
                    return;
                }
            }
        }
    }

    public NfcManager2(Activity activity) {
        this(activity, (IntentFilter[]) null, (String[][]) null);
    }

    /**
     * Throws SecurityException without the NFC permission. The adapter is null on devices without
     * NFC, and the mode and lifecycle methods then skip their NFC calls. The built-in listener is
     * registered only if the adapter is enabled now.
     */
    public NfcManager2(Activity activity, IntentFilter[] intentFilters, String[][] techLists) {
        this.activity = activity;
        this.intentFilters = intentFilters;
        this.techLists = techLists;
        if (activity.checkCallingOrSelfPermission("android.permission.NFC") != 0) {
            throw new SecurityException("Application must include \"android.permission.NFC\" to use NE2kNFClib.");
        }
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this.activity);
        if (isNfcEnabled(this.nfcAdapter)) {
            addListener(new DefaultTagMessageListener());
        }
    }

    /**
     * Switches to read mode and, on the UI thread, re-enables dispatch only if the activity is
     * already resumed; otherwise onActivityResume does it.
     */
    public void startReadMode() {
        if (this.nfcAdapter == null) {
            return;
        }
        this.readMode = 1;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                resumeDispatch();
            }
        });
    }

    /**
     * With no adapter the call returns before the null check, so null is rejected only on NFC
     * devices; the message then waits for a tag while readMode stays 2.
     */
    public void writeMessage(NdefMessage msg) {
        if (this.nfcAdapter == null) {
            return;
        }
        if (msg == null) {
            throw new NullPointerException("Cannot write null NDEF message.");
        }
        this.pendingMessage = msg;
        this.readMode = 2;
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                resumeWriteMode();
            }
        });
    }

    public boolean isNfcEnabled(NfcAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }

    public void handleActivityIntent(Activity activity) {
        handleIntent(activity, activity.getIntent());
    }

    /**
     * Starts a TagReadThread only for TAG_DISCOVERED and NDEF_DISCOVERED; the thread keeps the
     * readMode of this moment even if it changes later.
     */
    public boolean handleIntent(Activity activity, Intent intent) {
        this.activity = activity;
        if ("android.nfc.action.TAG_DISCOVERED".equals(intent.getAction()) || "android.nfc.action.NDEF_DISCOVERED".equals(intent.getAction())) {
            new TagReadThread(this.readMode, intent).start();
            return true;
        }
        return false;
    }

    /**
     * Disabling runs under the same instance lock the listener methods use.
     */
    public void onActivityPause(Activity activity) {
        this.activity = activity;
        this.dispatchState = 1;
        if (this.nfcAdapter != null) {
            synchronized (this) {
                this.nfcAdapter.disableForegroundDispatch(activity);
            }
        }
        this.dispatchState = 0;
    }

    /**
     * Dispatch is enabled only when a mode is set, and dispatchState becomes 3 only after that
     * attempt.
     */
    public void onActivityResume(Activity activity) {
        this.activity = activity;
        this.dispatchState = 2;
        if (this.nfcAdapter != null) {
            synchronized (this) {
                if (this.readMode != 0) {
                    enableForegroundDispatch();
                }
            }
        }
        this.dispatchState = 3;
    }

    public void setWriteListener(WriteResultListener listener) {
        this.writeListener = listener;
    }

    /**
     * Built-in listener at priority 0 that stops further dispatch when NdefRecordParser accepts
     * the first message; msgs is never empty here because TagReadThread returns early on an empty
     * array.
     */
    private class DefaultTagMessageListener implements NfcMessageListener, PrioritizedListener {

        @Override
        public int onMessagesReceived(NdefMessage[] msgs) {
            if (NdefRecordParser.parseMessage(msgs[0])) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getPriority() {
            return 0;
        }
    }

    private class TagReadThread extends Thread {
        final int action;
        final Intent intent;

        TagReadThread(int action, Intent intent) {
            this.action = action;
            this.intent = intent;
        }

        @Override
        public void run() {
            // Mode 2 writes; any other mode reads.
            if (this.action == 2) {
                Tag tag = (Tag) this.intent.getParcelableExtra("android.nfc.extra.TAG");
                NdefMessage message = NfcManager2.this.pendingMessage;
                // If the intent has no tag or no message is pending, nothing is written and no
                // listener is called.
                if (tag != null && message != null) {
                    WriteResultListener resultListener = NfcManager2.this.writeListener;
                    int result = NfcManager2.this.writeTag(tag, message);
                    if (resultListener != null) {
                        resultListener.onWriteResult(result);
                        return;
                    }
                    return;
                }
                return;
            }
            Parcelable[] parcelables = this.intent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES");
            // A tag without NDEF messages shows the empty_tag string as a toast instead of
            // reaching the listeners.
            if (parcelables == null || parcelables.length == 0) {
                NfcManager2 manager = NfcManager2.this;
                final String string = manager.activity.getString(AppResources.string.empty_tag);
                NfcManager2.this.showToastOnUiThread(string);
                return;
            }
            NdefMessage[] ndefMessages = new NdefMessage[parcelables.length];
            for (int i = 0; i < parcelables.length; i++) {
                ndefMessages[i] = (NdefMessage) parcelables[i];
            }
            NfcManager2.this.dispatchToListeners(ndefMessages);
        }
    }

    /**
     * Receives the writeTag code on the tag thread, not the UI thread.
     */
    public interface WriteResultListener {
        void onWriteResult(int result);
    }

    /**
     * Called on the tag-reading thread while the manager's lock is held.
     */
    public interface NfcMessageListener {
        int onMessagesReceived(NdefMessage[] messages);
    }

    private void showToast(String toastText) {
        Toast.makeText(this.activity, toastText, 1).show();
    }

    /**
     * Needed because reading and writing run on TagReadThread, and toasts must be shown from the
     * UI thread.
     */
    private void showToastOnUiThread(final String toastText) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                showToast(toastText);
            }
        });
    }

    // Returns 0 on success, 1 if read-only, 2 if too small, 3 if unsupported, 4 on failure.
    private int writeTag(Tag tag, NdefMessage message) {
        try {
            int messageSize = message.toByteArray().length;
            Ndef ndef = Ndef.get(tag);
            // NDEF-formatted tag: a read-only one returns 1, and one with 137 bytes capacity given
            // a 200-byte message returns 2.
            if (ndef != null) {
                ndef.connect();
                if (!ndef.isWritable()) {
                    Log.w("NE2kNFClib", "Tag is read-only.");
                    return 1;
                } else if (ndef.getMaxSize() < messageSize) {
                    Log.d("NE2kNFClib", "Tag capacity is " + ndef.getMaxSize() + " bytes, message is " + messageSize + " bytes.");
                    return 2;
                } else {
                    ndef.writeNdefMessage(message);
                    return 0;
                }
            }
            // An unformatted tag is formatted with the message in one step; an IOException there
            // returns 4.
            NdefFormatable format = NdefFormatable.get(tag);
            if (format != null) {
                try {
                    format.connect();
                    format.format(message);
                    return 0;
                } catch (IOException ex) {
                    return 4;
                }
            }
            return 3;
        } catch (Exception ex2) {
            Log.e("NE2kNFClib", "Failed to write tag", ex2);
            return 4;
        }
    }
}
