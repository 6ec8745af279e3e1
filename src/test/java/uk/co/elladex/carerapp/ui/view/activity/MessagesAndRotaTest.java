package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.rota.RotaIntent;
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
import uk.co.elladex.carerapp.ui.rota.RotaActivity;

/**
 * After signing in as the seeded carer: the message lists (opened as the side menu does) show the
 * seeded messages, and the weekly rota (opened with the app's RotaIntent) shows a seeded shift.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessagesAndRotaTest {

    private BackendServer backend;
    private Host host;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        host = Host.start(backend);
        host.tap(R.id.navigate_to_sign_in);
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.pin.PinActivity));
        host.type(R.id.et_pin, "246810");
        host.type(R.id.et_pin_again, "246810");
        host.tap(R.id.bt_confirm);
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity));
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theMessageListsShowTheSeededMessages() {
        // The side menu's "Messages" item starts this intent from the current activity.
        host.onTop().startActivity(new Intent(host.onTop(), MessagesListsActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity));

        boolean shown = host.waitFor(() -> host.screen().contains("Handover"));
        System.out.println("Messages screen: " + host.screen());
        assertTrue("inbox shows the seeded message 'Handover': " + host.screen(), shown);
    }

    @Test
    public void theWeeklyRotaShowsTheSeededShifts() {
        // The rota confirmation dialog starts the app's RotaIntent from its context.
        host.onTop().startActivity(new RotaIntent(host.onTop()));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof RotaActivity));

        boolean shown = host.waitFor(() -> host.screen().contains("Early") && host.screen().contains("Late"));
        System.out.println("Rota screen: " + host.screen());
        assertTrue("rota shows the seeded Early and Late shifts: " + host.screen(), shown);
    }
}
