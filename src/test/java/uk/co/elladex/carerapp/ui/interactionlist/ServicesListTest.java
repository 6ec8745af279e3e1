/*
 * Drives the app end to end against a stub backend started from a seed file. A signed-in user
 * opens one client's interaction list, adds an interaction through the services list, fills in and
 * saves its form, and the test checks the record the backend receives. It then cuts the network
 * and checks that a failed libraries download leaves the stored libraries in place. Two recursive
 * helpers search the laid-out view tree for a list row holding a text view whose text matches a
 * label exactly.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import start.Host;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.data.model.ClientLibraryServices;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;

/**
 * A resident's interactions for today, opened as the residents list opens a resident, and a new
 * interaction started from the services list that the day's add button opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServicesListTest {

    /**
     * One server for the whole class, started before any test and stopped after all of them, so
     * every test talks to the same instance.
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
    public void aServiceFromTheServicesListOpensANewInteraction() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The intent carries 200 as the client id. The new interaction is later asserted to belong
        // to client 200, which shows the id travels from this list through the services list into
        // the form.
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 200));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity));

        assertTrue(host.screen().contains("[Add an interaction]"));
        host.tap(R.id.interactionsFab);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServicesListActivity));
        assertTrue(host.waitFor(() -> host.screen().contains("Weight")));
        Activity list = host.onTop();
        // A null result means no visible row holds a text view reading exactly "Weight"; the
        // assertion below then prints the screen.
        View row = rowOf(host.layOut(), "Weight");
        assertTrue("a row shows Weight: " + host.screen(), row != null);
        // The activity's user-interaction hook is called first, as a real touch would call it,
        // before the click is performed on the row.
        list.onUserInteraction();
        row.performClick();

        // The new Weight interaction for Peggy goes to the interaction's form (recording's screen).
        Intent opened = null;
        // Polls up to 200 times. Each pass idles the main looper so posted work runs, then sleeps
        // 50 ms so background threads can finish. That gives about 10 seconds before the assertion
        // below fails with opened still null.
        for (int i = 0; i < 200 && opened == null; i++) {
            ShadowLooper.idleMainLooper();
            opened = shadowOf(list).peekNextStartedActivity();
            Thread.sleep(50);
        }
        // Only an explicit intent naming the form's activity class passes this check.
        assertTrue("the form is opened", opened != null
                && InteractionDetailsActivity.class.getName().equals(opened.getComponent().getClassName()));
        // Reads the interaction back from the intent, so the client and service are checked before
        // the form itself is shown.
        Interaction interaction = new InteractionDetailsIntent(opened).getWholeInteraction();
        assertEquals(200, interaction.getClient().getId());
        assertEquals("Weight", interaction.getServiceName());

        // The carer records the weight and saves: the backend stores a new closed Weight interaction
        // (the next id after the seed's last, 5050).
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // The text "72" typed here is expected to reach the backend as coerced_value 72.0 in the
        // first parameter, as checked after the save.
        host.type(R.id.value_text, "72");
        // A new (unplanned) interaction needs a carer: the user assigns one first.
        host.tap(R.id.assignCarerButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof AssignCarerActivity && host.screen().contains("Sarah Jones")));
        host.onTop().onUserInteraction();
        rowOf(host.layOut(), "Sarah Jones").performClick();
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.tap(R.id.footerSaveButton);
        // The save syncs asynchronously, so this waits until the backend holds interaction 5051
        // before its fields are read.
        assertTrue(host.waitFor(() -> backend.record("interactions", 5051) != null));
        com.google.gson.JsonObject sent = backend.record("interactions", 5051);
        assertEquals(200, sent.get("client_id").getAsInt());
        assertEquals(3, sent.get("service_id").getAsInt());
        // A delta of 0 requires exact equality, which a whole number such as 72.0 meets as a
        // double.
        assertEquals(72.0, sent.getAsJsonArray("parameters").get(0).getAsJsonObject().get("coerced_value").getAsDouble(), 0);

        // This is the app's own local ORM store, reached through its component, so the test sees
        // what the libraries download wrote.
        Dao<ClientLibraryServices, ?> libraries = CarerApplication.from(host.app).getAppComponent().modelContext().getDao(ClientLibraryServices.class);
        // countOf reads an SQLException as 0, so a failing query only makes the wait poll again.
        assertTrue(host.waitFor(() -> countOf(libraries) > 0));
        // The device loses its internet connection once the first download has stored the
        // client types' libraries, which the services list filters by; the next fetch fails.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // Empty network capabilities make the active network report no transports or internet, so
        // the job's next request fails.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        // The job is built and injected by hand and then run directly on the test thread, so its
        // IOException reaches assertThrows.
        GetRemoteLibrariesJob job = new GetRemoteLibrariesJob();
        job.inject((CarerApplication) host.app);
        assertThrows(IOException.class, job::onJobStarted);
        // The DAO is queried directly rather than through countOf, so an SQLException here fails
        // the test instead of being read as zero.
        assertTrue("the stored libraries are kept", libraries.countOf() > 0);
    }

    /**
     * Row count of the stored client libraries, or 0 on any SQLException, so the count can be
     * polled from a lambda without handling checked exceptions.
     */
    private static long countOf(Dao<ClientLibraryServices, ?> libraries) {
        try {
            return libraries.countOf();
        } catch (java.sql.SQLException e) {
            return 0;
        }
    }

    /**
     * Depth-first search that returns the first row holding a TextView with exactly this text, or
     * null. The children of a RecyclerView are tested as whole rows first. After that, any visible
     * ViewGroup, including a RecyclerView whose rows did not match, is searched child by child, so
     * a list nested inside a row is still found.
     */
    private static View rowOf(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        // Groups that are invisible or gone are not searched, so text on a hidden part of the
        // screen yields no row.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        // The whole text must match, case-sensitively: "Weight" does not match "Weight loss".
        // contentEquals accepts any CharSequence, so styled text compares by its characters alone.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
