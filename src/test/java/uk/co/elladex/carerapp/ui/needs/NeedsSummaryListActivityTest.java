/*
 * Checks the care plan summary reached from an interaction's form. The test opens interaction 5002
 * directly by its id and taps the care plan button once it is visible. It waits for the needs list
 * to show both seeded needs, then clicks one row and checks its details screen. rowShowing and
 * shows find the list row whose texts include the need's name.
 */
package uk.co.elladex.carerapp.ui.needs;

import static org.junit.Assert.assertTrue;

import android.view.View;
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
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsActivity;

/**
 * From Arthur's planned fluid intake (opened as a deep link opens an interaction), the care plan
 * summary lists the needs tied to fluid intake and opens one's details.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NeedsSummaryListActivityTest {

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
    public void theCarePlanSummaryListsTheNeedsAndOpensOne() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // DeepLinkActivity.openInteractionDetails starts this intent for an interaction's id.
        host.onTop().startActivity(new InteractionDetailsIntent(host.onTop(), 5002));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // isShown is true only when the view and all its ancestors are visible, so the tap is not
        // sent to a hidden button.
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.care_plan).isShown()));
        host.tap(R.id.care_plan);
        assertTrue(host.waitFor(() -> host.onTop() instanceof NeedsSummaryListActivity));
        // Both names must be present in the same poll, so the list has finished loading before a
        // row is clicked.
        assertTrue("the list shows both needs: " + host.screen(),
                host.waitFor(() -> host.screen().contains("Diabetes") && host.screen().contains("Low fluid intake")));

        // The click goes to the whole row that rowShowing returns, not to the TextView inside it.
        rowShowing(host.layOut(), "Diabetes").performClick();
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof NeedSummaryDetailsActivity));
        assertTrue("the details show the need: " + host.screen(),
                host.waitFor(() -> host.screen().contains("Offer sugar-free drinks")));
    }

    /** The list row (a direct child of a list) that shows the text. */
    private static View rowShowing(View view, String text) {
        // Depth-first search over every group, visible or not. A direct child of a RecyclerView is
        // returned when its subtree shows text; otherwise the search goes down into the child.
        // Returns null if no list row shows the text.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A text outside any RecyclerView never yields a result, since only a list's
                // direct child can be returned.
                if (group instanceof androidx.recyclerview.widget.RecyclerView && shows(child, text)) {
                    return child;
                }
                View found = rowShowing(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when view, or any descendant, is a TextView whose text equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
