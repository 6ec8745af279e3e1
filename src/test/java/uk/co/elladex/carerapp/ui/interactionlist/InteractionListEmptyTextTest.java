/*
 * Checks that a resident's day shows its empty text only when no interactions are listed. It opens
 * today's day, which the seed fills, and asserts the empty text is absent. It then picks a date
 * two days on through the date picker and polls until the empty text is shown and today's entry is
 * gone. A backend started once from the seed file serves the class.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import backend.BackendServer;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * A resident's day shows its empty text only when it has no interactions.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionListEmptyTextTest {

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
    public void theEmptyTextShowsOnlyForADayWithoutInteractions() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Arthur's day today holds his planned fluid intake at 11:00.
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 201));
        host.follow();
        // The wait covers the list activity and the 11:00 entry together, so the day has loaded
        // before the empty text's absence is checked. Checked any earlier, that absence could pass
        // only because nothing had loaded yet.
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity && host.screen().contains("11:00")));
        assertFalse("a day with interactions: " + host.screen(), host.screen().contains("No interactions"));

        // Two days on, Arthur has none.
        LocalDate day = LocalDate.now().plusDays(2);
        host.tap(R.id.btnChooseDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months are zero-based, so LocalDate's 1 to 12 month value is reduced by
        // one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list shows its empty state 100 ms after an empty load; the host's clock moves only when told.
        boolean empty = host.waitFor(() -> {
            // Each poll advances the paused main looper by 100 ms and runs whatever falls due. An
            // empty state posted with a delay after the load therefore appears by the first or a
            // later poll.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Requiring 11:00 to be gone as well rules out the old day still being shown beside
            // the empty text.
            return host.screen().contains("No interactions") && !host.screen().contains("11:00");
        });
        assertTrue("a day without interactions: " + host.screen(), empty);
    }
}
