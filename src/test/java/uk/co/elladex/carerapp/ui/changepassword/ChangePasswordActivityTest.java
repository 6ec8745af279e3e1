/*
 * Signs in, opens ChangePasswordIntent by hand with the current password, types a new password,
 * waits for the strength meter, repeats it and taps the header title to submit. Once the screen
 * has gone, it logs in directly against the backend with a fresh Retrofit client: the new password
 * must give HTTP 200 and the old one 401, which shows the backend stored the change, not only the
 * app.
 */
package uk.co.elladex.carerapp.ui.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.service.AuthApi;
import app.passwordchange.ChangePasswordIntent;
import backend.BackendServer;
import java.nio.file.Path;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import start.Host;
import uk.co.elladex.carerapp.R;

/** Changing the carer's password on the change-password screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChangePasswordActivityTest {

    /**
     * Shared by every test in the class; null until startTheBackend has run.
     */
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
    public void theNewPasswordSignsHerInAtTheBackend() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Sign-in opens this intent, with the password just typed, when the backend asks for a change.
        host.onTop().startActivity(new ChangePasswordIntent(host.onTop(), "CareWell-2024"));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof ChangePasswordActivity));
        host.type(R.id.password_view, "Lavender-Harbour-9271");
        // The strength meter rates the new password before she repeats it.
        assertTrue(host.waitFor(() -> host.screen().contains("Strong")));
        host.type(R.id.password_confirmation_view, "Lavender-Harbour-9271");
        // The header title is the submit control on this screen; the wait ends once any other
        // activity is on top.
        host.tap(R.id.header_title);
        assertTrue(host.waitFor(() -> !(host.onTop() instanceof ChangePasswordActivity)));

        AuthApi auth = new Retrofit.Builder().baseUrl(backend.url() + "/api/v3/").client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
        // Logged in outside the app with a new client, so the result does not depend on the app's
        // stored session.
        assertEquals(200, auth.login("sarah.jones@elmgrove.example", "Lavender-Harbour-9271").execute().code());
        // A 401 for the old password confirms it was replaced, not merely joined by a second one.
        assertEquals(401, auth.login("sarah.jones@elmgrove.example", "CareWell-2024").execute().code());
    }
}
