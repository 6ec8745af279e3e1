package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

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

/**
 * The carer assigns Sarah Jones to Arthur's fluid intake from the interaction's footer; the
 * saved interaction names her among the responsible carers on the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AssignCarerActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    /** The user taps the row that shows this text. */
    public static void tapText(Host host, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        host.layOut().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        host.onTop().onUserInteraction();
        view.performClick();
        host.waitFor(() -> true);
    }

    @Test
    public void anAssignedCarerIsSavedWithTheInteraction() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        host.tap(R.id.assignCarerButton);
        // The unit's staff include its nurse, Priya Shah, so "Choose a Carer" lists her too.
        assertTrue(host.screen().toString(), host.waitFor(() -> host.onTop() instanceof AssignCarerActivity
                && host.screen().contains("Sarah Jones") && host.screen().contains("Priya Shah")));

        tapText(host, "Sarah Jones");
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> !(host.onTop() instanceof AssignCarerActivity)));
        assertTrue(host.screen().contains("Sarah Jones"));

        host.type(R.id.value_text, "90");
        host.tap(R.id.footerSaveButton);
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5002), "state"))));
        assertTrue(backend.record("interactions", 5002).get("responsible_person_ids").toString().contains("100"));
    }
}
