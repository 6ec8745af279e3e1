package app.permission;

import callbacks.ActionCallback;

import com.karumi.dexter.MultiplePermissionsReport;

import java.util.List;

/**
 * Callbacks for the report of each permission check (granted or not) and for showing a rationale
 * before asking again.
 */
public interface PermissionListener {
    void onPermissionDenied(MultiplePermissionsReport result);

    void onRationaleRequested(List list, ActionCallback actionCallback);
}
