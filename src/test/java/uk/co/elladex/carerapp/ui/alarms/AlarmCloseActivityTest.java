/*
 * Reuses AlarmListActivityTest's helper to sign in and reach a resident's alarm list, taps the
 * first alarm row to open AlarmCloseActivity, types a justification and taps the action button. It
 * then polls the shared backend's stored alarm 1 until close_justification holds the typed text,
 * so the check relies on the first row being alarm 1.
 */
package uk.co.elladex.carerapp.ui.alarms;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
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
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivityTest;

/** Closing a resident's alarm from her alarm list, with a justification the backend keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AlarmCloseActivityTest {

    /**
     * Shared by every test in the class; null until startTheBackend has run.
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

    @Test
    public void closingAnAlarmSendsTheCloseToTheBackend() {
        Host host = AlarmListActivityTest.openAlarmsOfArthur(backend);
        assertTrue(host.waitFor(() -> host.screen().contains("Fluid intake")));
        // AlarmsListAdapter opens AlarmCloseActivity when the alarm's row is tapped.
        RecyclerView list = host.onTop().findViewById(R.id.recycler_view_alarm);
        host.onTop().onUserInteraction();
        // The click goes to the first child view, the top visible row.
        list.getChildAt(0).performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof AlarmCloseActivity));

        host.type(R.id.close_justification_input, "Offered more tea");
        // The action button sends the close; the text typed on the line before must already be in
        // the field.
        host.tap(R.id.action);
        assertTrue("the backend keeps the close", host.waitFor(() -> {
            JsonObject alarm = backend.record("alarms", 1);
            // Presence and JSON null are checked before reading the string, because an absent
            // member gives null and getAsString on a JsonNull throws; either would throw inside
            // the wait instead of returning false.
            return alarm.has("close_justification") && !alarm.get("close_justification").isJsonNull()
                    && "Offered more tea".equals(alarm.get("close_justification").getAsString());
        }));
    }
}
