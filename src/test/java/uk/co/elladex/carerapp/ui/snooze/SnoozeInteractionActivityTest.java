/*
 * Signs in, opens planned interaction 5002 of resident 201 and opens snooze from its action
 * button. It then picks a 30-minute option and a reason, saves, and polls the backend record until
 * the note arrives. Last, it compares the record's planned and actual finish times. The tapText
 * helper finds the first view showing a text and climbs to the nearest ancestor with a click
 * listener.
 */
package uk.co.elladex.carerapp.ui.snooze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.google.gson.JsonObject;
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
 * The carer snoozes Arthur's planned fluid intake by 30 minutes with a reason; the backend gets
 * the later finish time and the reason as the note.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SnoozeInteractionActivityTest {

    /**
     * Shared by the class's tests; started once and stopped after the last.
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

    /** The user taps the row that shows this text. */
    private static void tapText(Host host, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        host.layOut().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View view = found.get(0);
        // Climbs from the label to the first ancestor with a click listener, since the row, not
        // its text, handles the tap.
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        host.onTop().onUserInteraction();
        view.performClick();
        host.waitFor(() -> true);
    }

    @Test
    public void snoozingMovesTheInteractionOnTheBackend() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        host.tap(R.id.snoozeActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof SnoozeInteractionActivity));

        tapText(host, "30 minutes");
        host.type(R.id.type_in_reason, "Asleep after lunch");
        host.tap(R.id.save_cancel_view);

        // The note comes with the same save as the times, so once it is seen the record is read
        // once for both finish fields.
        assertTrue(host.waitFor(() -> "Asleep after lunch".equals(Host.field(backend.record("interactions", 5002), "note_public"))));
        JsonObject sent = backend.record("interactions", 5002);
        // The app's dates (yyyy-MM-ddTHH:mm:ss.SSS+zone), as the backend keeps them.
        java.time.format.DateTimeFormatter dates = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // Both times are parsed with a numeric offset such as +0100, and the gap must be 30 whole
        // minutes: a planned finish of 11:30 and a finish of 12:00 give 30. toMinutes truncates,
        // so only whole minutes count.
        java.time.Duration moved = java.time.Duration.between(
                java.time.ZonedDateTime.parse(Host.field(sent, "planned_finish_at"), dates), java.time.ZonedDateTime.parse(Host.field(sent, "finish_at"), dates));
        assertEquals(30, moved.toMinutes());
    }
}
