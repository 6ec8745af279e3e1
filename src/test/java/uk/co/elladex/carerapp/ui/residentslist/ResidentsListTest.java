package uk.co.elladex.carerapp.ui.residentslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.AuthLogoutJob;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;

/**
 * The residents list the seeded carer reaches after signing in: the admitted residents of her
 * unit, narrowed by its search and its filters.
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
    public void theListShowsAdmittedResidentsAndNarrowsBySearchAndType() throws Throwable {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Margaret and Arthur are admitted to unit 10; Edith has left. The list opens on "Admitted".
        boolean shown = host.waitFor(() -> rowFor(host, "Margaret Wilson") != null && rowFor(host, "Arthur Green") != null);
        assertTrue("rows shown: " + host.screen(), shown);
        assertEquals("Peggy", ((TextView) rowFor(host, "Margaret Wilson").findViewById(R.id.name)).getText().toString());
        assertNull(rowFor(host, "Edith Clarke"));

        // The search icon opens the search bar; typing "arthur" keeps only Arthur Green.
        host.tap(R.id.search);
        host.onTop().onUserInteraction();
        find(host.onTop().findViewById(R.id.search_view), EditText.class).setText("arthur");
        assertTrue("after search: " + host.screen(),
                host.waitFor(() -> rowFor(host, "Arthur Green") != null && rowFor(host, "Margaret Wilson") == null));
        host.onTop().onBackPressed();
        assertTrue(host.waitFor(() -> rowFor(host, "Margaret Wilson") != null));

        // The filters menu lists All, Admitted | All, Nursing, Residential; "Nursing" keeps Arthur.
        host.tap(R.id.filters);
        ListView items = find(Shadows.shadowOf(host.app).getLatestPopupWindow().getContentView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        assertTrue("after filter: " + host.screen(),
                host.waitFor(() -> rowFor(host, "Arthur Green") != null && rowFor(host, "Margaret Wilson") == null));
        assertTrue(host.screen().contains("Admitted, Nursing"));

        // Once the server no longer takes her sign-in, pulling the list to refresh is refused
        // there and signs her out to the start screen.
        AuthLogoutJob signedOutOnTheServer = new AuthLogoutJob();
        signedOutOnTheServer.inject((CarerApplication) host.app);
        signedOutOnTheServer.onRun();
        ((ResidentsListActivity) host.onTop()).onRefresh();
        assertTrue(host.screen().toString(), host.waitFor(() -> host.onTop() instanceof SplashActivity));
    }

    /** The row of the list showing the given full name. */
    public static View rowFor(Host host, String fullName) {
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

    /** The first view of the given type in the hierarchy. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
