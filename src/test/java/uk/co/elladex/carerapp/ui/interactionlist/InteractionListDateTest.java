/*
 * Checks that a resident's day screen, once another date is chosen in its date picker, shows that
 * date's interactions as the seeded backend holds them. One backend, seeded from the shared seed
 * file, serves the whole class and is stopped after it. The test signs in and then calls openDay
 * twice, once for a past date and once for a future one. After each call it polls the screen's
 * texts for an entry the seed places on that date.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import backend.BackendServer;
import java.nio.file.Path;
import java.time.LocalDate;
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
 * A resident's day for another date, picked with "Choose date", lists that day's interactions.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionListDateTest {

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so all of them see the same seeded records.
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
    public void anotherDayShowsItsInteractions() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Margaret's weight three days back, closed with its note.
        openDay(host, 200, LocalDate.now().minusDays(3));
        // screen() yields a list of texts, so contains needs one text equal to the phrase, not a
        // text that merely holds it.
        boolean weighed = host.waitFor(() -> host.screen().contains("Weighed before breakfast"));
        assertTrue("Margaret's day three days back: " + host.screen(), weighed);

        // Arthur's daily checks planned for tomorrow.
        openDay(host, 201, LocalDate.now().plusDays(1));
        boolean checks = host.waitFor(() -> host.screen().contains("Daily checks"));
        assertTrue("Arthur's tomorrow: " + host.screen(), checks);
    }

    /** Opens the resident's day as the residents list does, then picks the date with "Choose date". */
    private static void openDay(Host host, int clientId, LocalDate day) {
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), clientId));
        host.follow();
        // btnChooseDate belongs to this activity, so the tap must wait until the activity is on
        // top.
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity));
        host.tap(R.id.btnChooseDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while LocalDate's month value runs from 1 to 12.
        // A date in March (3) is therefore set as month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Moving the picker alone changes nothing for the screen; the positive button is what
        // confirms the date to it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
