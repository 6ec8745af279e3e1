/*
 * Runs two saves in a row and then checks that the carer picker still lists both seeded carers. It
 * first closes interaction 5001 of resident 200. It then creates a new weight interaction for that
 * resident, from the interaction list's add button, with both carers assigned. Finally it opens
 * interaction 5002 of resident 201 and checks the picker again. The picker helper taps the assign
 * button and returns whether both names appear.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivityTest.tapText;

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
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;

/** After a save from a form, "Choose a Carer" still lists the unit's carers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CarersListAfterSaveTest {

    /**
     * Shared by the class's test; started once and stopped after it.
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

    /**
     * Margaret's personal care is saved, then a new weight for her (a form that loads its
     * history) with Sarah and Tom; Arthur's fluid intake then still lists both to choose from.
     */
    @Test
    public void theCarersAreListedAfterSaves() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5001, 200);
        host.type(R.id.value_text, "Bath with help");
        host.tap(R.id.footerSaveButton);
        // The next screens start only after the first save has closed the record on the backend.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5001), "state"))));

        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 200));
        host.follow();
        host.tap(R.id.interactionsFab);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServicesListActivity && host.screen().contains("Weight")));
        tapText(host, "Weight");
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.type(R.id.value_text, "72");
        // Opens the picker for the new form and leaves it on top, so the two taps below act on its
        // rows.
        assertTrue(listsSarahAndTom(host));
        tapText(host, "Sarah Jones");
        tapText(host, "Tom Baker");
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.tap(R.id.footerSaveButton);
        // The new weight record must exist on the backend and the form must have closed before the
        // third picker opening.
        assertTrue(host.waitFor(() -> backend.record("interactions", 5051) != null
                && !(host.onTop() instanceof InteractionDetailsActivity)));

        host.openInteraction(5002, 201);
        // The failure message carries the screen's texts.
        assertTrue(host.screen().toString(), listsSarahAndTom(host));
    }

    /** Opens the form's carer choice and waits until it lists Sarah and Tom. */
    private static boolean listsSarahAndTom(Host host) {
        host.tap(R.id.assignCarerButton);
        return host.waitFor(() -> host.onTop() instanceof AssignCarerActivity
                && host.screen().contains("Sarah Jones") && host.screen().contains("Tom Baker"));
    }
}
