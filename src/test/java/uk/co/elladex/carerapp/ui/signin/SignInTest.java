/*
 * Each test starts its own backend from the seed file and a fresh app at the start screen, taps
 * through to sign-in and types credentials. One test follows a successful sign-in through PIN
 * set-up to the residents list. The other checks that a wrong password leaves the user on sign-in
 * with an error shown.
 */
package uk.co.elladex.carerapp.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * Signing in from the app's start, as the seeded carer of the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SignInTest {

    private BackendServer backend;
    private Host host;

    @Before
    public void startTheAppAtTheSignInScreen() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        host = Host.start(backend);
        host.tap(R.id.navigate_to_sign_in);
        // Precondition for both tests: the tap must lead straight to the sign-in screen.
        assertEquals(SignInActivity.class, host.onTop().getClass());
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theSeededCarerSignsInAndReachesTheResidentsList() {
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);

        // The welcome screen's first download ends at the PIN set-up.
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.pin.PinActivity));
        // The same PIN goes into both fields so the confirmation matches.
        host.type(R.id.et_pin, "246810");
        host.type(R.id.et_pin_again, "246810");
        host.tap(R.id.bt_confirm);

        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity));
        assertTrue(host.screen().contains("All Residents"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "not-her-password");
        host.tap(R.id.sign_in_button);

        // A substring match over every screen text, so wording around the error message still
        // matches.
        boolean refused = host.waitFor(() -> host.screen().stream().anyMatch(text -> text.contains("Invalid username or password")));
        assertTrue(refused);
        // After the refusal the sign-in screen must still be on top.
        assertEquals(SignInActivity.class, host.onTop().getClass());
    }
}
