/*
 * Taps the middle of the body map for Skin location in interaction 5050, which opens the
 * multi-select list of locations. The test picks "Whole body" and saves the list. It then checks
 * that the form row shows that text and that the backend received the matching location key.
 * rowWith climbs from the matched text to the list row, so the click reaches the row's own
 * handler.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.click;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.parameter;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.textIn;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;

/**
 * Picking where on the body the "Skin location" parameter of Arthur's seeded "Daily checks" is: a
 * tap on the body map (its colour is sampled from the drawn touch map) opens the list of locations.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParameterSkinLocationTest {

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
    public void aPickedLocationIsShownAndSent() {
        Host host = ParameterViewsTest.openTheForm(backend, 5050);
        assertTrue(host.waitFor(() -> host.screen().contains("Skin location")));
        Activity form = host.onTop();

        // The touch goes to the overlay view; the class's native graphics mode is what lets its
        // touch map be drawn and sampled.
        View body = parameter(host, "Skin location").findViewById(R.id.skin_instance_overlay);
        long now = SystemClock.uptimeMillis();
        form.onUserInteraction();
        // The tap point is the overlay's centre, worked out from its laid-out size; a view not yet
        // laid out has width and height 0, so the tap would land at its corner.
        body.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, body.getWidth() / 2f, body.getHeight() / 2f, 0));
        // UP at the same point 50 ms after DOWN makes a tap rather than a drag.
        body.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, body.getWidth() / 2f, body.getHeight() / 2f, 0));
        assertTrue(host.waitFor(() -> host.onTop() instanceof MultiSelectorActivity));
        Activity picker = host.onTop();
        // The matching text view may not hold the click handler, so the whole list row is clicked.
        click(host, rowWith(host, "Whole body"));
        click(host, picker.findViewById(R.id.save));
        assertTrue(host.waitFor(picker::isFinishing));
        assertTrue(host.screen().toString(), host.waitFor(() -> textIn(parameter(host, "Skin location"), "Whole body") != null));

        // 63 is the Skin location parameter's id in interaction 5050.
        JsonObject value = ParameterViewsTest.savedParameter(host, backend, 5050, 63);
        // The shown label "Whole body" is saved as the key whole_body under
        // coerced_value.metadata.location.
        assertEquals("whole_body", value.getAsJsonObject("coerced_value").getAsJsonObject("metadata").get("location").getAsString());
    }

    /** The list row that shows this text. */
    private static View rowWith(Host host, String text) {
        // Finds the first TextView with exactly this text, then walks up to the view whose parent
        // is the RecyclerView, that is, the list item itself.
        View view = textIn(host.layOut(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            // A parent that is not a View (the root's ViewParent) ends the walk with null, which
            // the assertion below reports along with the screen text.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue(text + " is listed: " + host.screen(), view != null);
        return view;
    }
}
