package uk.co.elladex.carerapp.ui.interactiondetails;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionDetailsTest {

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
    public void probe() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        Intent intent = new InteractionDetailsIntent(host.onTop(), 5002).putExtra("client_id", 201);
        host.onTop().startActivity(intent);
        host.follow();
        System.out.println("TOP " + host.onTop());
        host.waitFor(() -> false);
        System.out.println("SCREEN " + host.screen());
    }
}
