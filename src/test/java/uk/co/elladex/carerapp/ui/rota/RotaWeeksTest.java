/*
 * Opens the rota straight after sign-in and lets real time and the main looper's time pass
 * together. It then moves to a later week through the month label's date picker. passTime acts as
 * the clock: it advances the looper in 50 ms steps, sleeps for the same span and returns the
 * screen's texts. The checks read those texts for shift names, the empty-week message and the day
 * dots.
 */
package uk.co.elladex.carerapp.ui.rota;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import app.rota.RotaIntent;
import backend.BackendServer;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * The rota with the main looper's clock moving as a device's does: this week's seeded shifts
 * (today and tomorrow) on first opening, and a later week without shifts shows none and no dots.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RotaWeeksTest {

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
    public void thisWeeksShiftsShowAndAWeekWithoutShiftsShowsNoDots() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The rota is started directly from its intent, not through the residents list.
        host.onTop().startActivity(new RotaIntent(host.onTop()));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof RotaActivity));

        // The week's shifts arrive before the first, empty read's 100 ms have passed, as a quick
        // fetch does on a device; then time passes.
        assertTrue(host.waitFor(() -> host.screen().contains("Late")));
        // 2000 ms in 50 ms steps is 40 rounds, during which any delayed empty read would fire; the
        // shifts must still be shown after it.
        List<String> thisWeek = passTime(host, 2000);
        assertTrue(thisWeek.toString(), thisWeek.contains("Early") && thisWeek.contains("Late"));
        assertFalse(thisWeek.toString(), thisWeek.contains("No shifts this week."));

        // The month label's date picker chooses a day eight days on: its week holds neither today
        // nor tomorrow.
        host.tap(R.id.calendarView);
        // The tap leaves the date picker as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate later = LocalDate.now().plusDays(8);
        // DatePickerDialog counts months from 0, so getMonthValue is reduced by 1; a day in March
        // becomes month 2.
        picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> laterWeek = passTime(host, 2000);
        assertTrue(laterWeek.toString(), laterWeek.contains("No shifts this week."));
        // "•" is the dot the rota shows for days with shifts, and none may remain.
        assertFalse(laterWeek.toString(), laterWeek.contains("Early") || laterWeek.contains("•"));
    }

    /** Moves the main looper's clock in steps as real time passes, then reads the screen. */
    private static List<String> passTime(Host host, long millis) {
        // Loops while passed is below millis, so 2000 gives 40 steps; a value that is not a
        // multiple of 50 is rounded up by one step.
        for (long passed = 0; passed < millis; passed += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            host.waitFor(() -> true);
            try {
                // A real sleep as well, so work on other threads gets real time while the looper's
                // clock moves.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on with the loop rather than stopping
                // early.
                Thread.currentThread().interrupt();
            }
        }
        return host.screen();
    }
}
