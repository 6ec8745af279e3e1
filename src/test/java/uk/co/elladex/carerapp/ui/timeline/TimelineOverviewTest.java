/*
 * Opens a resident's timeline overview the way the welcome screen does after sign-in, then checks
 * its alarm summary and its first planned interaction. The helper polls the local ORM store until
 * the download has stored the person with id 201. It then reads that Person back and starts the
 * overview with it. The test waits for the overview's texts and rows, since they fill in after
 * loading.
 */
package uk.co.elladex.carerapp.ui.timeline;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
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
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;

/** The single-resident overview, opened as the welcome screen opens it after the first download. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TimelineOverviewTest {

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
    public void theOverviewSummarisesTodaysAlarmsAndNotesAndListsPlannedInteractions() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        openArthursOverview(host);

        // Substring match over the joined screen texts.
        boolean shown = host.waitFor(() -> host.screen().toString().contains("1 alarm"));
        assertTrue("the overview shows Arthur's alarm: " + host.screen(), shown);

        // The upper list holds today's planned interactions: Arthur's Fluid intake at 11:00 (5002).
        boolean listed = host.waitFor(() -> {
            // The views are looked up inside the lambda on every poll, so rows bound after an
            // earlier poll are seen.
            ViewGroup coming = host.layOut().findViewById(R.id.coming_interactions_items);
            ViewGroup row = (ViewGroup) ((ViewGroup) coming.findViewById(R.id.recycler_view)).getChildAt(0);
            // Only the first row is checked, and both its title and its time must match.
            return row != null && "Fluid intake".contentEquals(((TextView) row.findViewById(R.id.tv_card_title)).getText())
                    && "11:00".contentEquals(((TextView) row.findViewById(R.id.tv_time_instance_title)).getText());
        });
        assertTrue("the overview lists Arthur's planned Fluid intake: " + host.screen(), listed);
    }

    /** Opens Arthur's overview as the welcome screen does. */
    static void openArthursOverview(Host host) throws Exception {
        // WelcomeActivity.openTimeline starts this intent with the resident it read from the database,
        // once the residents' download after sign-in has stored him.
        com.j256.ormlite.dao.Dao<Person, Integer> persons = CarerApplication.from(host.app).getAppComponent()
                .modelContext().<com.j256.ormlite.dao.Dao<Person, Integer>, Person>getDao(Person.class);
        // queryForId throws a checked SQLException. It is caught as false so the wait keeps
        // polling instead of failing.
        assertTrue(host.waitFor(() -> {
            try {
                return persons.queryForId(201) != null;
            } catch (java.sql.SQLException e) {
                return false;
            }
        }));
        // Queried again outside the lambda, because the lambda only tested for presence and cannot
        // assign a local variable.
        Person arthur = persons.queryForId(201);
        host.onTop().startActivity(new TimelineIntent(host.onTop(), arthur, true));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof TimelineOverviewActivity));
    }
}
