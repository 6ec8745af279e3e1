package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.click;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.parameter;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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
import uk.co.elladex.carerapp.ui.camera.CameraActivity;

/** The "Photo" parameter of Arthur's seeded "Daily checks" takes its photos with the device's camera. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterPictureTest {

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
    public void theAddTileOpensTheDevicesCamera() {
        Host host = ParameterViewsTest.openTheForm(backend, 5050);
        assertTrue(host.waitFor(() -> host.screen().contains("Photo")));

        // The empty grid holds only its add tile; it opens the camera, which asks for its permission.
        RecyclerView photos = parameter(host, "Photo").findViewById(R.id.pictureRecyclerView);
        click(host, photos.getChildAt(0));
        assertTrue(host.waitFor(() -> host.onTop() instanceof CameraActivity));
        Activity camera = host.onTop();
        View shutter = camera.findViewById(R.id.captureButton);
        // CameraX binds the device's camera and arms the shutter. Taking the picture itself does not
        // run here: the preview's surface never comes under Robolectric, so the capture session is
        // not configured, and the host's camera delivers no frames.
        assertTrue("the camera is bound", host.waitFor(shutter::hasOnClickListeners));
    }
}
