package uk.co.elladex.carerapp.ui.parameters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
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
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

/**
 * The Drink of Margaret's planned fluid intake: its picker lists the drinks, a search narrows them,
 * and the chosen drink is sent with the saved interaction.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterDrinkPickerTest {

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
    public void theDrinkPickerListsTheDrinksAndTheChosenOneIsSent() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5005, 200);
        assertTrue(host.waitFor(() -> host.screen().contains("Drink")));
        Activity form = host.onTop();

        click(host, find(host.layOut(), "Drink").findViewById(R.id.select_layout));
        assertTrue(host.waitFor(() -> host.onTop() instanceof MultiSelectorActivity));
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("Coffee")));
        assertFalse(host.screen().toString(), host.screen().contains("No items"));
        ((SearchView) host.onTop().findViewById(R.id.search_bar)).setQuery("Oran", false);
        assertTrue(host.screen().toString(), host.waitFor(() -> !host.screen().contains("Coffee")));
        click(host, rowWith(host.layOut(), "Orange juice"));
        Activity picker = host.onTop();
        click(host, picker.findViewById(R.id.save));
        assertTrue(host.waitFor(() -> host.onTop() == form));

        host.type(R.id.value_text, "120");
        host.tap(R.id.footerSaveButton);
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5005), "state"))));
        String drink = backend.record("interactions", 5005).getAsJsonArray("parameters").get(1).toString();
        assertTrue(drink, drink.contains("Orange juice"));
    }

    private static void click(Host host, View view) {
        assertTrue("the view is on screen: " + host.screen(), view != null);
        host.onTop().onUserInteraction();
        view.performClick();
        host.waitFor(() -> true);
    }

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

    /** The list row that shows this text. */
    private static View rowWith(View view, String text) {
        if (view instanceof ViewGroup && view.getParent() instanceof RecyclerView && textIn(view, text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean textIn(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textIn(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
