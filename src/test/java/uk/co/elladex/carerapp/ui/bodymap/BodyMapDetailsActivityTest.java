/*
 * Opens BodyMapEditActivity by intent for client 201 at location right_calcaneal, checks the
 * location's label on screen, fills in wound type and treatment and saves. It then polls the
 * shared backend until a skin condition with id 2 exists and checks its location, wound type and
 * client id, so it relies on the seed holding condition 1 and no other before this test.
 */
package uk.co.elladex.carerapp.ui.bodymap;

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
 * The skin conditions of Arthur Green: adding one at a chosen body location, the details of the
 * seeded pressure sore, and archiving it into the archived list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BodyMapDetailsActivityTest {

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
    public void aConditionAddedAtAChosenLocationReachesTheBackend() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // BodyMapColorPresenter.onLabelSelected starts the edit screen for the location picked on
        // the body map selector; nothing in the app opens the selector, so the edit screen is
        // opened by its intent.
        host.onTop().startActivity(new BodyMapEditIntent(host.onTop(), 201, "right_calcaneal"));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof BodyMapEditActivity));
        // The location key from the intent is shown as its label, "Right heel", which is checked
        // before any typing.
        assertTrue(host.screen().toString(), host.screen().contains("Right heel"));

        host.type(R.id.woundType, "Skin tear");
        host.type(R.id.treatment, "Saline wash");
        host.tap(R.id.btnSave);

        // Id 2 is the next id after the seeded condition 1; null means the save has not reached
        // the backend yet.
        assertTrue(host.waitFor(() -> backend.record("skin_conditions", 2) != null));
        JsonObject sent = backend.record("skin_conditions", 2);
        // The backend keeps the location as the key passed in the intent, not the label shown on
        // screen.
        assertEquals("right_calcaneal", sent.get("location").getAsString());
        assertEquals("Skin tear", sent.get("wound_type").getAsString());
        // client_id is the 201 given to the intent, read back as an int.
        assertEquals(201, sent.get("client_id").getAsInt());
    }

}
