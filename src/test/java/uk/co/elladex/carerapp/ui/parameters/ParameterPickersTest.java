/*
 * Checks a form's multi-select picker end to end against a stub backend. A deep link opens a
 * seeded interaction's form, a parameter opens the picker, one value is chosen through search, and
 * another is chosen from the full list. Saving must return to the same form activity, which then
 * shows both values. Recursive helpers find views in the laid-out tree by parameter name or by
 * exact text, and climb from a text to its list row. click, parameter and rowWith are
 * package-visible so other tests in this package can reuse them.
 */
package uk.co.elladex.carerapp.ui.parameters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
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
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

/**
 * The pickers the form's parameters open (a data set, people), on the seeded "Daily checks" of
 * Arthur; each ends with the choice shown in the form.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterPickersTest {

    /**
     * One server for the whole class, started before the test and stopped after it.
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
    public void aChoiceFromADataSetIsShownInTheForm() {
        Host host = openTheForm();
        // The form activity is kept so that, after the picker saves, the test can check that this
        // same instance is back on top, not a new one.
        Activity form = host.onTop();

        click(host, parameter(host, "Snacks").findViewById(R.id.select_layout));
        assertTrue(host.waitFor(() -> host.onTop() instanceof MultiSelectorActivity));
        // A choice found by search stays chosen once the search is cleared.
        host.tap(R.id.search_button);
        host.type(R.id.search_src_text, "orange");
        // Searching "orange" must leave exactly one offered choice. Comparing whole lists with
        // equals also rejects any extra row.
        assertTrue(host.screen().toString(), host.waitFor(() -> choices(host).equals(List.of("Orange juice"))));
        click(host, rowWith(host, "Orange juice"));
        host.tap(R.id.search_close_btn);
        // Once the search is closed the full list returns; waiting for another value shows it has
        // reloaded.
        assertTrue(host.waitFor(() -> choices(host).contains("Milk")));

        assertTrue(host.screen().toString(), textIn(host.layOut().findViewById(R.id.items_selected_list), "Orange juice") != null);
        // A value already chosen must be left out of the offered results, even after the list
        // reloads.
        assertFalse("Orange juice is not offered again: " + choices(host), choices(host).contains("Orange juice"));
        click(host, rowWith(host, "Milk"));
        Activity picker = host.onTop();
        click(host, picker.findViewById(R.id.save));
        // Compares by identity with the saved activity, so a freshly created form would fail here.
        assertTrue(host.waitFor(() -> host.onTop() == form));

        ParameterView snacks = parameter(host, "Snacks");
        assertTrue(host.screen().toString(), textIn(snacks, "Orange juice") != null && textIn(snacks, "Milk") != null);
    }

    /** Opens the form of Arthur's planned "Daily checks" through a link to it, as a notification does. */
    private static Host openTheForm() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The deep link names interaction 5050. resolveActivity fills in the component from the
        // package manager, so the activity is started by an explicit intent as a notification
        // would start it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("carerapp://interactions/5050"));
        link.setComponent(link.resolveActivity(host.app.getPackageManager()));
        host.onTop().startActivity(link);
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // Waits until the form has rendered its "Snacks" parameter before the test looks it up.
        assertTrue(host.waitFor(() -> host.screen().contains("Snacks")));
        return host;
    }

    /**
     * Fails the test with the screen's texts when the named parameter is absent, so callers always
     * get a non-null view.
     */
    static ParameterView parameter(Host host, String name) {
        ParameterView found = find(host.layOut(), name);
        assertTrue("the form shows " + name + ": " + host.screen(), found != null);
        return found;
    }

    /**
     * Depth-first search for a ParameterView whose parameter's name equals name exactly. Views
     * whose parameter is still null are passed over, and the first match ends the search.
     */
    private static ParameterView find(View view, String name) {
        if (view instanceof ParameterView && ((ParameterView) view).getParameter() != null
                && name.equals(((ParameterView) view).getParameter().getName())) {
            return (ParameterView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ParameterView found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A null view fails with the screen's texts. The trailing waitFor has a condition that is
     * always true, and its result is ignored.
     */
    static void click(Host host, View view) {
        assertTrue("the view is on screen: " + host.screen(), view != null);
        host.onTop().onUserInteraction();
        view.performClick();
        host.waitFor(() -> true);
    }

    /** The list row that shows this text. */
    static View rowWith(Host host, String text) {
        // Climbs from the matching text view to the ancestor whose parent is a RecyclerView, which
        // is the row. It returns null if the text is missing, or if the parent chain reaches a
        // parent that is not a View before any list.
        View view = textIn(host.layOut(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The values the picker's list offers as choices, in its order. */
    private static List<String> choices(Host host) {
        // Only rows that are currently bound are read, so values scrolled out of view are missing.
        // Rows without an item_label are skipped.
        List<String> labels = new ArrayList<>();
        ViewGroup list = host.layOut().findViewById(R.id.search_result_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.item_label);
            if (label != null) labels.add(label.getText().toString());
        }
        return labels;
    }

    private static View textIn(View view, String text) {
        // Returns the first TextView in depth-first order whose whole text equals the given text,
        // or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
