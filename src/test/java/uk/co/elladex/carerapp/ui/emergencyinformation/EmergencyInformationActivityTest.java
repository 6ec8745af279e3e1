/*
 * Opens a seeded resident's dashboard through ClientDashboardTest.openMargaret and uses
 * Robolectric shadows to present a phone with a ready SIM. It then opens the emergency information
 * screen and checks that tapping the contact's number starts a call intent. Robolectric records
 * started activities instead of launching them, so the call intent is read back from the shadow
 * activity.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import org.robolectric.Shadows;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardTest;

/**
 * The dashboard's emergency icon opens the emergency information, from which the carer calls the
 * resident's contact.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EmergencyInformationActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theContactIsCalledFromTheEmergencyInformation() {
        Host host = ClientDashboardTest.openMargaret(backend);
        // The device is a phone with a SIM card; without one the numbers are shown but not offered.
        Shadows.shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Shadows.shadowOf(host.app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        host.tap(R.id.emergency_information_icon);
        assertTrue(host.waitFor(() -> host.onTop() instanceof EmergencyInformationActivity));
        assertTrue("emergency: " + host.screen(), host.waitFor(() -> host.screen().contains("Helen Wilson")));
        assertTrue(host.screen().contains("Has a pacemaker"));

        // Tapping Helen's number dials it (the dialler drops the "(mobile)" label).
        Activity emergency = host.onTop();
        // A user interaction is reported before the programmatic click, as the other flows in
        // these tests do before performClick.
        emergency.onUserInteraction();
        emergency.findViewById(R.id.telephone_number).performClick();
        // getNextStartedActivity returns the earliest recorded intent not yet read, which here is
        // the one the click started.
        Intent call = Shadows.shadowOf(emergency).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The intent carries the number text exactly as stored, label included, with the "tel:"
        // scheme in front.
        assertEquals("tel:07700 900301 (mobile)", call.getDataString());
    }
}
