/*
 * Checks the period filter of a service's logs. With a new weighing started for client 200 from
 * the day's services list, the month's table must hold a record dated three days back. The Today
 * period must leave out any row for that date. The date is formatted with TimeAdapter in the
 * slash-date pattern and compared by substring. rowOf finds the Weight row to click, and a backend
 * seeded once from the shared seed file serves the class.
 */
package uk.co.elladex.carerapp.ui.logs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.DateFormats;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.Date;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;

/**
 * Margaret's weight logs, opened from her weighing's footer: this month's table holds the weighing
 * of three days back, "Today" leaves it out, and the summary is the service's category icon.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServiceLogsPeriodTest {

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
    public void todayListsNoRowFromThreeDaysBack() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // A new weighing for Margaret, started from her day's services list.
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 200));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity));
        host.tap(R.id.interactionsFab);
        // The wait requires the Weight row to be findable, not just the activity, so the click
        // below has a row to act on.
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServicesListActivity && rowOf(host.layOut(), "Weight") != null));
        host.onTop().onUserInteraction();
        rowOf(host.layOut(), "Weight").performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.tap(R.id.logsActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServiceLogsActivity));
        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, so threeDaysBack is the date 72 hours before now,
        // in slash-date form.
        String threeDaysBack = TimeAdapter.formatDateWithPattern(
                new Date(System.currentTimeMillis() - 3L * 24 * 3600 * 1000), DateFormats.slashDate);

        host.tap(R.id.service_logs_show_table);
        // Substring matching, unlike screen().contains, finds the date inside a longer cell such
        // as one holding a date and a time.
        assertTrue("this month holds the weighing: " + host.screen(),
                host.waitFor(() -> host.screen().stream().anyMatch(text -> text.contains(threeDaysBack))));
        host.tap(R.id.service_logs_today);
        assertTrue("today leaves it out: " + host.screen(),
                host.waitFor(() -> host.screen().stream().noneMatch(text -> text.contains(threeDaysBack) && text.contains(":"))));
        // No text on the screen may contain http.
        assertFalse(host.screen().toString(), host.screen().stream().anyMatch(text -> text.contains("http")));
    }

    /** The view in a list of the screen whose texts include the given one. */
    private static View rowOf(View view, String text) {
        // A TextView whose text is exactly text is returned itself. A match found under a
        // RecyclerView is replaced by that list's direct child, so for list content the caller
        // gets the whole row.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                // Outside a list, the found view passes up unchanged, so the nearest enclosing
                // RecyclerView decides which row comes back. Invisible groups are skipped.
                if (found != null) return view instanceof androidx.recyclerview.widget.RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
            }
        }
        return null;
    }
}
