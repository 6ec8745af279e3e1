/*
 * Checks the two periodic sync schedules left behind by signing in. It reads WorkManager's unique
 * work named SyncRequestWork, looks up its stored interval in WorkManager's own database, and
 * checks that the side menu shows a last-sync stamp; then it reads JobScheduler's pending job 1
 * and checks its service class and interval. Both intervals are compared with 15 * 60 * 1000L,
 * which is 900000 ms.
 */
package uk.co.elladex.carerapp.business.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.view.View;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.common.NourishJobService;

/** The periodic sync that signing in sets up: WorkManager's unique work and the JobScheduler job. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncWorkerTest {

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
    public void afterSignInTheSyncWorkerHasRunAndTheJobSchedulerJobRunsEvery15Minutes() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // WorkManager keeps the unique 15-minute sync work; its first run stamps the side menu's last sync.
        WorkManager workManager = WorkManager.getInstance(host.app);
        // get blocks on the future; only the first WorkInfo is checked, so the unique name has to
        // map to a single work item.
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("SyncRequestWork").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        String id = work.get(0).getId().toString();
        // The interval is read from the stored WorkSpec, which needs the cast to WorkManagerImpl;
        // the query runs on another thread because Room rejects main-thread queries by default.
        long interval = Executors.newSingleThreadExecutor().submit(() ->
                ((WorkManagerImpl) workManager).getWorkDatabase().workSpecDao().getWorkSpec(id).intervalDuration).get();
        assertEquals(15 * 60 * 1000L, interval);
        // Laid out first, so the side menu's list has child views for findViewsWithText to find.
        host.layOut();
        ArrayList<View> status = new ArrayList<>();
        host.onTop().findViewById(R.id.slide_menu_list).findViewsWithText(status, "Last synced", View.FIND_VIEWS_WITH_TEXT);
        // The pattern only needs two digits and a slash after "Last synced: ", so it checks that a
        // stamp has appeared, not its value; the wait gives the first run time to write it.
        assertTrue(host.waitFor(() -> ((TextView) status.get(0)).getText().toString().matches(".*Last synced: \\d\\d/.*")));

        // The residents list also has the system run NourishJobService every 15 minutes.
        JobInfo job = host.app.getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(NourishJobService.class.getName(), job.getService().getClassName());
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
    }

}
