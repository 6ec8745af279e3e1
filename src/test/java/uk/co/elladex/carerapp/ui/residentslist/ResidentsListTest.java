package uk.co.elladex.carerapp.ui.residentslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
 * The residents list the seeded carer reaches after signing in: it shows the admitted residents
 * of her unit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentsListTest {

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
    public void theListShowsTheAdmittedResidentsOfTheCarersUnit() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Margaret and Arthur are admitted to unit 10; Edith has left. The list opens on "Admitted".
        boolean shown = host.waitFor(() -> rowFor(host, "Margaret Wilson") != null && rowFor(host, "Arthur Green") != null);
        assertTrue("rows shown: " + host.screen(), shown);
        assertEquals("Peggy", ((TextView) rowFor(host, "Margaret Wilson").findViewById(R.id.name)).getText().toString());
        assertTrue(rowFor(host, "Edith Clarke") == null);
    }

    /** The row of the list showing the given full name. */
    static View rowFor(Host host, String fullName) {
        if (!(host.onTop() instanceof ResidentsListActivity)) {
            return null;
        }
        host.layOut();
        RecyclerView list = host.onTop().findViewById(R.id.recycler_view);
        for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.full_name);
            if (name != null && fullName.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
