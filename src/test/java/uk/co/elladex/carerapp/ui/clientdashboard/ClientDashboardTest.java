/*
 * Checks a resident's dashboard against the seeded backend: the shared openMargaret helper starts
 * the app, signs in, taps her row in the residents list and waits for the dashboard to be on top.
 * The test then reads the laid-out screen. It waits until the dashboards are stored in the local
 * database, then takes the device offline and runs the download job directly. It expects that job
 * to fail with an IOException while the stored rows stay in place. The profile test reuses
 * openMargaret as its starting point.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import backend.BackendServer;
import com.j256.ormlite.dao.Dao;
import java.io.IOException;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import start.Host;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest;

/**
 * Tapping Margaret Wilson in the residents list opens her dashboard with its care-plan sections.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClientDashboardTest {

    /**
     * Started once for the class and shared by every test in it; stopped after the last one.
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
    public void theDashboardShowsTheCarePlanSections() throws Exception {
        Host host = openMargaret(backend);
        // The dashboard's sections load in the background, so the screen is polled until a late
        // section shows up before anything else is read.
        assertTrue("dashboard: " + host.screen(), host.waitFor(() -> host.screen().contains("Medical conditions")));
        String dashboard = String.join("|", host.screen());
        // Joining the screen texts with "|" lets one contains() call check that these texts appear
        // next to each other and in this order on screen.
        assertTrue(dashboard, dashboard.contains("ABILITIES|No assessments recorded|ALLERGIES"));
        // Her one risk assessment scores 3 x 3, below the high-risk mark of 12.
        assertTrue(dashboard, dashboard.contains("High risks|None"));

        Dao<ClientDashboard, ?> dashboards = CarerApplication.from(host.app).getAppComponent().modelContext().getDao(ClientDashboard.class);
        // The first download stores the dashboards in the background, so this waits for rows
        // before going offline; otherwise the kept-rows check would prove nothing.
        assertTrue(host.waitFor(() -> countOf(dashboards) > 0));
        // The device loses its internet connection once the first download has stored the
        // dashboards; the next fetch fails and the stored ones are kept.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // A capabilities object with no capabilities set means the active network reports no
        // internet connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        GetRemoteClientDashboardsJob job = new GetRemoteClientDashboardsJob();
        job.inject((CarerApplication) host.app);
        // The job is called directly on the test thread, so its failure surfaces here as the
        // thrown exception rather than through the job queue.
        assertThrows(IOException.class, job::onJobStarted);
        assertTrue("the stored dashboards are kept", dashboards.countOf() > 0);
    }

    private static long countOf(Dao<ClientDashboard, ?> dashboards) {
        try {
            // A failed count reads as zero, so waitFor keeps polling instead of stopping the test.
            return dashboards.countOf();
        } catch (java.sql.SQLException e) {
            return 0;
        }
    }

    /** Signs in and taps Margaret's row in the residents list, which opens her dashboard. */
    public static Host openMargaret(BackendServer backend) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        assertTrue(host.waitFor(() -> ResidentsListTest.rowFor(host, "Margaret Wilson") != null));
        // A touch reaches the activity before the row, as Host.tap does for views found by id.
        host.onTop().onUserInteraction();
        ResidentsListTest.rowFor(host, "Margaret Wilson").performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientDashboardActivity));
        return host;
    }
}
