package app.session.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import uk.co.elladex.carerapp.CarerApplication;

import app.forms.DeviceSettings;

/**
 * Provides the device ID and checks whether a SIM card is present.
 */
public class DeviceIdProvider {

    private final String fallbackDeviceId;
    private final DeviceSettings deviceSettings;
    
    public DeviceIdProvider(String fallbackDeviceId, DeviceSettings deviceSettings) {
        this.fallbackDeviceId = fallbackDeviceId;
        this.deviceSettings = deviceSettings;
    }
    
    /**
     * Gets the current device ID.
     * For release builds or with debugging enabled, returns the injected device ID;
     * otherwise returns a fixed device ID.
     * @return the appropriate device ID
     */
    public String getDeviceId() {

        // Release builds and builds with debugging on return the injected ID. All other builds
        // share one fixed all-zero ID.
        if(!(CarerApplication.isReleaseBuild() || CarerApplication.isDebugEnabled())){
            return "00000000-0000-0000-0000-000000000000";
        }else{
            return fallbackDeviceId;
        }
    }

    /**
     * Returns false at once when the device has no telephony feature, so the telephony service is
     * never queried. Any SIM state other than absent, such as locked or unknown, counts as ready.
     */
    public boolean isSimReady(Context context) {
        if(!deviceSettings.hasTelephony())
            return false;
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        int simState = telephonyManager.getSimState();
        // Return true if SIM is NOT ABSENT.
        return simState != TelephonyManager.SIM_STATE_ABSENT;
    }



}
