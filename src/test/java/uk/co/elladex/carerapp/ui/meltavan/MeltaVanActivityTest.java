/*
 * Checks the lock screen that MeltaVanIntent opens. A wrong PIN is refused with a message and the
 * screen stays in place, while the carer's own PIN leads to the residents list. The log-out path
 * returns to sign-in, after which a new PIN must be set before the residents list appears. The
 * lock screen is started directly, twice within one signed-in session. A backend seeded once from
 * the shared seed file serves the class.
 */
package uk.co.elladex.carerapp.ui.meltavan;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import app.meltavan.MeltaVanIntent;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.pin.PinActivity;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;

/** The lock screen the app opens when the carer has been inactive for the lockout time. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MeltaVanActivityTest {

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
    public void theLockScreenRefusesAWrongPinUnlocksWithHersAndLetsHerSignInAgain() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // When the lockout time has passed, SessionManager has ParentActivity.openMainScreen start this intent.
        host.onTop().startActivity(new MeltaVanIntent(host.onTop(), true, false));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MeltaVanActivity));

        // This PIN is not the carer's, so the screen must show the error and stay on top.
        host.type(R.id.password, "135790");
        host.tap(R.id.sign_in_button);
        assertTrue(host.waitFor(() -> host.screen().contains("The password is incorrect.")));
        // The error alone is not enough: the lock screen must also still be the activity on top.
        assertTrue(host.onTop() instanceof MeltaVanActivity);

        // The carer's own PIN unlocks straight to the residents list.
        host.type(R.id.password, "246810");
        host.tap(R.id.sign_in_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ResidentsListActivity));

        // Locked again, "Not you? Log out" leads back to sign-in, where she signs in again.
        host.onTop().startActivity(new MeltaVanIntent(host.onTop(), true, false));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MeltaVanActivity));
        // R.id.action opens a confirmation dialog; the positive button of the latest dialog
        // confirms the log-out.
        host.tap(R.id.action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof SignInActivity));
        // Signing in again uses the seeded carer's username and password.
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);
        // Signed out, her PIN went too: she sets one again before the residents list.
        assertTrue(host.waitFor(() -> host.onTop() instanceof PinActivity));
        // The same value goes into both PIN fields, as the screen asks for it twice.
        host.type(R.id.et_pin, "112233");
        host.type(R.id.et_pin_again, "112233");
        host.tap(R.id.bt_confirm);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ResidentsListActivity));
    }
}
