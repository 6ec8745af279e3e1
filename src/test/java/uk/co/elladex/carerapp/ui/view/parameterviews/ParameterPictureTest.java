/*
 * Opens the form of seeded interaction 5050 and taps the Photo grid's add tile to open the camera
 * screen. It waits for the preview to stream, then takes a picture. The shadows listed in @Config
 * take the place of the platform classes the camera code reaches. Once the grid shows the new
 * tile, the form is saved, and parameter 61's value must hold exactly one picture. That picture's
 * file uuid must match generic file 2 on the backend, whose label ends in photo.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.click;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.parameter;

import android.app.Activity;
import android.os.Looper;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.DeviceCamera;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.camera.CameraActivity;

/**
 * The "Photo" parameter of Arthur's seeded "Daily checks" takes its photos with the device's camera
 * (the stand-in at the device's edge, {@link DeviceCamera}).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = {DeviceCamera.Window.class, DeviceCamera.Sensor.class, DeviceCamera.Reader.class, DeviceCamera.Picture.class})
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
    public void aTakenPhotoIsShownAndSent() {
        Host host = ParameterViewsTest.openTheForm(backend, 5050);
        assertTrue(host.waitFor(() -> host.screen().contains("Photo")));

        // The empty grid holds only its add tile; it opens the camera, which asks for its permission.
        RecyclerView photos = parameter(host, "Photo").findViewById(R.id.pictureRecyclerView);
        // Child 0 is the add tile, the grid's only child while no picture has been taken.
        click(host, photos.getChildAt(0));
        assertTrue(host.waitFor(() -> host.onTop() instanceof CameraActivity));
        Activity camera = host.onTop();
        // The carer takes the picture once the preview shows what the camera sees.
        PreviewView preview = camera.findViewById(R.id.previewView);
        // getValue reads the current stream state, which may still be null before the camera
        // binds. A null state simply fails the comparison and the poll goes on.
        assertTrue("the preview streams", host.waitFor(() -> preview.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING));
        host.tap(R.id.captureButton);
        // The camera screen finishing is the sign that the capture was handled and the picture
        // handed back.
        assertTrue("the picture is taken", host.waitFor(camera::isFinishing));

        // The form reads the file after a short delay, so the clock moves on while it waits; the
        // picture's tile comes before the add tile.
        assertTrue(host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Two items means the new picture's tile plus the add tile.
            return photos.getAdapter().getItemCount() == 2;
        }));

        JsonObject value = ParameterViewsTest.savedParameter(host, backend, 5050, 61);
        JsonArray pictures = value.getAsJsonObject("coerced_value").getAsJsonArray("pictures");
        // Exactly one picture is expected, so a duplicate entry fails here.
        assertEquals(1, pictures.size());
        // The photo itself was uploaded as the file the picture names by its uuid: the stand-in's
        // next file after the seed's one. The upload and the interaction's sync go out side by side,
        // so the picture may name the file before it has its id.
        String file = pictures.get(0).getAsJsonObject().getAsJsonObject("picture_file").get("uuid").getAsString();
        // The record is read again on every poll, because the upload may arrive after the sync, or
        // the picture may name its file before the file has its id.
        assertTrue(host.waitFor(() -> file.equals(Host.field(backend.record("generic_files", 2), "uuid"))
                && Host.field(backend.record("generic_files", 2), "file_label").endsWith("photo")));
    }
}
