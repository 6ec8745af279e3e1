/*
 * Uploads files to Amazon S3 through TransferUtility under "<folder>/<key>", where each subclass
 * fixes the folder. The key is built at upload time from an optional account name, the current
 * time in milliseconds, the session's user and org-unit ids, a fixed app version string and the
 * Android release. uploadAsync checks connectivity first and reports through the listener.
 * uploadBlocking waits on the calling thread for the transfer to end and throws on failure.
 */
package app.upload;

import app.analytics.InteractionTracker;
import app.util.Session;

import android.content.Context;
import android.os.Build;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.Locale;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.NetworkUtils;
import app.forms.StringUtils;

public abstract class BaseUploader {
    private final Context context;
    private final NetworkUtils dispatcher;
    private final TransferUtility transferUtility;
    private final Session session;
    private final String folder;
    private String accountName;

    BaseUploader(Context context, NetworkUtils dispatcher, TransferUtility transferUtility, Session session,
                 String folder) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.transferUtility = transferUtility;
        this.session = session;
        this.folder = folder;
    }

    private String buildKeyName() {
        // When isBlankText reports the account name as blank, the key starts with the timestamp
        // instead of the name.
        return (StringUtils.isBlankText(accountName)) ?
                buildKeyWithoutPrefix() : buildKeyWithPrefix();
    }

    private String buildKeyWithPrefix() {
        return String.format(Locale.UK, "%s_%d_USER_%d_ORG-UNIT_%d_APP-VERSION_%s%s_ANDROID-VERSION_%s", accountName,
                TimeAdapter.currentTimeMillis(), session.getUser().getId(), session.getOrgUnit().getId(),
                "7.12.9.0", "beta", Build.VERSION.RELEASE);
    }

    private String buildKeyWithoutPrefix() {
        return String.format(Locale.UK, "%d_USER_%d_ORG-UNIT_%d_APP-VERSION_%s%s_ANDROID-VERSION_%s",
                TimeAdapter.currentTimeMillis(), session.getUser().getId(), session.getOrgUnit().getId(),
                "7.12.9.0", "beta", Build.VERSION.RELEASE);
    }

    private void uploadIfConnected(final File file, final TransferListener listener, final boolean isConnected) {
        // When offline, nothing is uploaded, and the listener gets onError with id -1 and an
        // exception carrying the localised offline string.
        if (isConnected) {
            String key = folder + "/" + buildKeyName();
            TransferObserver observer = transferUtility.upload(key, file);
            observer.setTransferListener(listener);
        } else {
            final String offline = context.getString(R.string.string145_offline);
            Exception exception = new Exception(offline);
            listener.onError(-1, exception);
        }
    }

    private void sleepQuietly(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // Interruption is ignored; polling continues
        }
    }

    public void uploadBlocking(File file) {
        String key = folder + "/" + buildKeyName();
        TransferObserver observer = transferUtility.upload(key, file);
        // Blocks the calling thread, polling every 100 ms while the state is WAITING or
        // IN_PROGRESS; refresh reloads the observer's state before each check.
        while (observer.getState() == TransferState.WAITING || observer.getState() == TransferState.IN_PROGRESS) {
            sleepQuietly(100);
            observer.refresh();
        }
        // Any state other than COMPLETED after the loop is recorded and then thrown as a
        // RuntimeException with no message.
        if (observer.getState() != TransferState.COMPLETED) {
            InteractionTracker.getInstance().recordException(new Throwable("Failed to upload to AWS: "
                    + "State: " + observer.getState()));
            throw new RuntimeException();
        }
    }

    public void uploadAsync(final File file, final TransferListener listener) {
        dispatcher.checkConnectivity(isConnected -> uploadIfConnected(file, listener, isConnected));
    }

    /**
     * Affects only keys built after this call.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
