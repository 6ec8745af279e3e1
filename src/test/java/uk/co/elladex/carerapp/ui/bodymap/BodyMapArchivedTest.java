/*
 * Walks one skin condition through archiving: it opens BodyMapArchivedActivity for client 201 by
 * intent, refreshes it and checks the condition is not yet listed, opens the details of condition
 * 1, archives it through the toolbar's dialog, and waits for the backend to store it archived and
 * for the list to be back on top. A second refresh must then list the condition, and tapping its
 * row opens the details again. The same list activity instance is held in a local and reused
 * throughout, so each refresh and the final tap act on it and the order of steps matters.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * The skin conditions of Arthur Green: adding one at a chosen body location, the details of the
 * seeded pressure sore, and archiving it into the archived list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BodyMapArchivedTest {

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
    public void theDetailsShowTheConditionAndArchivingListsItAsArchived() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Nothing in the app opens the archived list: it is opened by its intent. Pulling it down
        // fetches the resident's conditions.
        host.onTop().startActivity(new Intent(host.onTop(), BodyMapArchivedActivity.class).putExtra("clientId", 201));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof BodyMapArchivedActivity));
        BodyMapArchivedActivity list = (BodyMapArchivedActivity) host.onTop();
        // onRefresh is called directly; waiting for isRefreshing to turn false is the only sign
        // the fetch has finished before the screen is read.
        list.onRefresh();
        assertTrue(host.waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh)).isRefreshing()));
        // Before archiving, the active condition must not appear in the archived list.
        assertFalse(host.screen().contains("Grade 2 pressure sore"));

        // No screen lists an active condition, so its details are opened by their intent.
        list.startActivityForResult(new BodyMapDetailsIntent(list, 1), 100);
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof BodyMapDetailsActivity));
        assertTrue(host.screen().toString(), host.screen().contains("Left heel"));
        assertTrue(host.screen().contains("Hydrocolloid dressing"));

        // The toolbar's archive button asks for the day it healed; "today" is the default.
        host.tap(R.id.archive);
        // Cast to the androidx AlertDialog, so the archive dialog has to be built with that class
        // for the cast to hold.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend has to store archived as true before the list is refreshed, or the refresh
        // could still miss the condition.
        assertTrue(host.waitFor(() -> backend.record("skin_conditions", 1).get("archived").getAsBoolean()));
        // Compares by identity: the same list instance, not a new one, must be back on top.
        assertTrue(host.waitFor(() -> host.onTop() == list));

        list.onRefresh();
        // Waits rather than asserting at once because the refresh fetches while the test goes on.
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("Grade 2 pressure sore")));

        // BodyMapListViewHolder opens the details of a tapped archived condition.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        list.onUserInteraction();
        // Taps the first row, the only condition expected in the archived list.
        rows.getChildAt(0).performClick();
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof BodyMapDetailsActivity));
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("Hydrocolloid dressing")));
    }
}
