/*
 * Opens seeded interaction 5001 and answers Yes on the popup that opens from the time field, which
 * leads to the time editor. It sets the finish time to 11:40 in the time picker, submits, then
 * saves the interaction with a value typed in. The backend record is polled until its state is
 * closed, and its finish_at must then hold 11:40. The choose and findList helpers pick an item
 * from the latest popup by building each adapter row and matching its text.
 */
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
 * The carer corrects the finish time of Margaret's personal care from the time on the interaction
 * screen; the saved interaction finishes at the chosen time on the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UpdateInteractionTimeActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    /** The user picks the item with this text from the popup menu on screen. */
    private static void choose(Host host, String text) {
        // Takes the most recent popup window from the application's shadow, so choose must be
        // called right after the tap that opens the menu.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(host.app).getLatestPopupWindow();
        android.widget.ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so every item is
            // checked, including any the list has not laid out.
            android.view.View row = list.getAdapter().getView(i, null, list);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // performItemClick runs the list's item listener with this position and id, as a
                // tap on the row would.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                host.waitFor(() -> true);
                return;
            }
        }
        // Fails the test when no row in the menu shows the text.
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Depth-first search that returns the first ListView in the popup's content, or null if there
     * is none.
     */
    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void anEditedFinishTimeIsSaved() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5001, 200);
        // Kept to check that submitting the new time returns to this same details screen.
        android.app.Activity details = host.onTop();
        host.tap(R.id.interaction_time);
        choose(host, "Yes");
        assertTrue(host.waitFor(() -> host.onTop() instanceof UpdateInteractionTimeActivity));

        host.tap(R.id.tv_finish_time);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute. The positive button then passes them on to
        // the app.
        picker.updateTime(11, 40);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.tap(R.id.submit_action);
        assertTrue(host.waitFor(() -> host.onTop() == details));

        host.type(R.id.value_text, "Bath with help");
        host.tap(R.id.footerSaveButton);
        // Waiting for the closed state makes sure the save has reached the backend before
        // finish_at is read.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5001), "state"))));
        // Only the time part is matched, so the check holds whatever date or offset the app writes
        // around it.
        assertTrue(Host.field(backend.record("interactions", 5001), "finish_at").contains("T11:40:00"));
    }
}
