/*
 * No-op implementation of both PermissionListener callbacks, so subclasses override only the ones
 * they need.
 */
package app.permission;

import callbacks.ActionCallback;

import com.karumi.dexter.MultiplePermissionsReport;

import java.util.List;

public class BasePermissionListener implements PermissionListener {
    @Override
    public void onPermissionDenied(MultiplePermissionsReport result) {
    }

    @Override
    public void onRationaleRequested(List list, ActionCallback actionCallback) {
    }
}
