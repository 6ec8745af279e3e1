package app.permission;

import callbacks.ActionCallback;

import com.karumi.dexter.g_2;

import java.util.List;

/**
 * No-op implementation so subclasses override only the callbacks they need.
 */
public class BasePermissionListener implements PermissionListener {
    @Override
    public void onPermissionDenied(g_2 result) {
    }

    @Override
    public void onRationaleRequested(List list, ActionCallback actionCallback) {
    }
}
