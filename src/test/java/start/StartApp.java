/*
 * Prints the launcher screen's texts, taps through to sign-in and prints that screen too, so a run
 * shows what the app displays against the seeded backend.
 */
package start;

import backend.BackendServer;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import uk.co.elladex.carerapp.R;

/**
 * The start command (README): the host's part and no more. Starts the backend stand-in, boots
 * CarerApplication under Robolectric with the app's API domain setting pointing at the stand-in,
 * starts the manifest's launcher activity, allows the permissions it asks for, goes on from the
 * start screen and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The seed path is resolved against the working directory the test runs in.
        BackendServer backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        System.out.println("Backend stand-in listening on " + backend.url());
        try {
            Host host = Host.start(backend);
            System.out.println("Start screen: " + host.onTop().getClass().getName());
            host.screen().forEach(text -> System.out.println("  " + text));
            host.tap(R.id.navigate_to_sign_in);
            System.out.println("Screen: " + host.onTop().getClass().getName());
            host.screen().forEach(text -> System.out.println("  " + text));
        } finally {
            // In finally, so the server stops even when booting or tapping throws.
            backend.stop();
        }
    }
}
