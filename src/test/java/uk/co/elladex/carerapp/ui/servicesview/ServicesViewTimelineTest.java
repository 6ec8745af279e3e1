/*
 * Drives the per-service list of residents. The test opens one service from the services view,
 * turns on multi-selection from the overflow menu and ticks two planned interactions. It then
 * checks that the started details form carries both ids, saves a value and polls the backend until
 * both records are closed. The helpers find rows by the texts they show and act as a user's press,
 * idling the main looper so work posted by a click runs before the next step.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.util.HashSet;
import java.util.Set;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import start.Host;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;

/** One service across the residents, with bulk close (one sign-in per JVM, so a class of its own). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServicesViewTimelineTest {

    /**
     * Shared by the class's one test and stopped after it.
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
    public void oneServiceAcrossResidentsClosesTheSelectedOnes() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.onTop().startActivity(new Intent(host.onTop(), ServicesViewActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.screen().contains("Personal care")));

        // The row is searched in the current layout, and the press sends the click to the row
        // itself, not to its label.
        press(host, rowOf(host.layOut(), "Fluid intake"));
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServicesViewTimelineActivity));
        assertTrue(host.waitFor(() -> host.screen().contains("Peggy")));
        // The list's refresh from the backend reloads it (and would clear a selection) first.
        long settled = System.currentTimeMillis() + 2000;
        // The poll's result is ignored: the condition only turns true once about 2000 ms have
        // passed, so this is a fixed pause before any row is ticked.
        host.waitFor(() -> System.currentTimeMillis() > settled);

        // The overflow menu's first action turns on selection; the user ticks the planned intakes
        // of Peggy and Arthur.
        host.tap(R.id.refresh_layout);
        // The popup shown last is taken as the overflow menu; its first ListView is found
        // depth-first, and position 0 is clicked with a null view and id 0.
        listIn(shadowOf(host.app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        press(host, rowOf(host.layOut(), "Peggy", "11:00"));
        press(host, rowOf(host.layOut(), "Arthur", "11:00"));
        // The screen's texts go into the failure message so a wrong selection count can be seen.
        assertTrue(host.screen().toString(), host.screen().contains("2 selected"));

        // The toolbar's Select action opens the form that closes the selected interactions.
        Activity list = host.onTop();
        // As in press, the activity is told of a user interaction before the click.
        list.onUserInteraction();
        // The literal id must match the generated id of the toolbar action in the current build of
        // the app.
        list.findViewById(2131361851).performClick();
        // Idling runs the click's posted work, so the start of the form is recorded before it is
        // peeked.
        ShadowLooper.idleMainLooper();
        // Peeking leaves the intent in Robolectric's queue, so host.follow can still act on it
        // below.
        Intent form = shadowOf(list).peekNextStartedActivity();
        assertEquals(InteractionDetailsActivity.class.getName(), form.getComponent().getClassName());
        // Compared as sets, so the order in which the intent lists the ids does not matter.
        assertEquals(Set.of(5005, 5002), new HashSet<>(new InteractionDetailsIntent(form).getInteractionIds()));

        // The carer records the amount for both and saves: the backend has both closed.
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.type(R.id.value_text, "150");
        host.tap(R.id.footerSaveButton);
        // Both records must be closed; closed returns false while a record or its state is still
        // missing, so polling can go on.
        assertTrue(host.waitFor(() -> closed(5005) && closed(5002)));
        // The first parameter's coerced value must equal the typed 150 exactly (delta 0).
        assertEquals(150.0, backend.record("interactions", 5005).getAsJsonArray("parameters")
                .get(0).getAsJsonObject().get("coerced_value").getAsDouble(), 0);
    }

    /**
     * Returns false instead of throwing when the record or its state field is absent, so it can be
     * used inside waitFor.
     */
    private static boolean closed(int id) {
        com.google.gson.JsonObject record = backend.record("interactions", id);
        return record != null && record.has("state") && "closed".equals(record.get("state").getAsString());
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The user touches the view: it is pressed while the click runs. */
    private static void press(Host host, View view) {
        host.onTop().onUserInteraction();
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /** The list row that shows all the texts. */
    private static View rowOf(View view, String... texts) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (java.util.Arrays.stream(texts).allMatch(text -> shows(row, text))) return row;
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), texts);
                if (row != null) return row;
            }
        }
        return null;
    }

    /**
     * Matches only a TextView whose whole text equals the given text, so "1" does not match "1
     * done"; groups are searched depth-first.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
