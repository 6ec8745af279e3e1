/*
 * Runs four checks on the seeded fluid intake form in one signed-in session. First, a bulk save of
 * two interactions is refused for the missing amount, and neither record changes. Then prefill
 * copies the last note, a second responsible carer is added through AssignCarerActivity and both
 * appear on return, and the time of a data-point interaction ignores a tap before a normal save
 * closes the record. Order matters: the form opened for the prefill step is the one that receives
 * the carer and is finally saved.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivityTest.tapText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;

/**
 * The fluid intake form of Arthur, alone and closed together with Margaret's: a bulk save without
 * the amount names it, prefill shows the copied note, both responsible carers are listed, and the
 * time of a data-point interaction opens no menu.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionFormTest {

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
    public void theFormNamesShowsAndKeepsWhatItShould() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // The bulk form, opened as the services timeline opens it, saved without the amount.
        host.onTop().startActivity(new InteractionDetailsIntent(host.onTop(), 5002).putExtra("client_id", 201)
                .putIntegerArrayListExtra("interactions", new ArrayList<>(List.of(5005, 5002))));
        // follow is needed before the lookup below, so that onTop returns the bulk form.
        host.follow();
        // The form's own field (the remote calculation's rows above it hold a value_text too).
        ((TextView) host.onTop().findViewById(R.id.parameter_views).findViewById(R.id.value_text)).setText("");
        host.tap(R.id.footerSaveButton);
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("Amount drunk is required")));
        // Both records are still planned, so the refused bulk save sent neither of them.
        assertEquals("planned", Host.field(backend.record("interactions", 5005), "state"));
        assertEquals("planned", Host.field(backend.record("interactions", 5002), "state"));

        // Prefill shows the last record's note in the note field.
        host.openInteraction(5002, 201);
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.prefill_view).isShown()));
        host.tap(R.id.prefill_view);
        // The note field now holds the text stored on the seeded closed record.
        assertEquals("Only a few sips of tea", ((TextView) host.onTop().findViewById(R.id.publicNote)).getText().toString());

        // Sarah joins Tom as a responsible carer; the laid-out list shows both.
        Activity form = host.onTop();
        host.tap(R.id.assignCarerButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof AssignCarerActivity && host.screen().contains("Sarah Jones")));
        // tapText taps the on-screen view showing that text, here the carer's row in the picker.
        tapText(host, "Sarah Jones");
        host.tap(R.id.action);
        // The comparison is by identity, so the same form must come back on top, not a new
        // instance.
        assertTrue(host.waitFor(() -> host.onTop() == form));
        assertTrue(host.screen().toString(), host.screen().containsAll(List.of("Sarah Jones", "Tom Baker")));

        // The time of a fluid intake opens no menu and stays; saving still closes it.
        String time = ((TextView) form.findViewById(R.id.interaction_time)).getText().toString();
        host.tap(R.id.interaction_time);
        // getLatestPopupWindow is null if no popup was ever shown, so both null and a popup that
        // is not showing count as no menu.
        PopupWindow menu = shadowOf(host.app).getLatestPopupWindow();
        assertTrue((menu == null || !menu.isShowing()) && host.onTop() == form);
        // The time text must match what it was before the tap.
        assertEquals(time, ((TextView) form.findViewById(R.id.interaction_time)).getText().toString());
        host.tap(R.id.footerSaveButton);
        // The save still closes the record after the prefill and carer changes, as seen in the
        // backend's state.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5002), "state"))));
    }
}
