/*
 * Checks the rota offer that appears when the signed-in carer's unit lists no residents. Each test
 * gets its own Host and a fresh backend, built from a seed edited in setup. The test picks status
 * "All" in the filters popup and advances the main looper until the confirm dialog shows. It then
 * accepts the dialog and checks the rota screen.
 */
package uk.co.elladex.carerapp.ui.rota;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import residents.ConfirmDialog;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest;

/**
 * After signing in as the seeded carer of a unit that lists no residents, the residents list with
 * status "All" offers the rota, and the prompt's button opens the weekly rota: it shows this week's
 * seeded shifts, fetched for the week as day/month/year.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RotaActivityTest {

    /**
     * Per test rather than static, since every test gets its own edited seed and server.
     */
    private BackendServer backend;
    private Host host;

    @Before
    public void startTheApp() throws Exception {
        // The seed without its residents' admissions: the unit lists nobody.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Replacing client_organisation_units with an empty array removes every admission, so the
        // list comes up empty.
        seed.add("client_organisation_units", new JsonArray());
        Path noResidents = Files.createTempFile("seed", ".json");
        Files.writeString(noResidents, seed.toString());
        backend = BackendServer.start(noResidents);
        // Host is started here, but sign-in happens in the test, where its result is asserted.
        host = Host.start(backend);
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theRotaShowsTheSeededShifts() {
        assertTrue(host.signIn());

        // Status "All"; the empty list's refresh, 100 ms on, brings up the rota prompt.
        host.tap(R.id.filters);
        ListView items = ResidentsListTest.find(Shadows.shadowOf(host.app).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 0 is the status "All".
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertTrue("the rota prompt shows: " + host.screen(), host.waitFor(() -> {
            // Each poll advances the main looper by 50 ms, so a refresh queued 100 ms ahead fires
            // after about two polls.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The latest dialog must be a ConfirmDialog and must still be showing.
            return ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof RotaActivity));

        // Today's "Early" (07:00 - 15:00) and "Late" shifts.
        boolean shown = host.waitFor(() -> host.screen().contains("Late"));
        assertTrue("the rota shows the seeded shifts: " + host.screen(), shown);
        // The Early shift's hours must be on screen as well.
        assertTrue(host.screen().contains("07:00 - 15:00"));
    }
}
