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
        assertEquals(SignInActivity.class, host.onTop().getClass());
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theSeededCarerSignsIn() {
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);

        boolean left = host.waitFor(() -> !(host.onTop() instanceof SignInActivity));
        System.out.println("After sign-in: " + host.onTop().getClass().getName() + " " + host.screen());
        assertTrue(left);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "not-her-password");
        host.tap(R.id.sign_in_button);

        boolean refused = host.waitFor(() -> host.screen().stream().anyMatch(text -> text.contains("Invalid username or password")));
        System.out.println("After refusal: " + host.onTop().getClass().getName() + " " + host.screen());
        assertTrue(refused);
        assertEquals(SignInActivity.class, host.onTop().getClass());
    }
}
