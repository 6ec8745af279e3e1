/*
 * Checks the drink parameter of a stored interaction's form. Its selector lists the drinks, a
 * search query narrows the list, and the chosen drink returns to the form. Saving then sends the
 * drink to the backend. click, parameter and rowWith come statically from ParameterPickersTest.
 * The saved record is read from the backend once its state turns closed, and the drink is looked
 * for in its second parameter.
 */
package uk.co.elladex.carerapp.ui.parameters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.parameters.ParameterPickersTest.click;
import static uk.co.elladex.carerapp.ui.parameters.ParameterPickersTest.parameter;
import static uk.co.elladex.carerapp.ui.parameters.ParameterPickersTest.rowWith;

import android.app.Activity;
import androidx.appcompat.widget.SearchView;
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
        // Kept so that, after the picker closes, the test can tell the same form is on top again.
        Activity form = host.onTop();

        // The Drink parameter's select_layout is what opens the multi-selector.
        click(host, parameter(host, "Drink").findViewById(R.id.select_layout));
        assertTrue(host.waitFor(() -> host.onTop() instanceof MultiSelectorActivity));
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("Coffee")));
        // Checked once Coffee is shown, so the empty-list text must not sit beside loaded items.
        assertFalse(host.screen().toString(), host.screen().contains("No items"));
        ((SearchView) host.onTop().findViewById(R.id.search_bar)).setQuery("Oran", false);
        // setQuery with submit false only changes the query text. The wait then passes once the
        // query Oran has filtered Coffee out.
        assertTrue(host.screen().toString(), host.waitFor(() -> !host.screen().contains("Coffee")));
        click(host, rowWith(host, "Orange juice"));
        Activity picker = host.onTop();
        // The picker is captured before save is clicked, so its own save view is used and not one
        // from whatever comes on top afterwards.
        click(host, picker.findViewById(R.id.save));
        // Identity with the captured form confirms that the same form instance came back rather
        // than a new one.
        assertTrue(host.waitFor(() -> host.onTop() == form));

        // The amount is typed into the form's own field, not a calculated row above it.
        ((android.widget.TextView) form.findViewById(R.id.parameter_views).findViewById(R.id.value_text)).setText("120");
        // Saves with both the drink and the amount set.
        host.tap(R.id.footerSaveButton);
        // The literal comes first in equals, so a null field reads as not yet closed and the poll
        // keeps going.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5005), "state"))));
        // The drink is looked for in the second entry of the stored parameters, as its JSON text;
        // only the name is matched.
        String drink = backend.record("interactions", 5005).getAsJsonArray("parameters").get(1).toString();
        assertTrue(drink, drink.contains("Orange juice"));
    }
}
