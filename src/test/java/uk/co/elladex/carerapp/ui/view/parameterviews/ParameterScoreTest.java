/*
 * Drives the falls-risk form of interaction 5007 against a local backend built from the seed file.
 * It picks a Mobility option and a Falls answer, then waits for the total view to show the sum and
 * its band. It then saves and checks the scores the backend received. Finding rows, finding text
 * and clicking reuse the helpers of ParameterViewsTest. One backend serves every test in the
 * class: it starts before the first and stops after the last.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.click;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.parameter;
import static uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewsTest.textIn;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import backend.BackendServer;
import com.google.gson.JsonElement;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/** Scoring Arthur's seeded "Falls risk" assessment: each answer shows its score, and the total its band. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterScoreTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        // Started once for the whole class, so every test here shares one backend and its seeded
        // records.
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void chosenScoresAreSentAndTotalled() {
        Host host = ParameterViewsTest.openTheForm(backend, 5007);
        assertTrue(host.waitFor(() -> host.screen().contains("Falls this year")));

        // Mobility's long labels are offered in a drop-down, after its "no selection" entry.
        host.onTop().onUserInteraction();
        ((Spinner) parameter(host, "Mobility").findViewById(R.id.multipleChoices)).setSelection(3);
        host.layOut();
        host.waitFor(() -> true);
        click(host, textIn(parameter(host, "Falls this year"), "One"));
        // The chosen Mobility option shows its score, 2; with "One" chosen for falls (score 1) the
        // total should come to 2 + 1 = 3.
        assertTrue(host.screen().toString(), textIn(parameter(host, "Mobility"), "2") != null);

        // The backend adds the scores up a moment after the last change; the total shows its band.
        assertTrue(host.screen().toString(), host.waitFor(() -> {
            // Each poll moves the main looper's clock on 400 ms, so the calculation delayed after
            // the last change gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // The total view is searched for afresh on each poll because it may not be in the tree
            // yet, which totalScore reports as null.
            ParameterTotalScoreView total = totalScore(host.layOut());
            return total != null && textIn(total, "3") != null;
        }));
        assertTrue(host.screen().toString(), textIn(totalScore(host.layOut()), "Medium risk") != null);
        assertTrue(host.screen().toString(), host.screen().contains("Calculated values, updated as you record"));

        host.tap(R.id.footerSaveButton);
        // Saving closes the interaction; waiting until the backend's record reads closed makes
        // sure the parameters read below are the ones the app sent.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5007), "state"))));
        Map<String, String> saved = new HashMap<>();
        // Each sent parameter is keyed by name, with its coerced_value as JSON text, or null when
        // none was sent.
        for (JsonElement value : backend.record("interactions", 5007).getAsJsonArray("parameters")) {
            JsonElement coerced = value.getAsJsonObject().get("coerced_value");
            saved.put(value.getAsJsonObject().get("name").getAsString(), coerced == null ? null : coerced.toString());
        }
        // A choice's score is saved inside an object with a numeric value field, so a substring
        // check avoids depending on the object's other fields.
        assertTrue(saved.get("Mobility"), saved.get("Mobility").contains("\"value\":2"));
        assertTrue(saved.get("Falls this year"), saved.get("Falls this year").contains("\"value\":1"));
    }

    /**
     * Depth-first search for the first ParameterTotalScoreView in the tree; null when there is
     * none, which the poll above treats as "not shown yet".
     */
    private static ParameterTotalScoreView totalScore(View view) {
        if (view instanceof ParameterTotalScoreView) return (ParameterTotalScoreView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ParameterTotalScoreView found = totalScore(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
