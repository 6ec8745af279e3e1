package app.forms;

import android.app.Activity;

import com.karumi.dexter.Dexter;

import app.permission.PermissionListener;
import app.permission.SnackbarPermissionListener;
import uk.co.elladex.carerapp.R;

public class PermissionHelper {

    private final Activity activity;

    private PermissionListener permissionListener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs the activity's content view, so call it only after the layout is set.
     */
    public SnackbarPermissionListener buildDialog() {
        return SnackbarPermissionListener.Builder
                            .makeFromResource(activity.findViewById(android.R.id.content), R.string.permission_message_rationale)
                            .setActionResource(R.string.settings)
                            .build();
    }

    /**
     * The listener is stored even when a request is already in progress, but only a new request
     * reports to it.
     */
    public void requestPermissions(PermissionListener listener) {
        permissionListener = listener;

        if (!Dexter.isRequestOngoing()) {
            Dexter.checkPermissions(listener,
                    activity.getResources().getStringArray(R.array.allPermissions)
            );
        }
    }
}
