/*
 * Drives the password change on the edit-profile screen from end to end. A wrong current password
 * is refused with a message, and the right one is accepted and closes the screen. A direct login
 * call against the backend then proves the new password was stored. The login goes through a
 * separately built Retrofit client rather than the app, so it checks the server's state and not
 * the app's session.
 */
package uk.co.elladex.carerapp.ui.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.api.service.AuthApi;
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

/** Updating the carer's password on the edit-profile screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EditProfileActivityTest {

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
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneUpdatesIt() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Nothing in the app's screens opens it; this is the intent its manifest entry takes.
        host.onTop().startActivity(new Intent(host.onTop(), EditProfileActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof EditProfileActivity));
        // The first attempt uses a current password that does not match the seeded account's, so
        // the update must be refused.
        host.type(R.id.current_password, "not-her-password");
        host.type(R.id.password, "Lavender-Harbour-9271");
        // The strength label is awaited before confirming, so the meter must have rated the new
        // password first.
        assertTrue(host.waitFor(() -> host.screen().contains("Strong")));
        host.type(R.id.password_confirm, "Lavender-Harbour-9271");
        host.tap(R.id.update);
        assertTrue(host.waitFor(() -> host.screen().contains("Current password is not correct")));

        // Only the current password is retyped; the new password and its confirmation keep their
        // values from the refused attempt.
        host.type(R.id.current_password, "CareWell-2024");
        host.tap(R.id.update);
        // Success is signalled by the edit screen finishing, whatever ends up on top afterwards.
        assertTrue(host.waitFor(() -> !(host.onTop() instanceof EditProfileActivity)));

        // This client targets the backend's "/api/v3/" base with Gson conversion and is
        // independent of the app's own client and stored session.
        AuthApi auth = new Retrofit.Builder().baseUrl(backend.url() + "/api/v3/").client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
        // A 200 response to a login with the new password shows that the backend stored the
        // change.
        assertEquals(200, auth.login("sarah.jones@elmgrove.example", "Lavender-Harbour-9271").execute().code());
    }
}
