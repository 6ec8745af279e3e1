/*
 * Answers device questions through the Context's PackageManager: whether the telephony feature
 * exists and whether a named package is installed.
 */
package app.forms;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceSettings {

    private final Context context;

    public DeviceSettings(Context context) {
        this.context = context;
    }

    public boolean hasTelephony() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public boolean isPackageInstalled(String packageName) {
        try {

            PackageManager pm = context.getPackageManager();

            // Flag 0 asks for no extra package details. Only whether this lookup throws matters.
            pm.getPackageInfo(packageName, 0);

            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
