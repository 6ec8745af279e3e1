/*
 * Requests the app's permission list through Dexter for an Activity and relays the outcome to a
 * PermissionListener. requestPermissions passes the allPermissions string array to Dexter and
 * translates Dexter's callbacks. A finished check goes to onPermissionDenied with the full report.
 * A rationale prompt goes to onRationaleRequested with an ActionCallback, whose prepare continues
 * the pending request and whose release cancels it. buildDialog separately builds a snackbar
 * listener.
 */
package app.forms;

import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import callbacks.ActionCallback;

import app.permission.PermissionListener;
import app.permission.SnackbarPermissionListener;
import uk.co.elladex.carerapp.R;

public class PermissionHelper {

    private final Activity activity;

    private PermissionListener permissionListener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public SnackbarPermissionListener buildDialog() {
        // Anchors the snackbar to the activity's android.R.id.content view, shows the rationale
        // message and labels its action with the settings string.
        return SnackbarPermissionListener.Builder
                            .makeFromResource(activity.findViewById(android.R.id.content), R.string.permission_message_rationale)
                            .setActionResource(R.string.settings)
                            .build();
    }

    /**
     * The listener is stored even when a request is already in progress, but only a new request
     * reports to it: Dexter turns a request made while another runs into a REQUEST_ONGOING error,
     * which its default error listener ignores.
     */
    public void requestPermissions(PermissionListener listener) {
        permissionListener = listener;

        // check only starts the request. Results arrive later through the anonymous listener, not
        // as a return value.
        Dexter.withActivity(activity)
                .withPermissions(activity.getResources().getStringArray(R.array.allPermissions))
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Reported on every check: the listener reads areAllPermissionsGranted() itself.
                        listener.onPermissionDenied(report);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // The request stays paused until the listener calls prepare or release on
                        // this callback, which resumes or ends it through the Dexter token.
                        listener.onRationaleRequested(permissions, new ActionCallback() {
                            @Override
                            public void prepare() {
                                token.continuePermissionRequest();
                            }

                            @Override
                            public void release() {
                                token.cancelPermissionRequest();
                            }
                        });
                    }
                })
                .check();
    }
}
