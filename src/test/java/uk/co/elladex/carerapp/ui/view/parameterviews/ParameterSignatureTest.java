/*
 * Signs the Signature parameter of interaction 5050 and checks the saved result. On the form, the
 * test chooses that the resident signs herself and opens the signing activity, where it types a
 * printed name, draws one stroke on the pad and saves. It then waits for the form to show the
 * signed line and checks the name the backend received. Native graphics mode makes the pad draw
 * with real Android graphics, not with Robolectric's no-op canvas.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.click;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.parameter;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import backend.BackendServer;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.time.Duration;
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
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.CreateSignatureFlagOnActivity;

/** Signing the "Signature" parameter of Arthur's seeded "Daily checks" (web consent signatures on). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParameterSignatureTest {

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
    public void aDrawnSignatureIsShownAndSent() {
        Host host = ParameterViewsTest.openTheForm(backend, 5050);
        assertTrue(host.waitFor(() -> host.screen().contains("Signature")));
        Activity form = host.onTop();

        // Signed by the resident herself, not on her behalf; the signing screen opens.
        ParameterView row = parameter(host, "Signature");
        click(host, row.findViewById(R.id.option_button_no));
        click(host, row.findViewById(R.id.signature_container));
        // The signing screen is a separate activity, so the test waits until it is on top before
        // typing into it.
        assertTrue(host.waitFor(() -> host.onTop() instanceof CreateSignatureFlagOnActivity));
        Activity signing = host.onTop();
        host.type(R.id.printName, "Arthur Price");
        host.tap(R.id.openPadButton);
        host.layOut();
        // getChildAt(0) expects the pad to be inside this container after openPadButton and the
        // layout pass; if it is not there, the touches below have no view to reach.
        ViewGroup canvas = signing.findViewById(R.id.canvasLinear2);
        View pad = canvas.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down, move and up form one stroke from (20,20) through (120,80) to (200,60), 10 ms
        // apart; all three pass the same down time, as MotionEvent.obtain expects.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 60, 0));
        host.tap(R.id.savebuttonLl);
        // Save finishes the signing activity at once; the result reaches the form only through the
        // later steps.
        assertTrue(signing.isFinishing());

        // The host hands the signing screen's result back to the form that asked for it.
        // The app reads the file after a short delay, so the clock moves on while it waits.
        assertTrue(host.screen().toString(), host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The signed line shows the printed name followed by " on", so the wait ends once the
            // form shows it.
            return host.screen().toString().contains("Arthur Price on");
        }));

        // 60 is the Signature parameter's id in interaction 5050; savedParameter saves the form
        // and returns that parameter as sent.
        JsonObject value = ParameterViewsTest.savedParameter(host, backend, 5050, 60);
        // The signature's coerced value is an object whose name field carries the printed name
        // typed on the signing screen.
        assertEquals("Arthur Price", value.getAsJsonObject("coerced_value").get("name").getAsString());
    }
}
