package uk.co.elladex.carerapp.ui.residentslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * The residents list the seeded carer reaches after signing in: it shows the residents of her
 * unit, and opening one of them starts that resident's screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentsListTest {

    private BackendServer backend;
    private Host host;

    @Before
    public void signInToTheResidentsList() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        host = Host.start(backend);
        signIn();
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theListShowsTheResidentsOfTheCarersUnit() {
        boolean shown = host.waitFor(() -> rowFor("Margaret Wilson") != null
                && rowFor("Arthur Green") != null && rowFor("Edith Clarke") != null);
        assertTrue("rows shown: " + host.screen(), shown);
        View margaret = rowFor("Margaret Wilson");
        assertEquals("Peggy", ((TextView) margaret.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void openingAResidentStartsTheirScreen() {
        assertTrue("rows shown: " + host.screen(), host.waitFor(() -> rowFor("Margaret Wilson") != null));
        Activity list = host.onTop();

        list.onUserInteraction();
        rowFor("Margaret Wilson").performClick();

        assertTrue("on top: " + host.onTop(), host.waitFor(() -> host.onTop() != list));
        Activity resident = host.onTop();
        String type = resident.getClass().getName();
        assertTrue(type, type.equals("uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity")
                || type.equals("uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity"));
        assertEquals(200, resident.getIntent().getIntExtra("client_id", 0));
    }

    /** The row of the list showing the given full name, after laying the screen out. */
    private View rowFor(String fullName) {
        Activity top = host.onTop();
        if (!(top instanceof ResidentsListActivity)) {
            return null;
        }
        View decor = top.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView list = top.findViewById(R.id.recycler_view);
        if (list == null || list.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.full_name);
            if (name != null && fullName.equals(name.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private void signIn() {
        host.tap(R.id.navigate_to_sign_in);
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.pin.PinActivity));
        host.type(R.id.et_pin, "246810");
        host.type(R.id.et_pin_again, "246810");
        host.tap(R.id.bt_confirm);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ResidentsListActivity));
    }
}
