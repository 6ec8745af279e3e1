/*
 * Robolectric tests that drive an interaction's form in the app against a stub backend, which is
 * started once from a seed file before any test and stopped after all of them. openTheForm signs
 * in and opens the form through a deep link; every other step needs it to have run first. The
 * helpers walk the view tree to find a parameter row by its parameter's name or a view by its
 * exact text, then type or click as a user would and wait on the host. After saving, the test
 * reads the interaction back from the backend and the client's data points from the app's SQLite
 * database to check each stored value.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;

/**
 * The parameter widgets of an interaction's form, as the form builds them through
 * ParameterViewFactory: the seeded "Daily checks" service has one parameter of each kind.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterViewsTest {

    /**
     * One server serves every test in the class, so a change a test makes, such as closing
     * interaction 5050, is still there for the tests that run after it.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        // The relative path is resolved against the working directory of the test run.
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    /** Signs in and opens an interaction's form through a link to it, as a notification does. */
    static Host openTheForm(BackendServer backend, int interactionId) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("carerapp://interactions/" + interactionId));
        link.setComponent(link.resolveActivity(host.app.getPackageManager()));
        host.onTop().startActivity(link);
        host.follow();
        // The form counts as open only once InteractionDetailsActivity is the activity on top.
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        return host;
    }

    /** The user fills each kind of parameter; the text and number rules are checked as she types. */
    @Test
    public void eachKindOfParameterIsFilledAndValidated() {
        // Arthur's planned "Daily checks".
        Host host = openTheForm(backend, 5050);
        // Waits for the form to render, because parameter() fails straight away when a row is
        // missing.
        assertTrue(host.waitFor(() -> host.screen().contains("Comment")));

        ParameterView comment = parameter(host, "Comment");
        typeInto(host, comment, R.id.value_text, "Walked 2 laps");
        // "Walked 2 laps" contains digits, so the letters-only rule shows its message; the next
        // text has none, so the message goes away.
        assertTrue(shows(comment, "Letters only"));
        typeInto(host, comment, R.id.value_text, "Walked round the garden");
        assertFalse(shows(comment, "Letters only"));

        ParameterView pulse = parameter(host, "Pulse");
        typeInto(host, pulse, R.id.value_text, "7");
        // A single digit breaks the two-or-three-digit rule, and "72" meets it.
        assertTrue(shows(pulse, "Two or three digits"));
        typeInto(host, pulse, R.id.value_text, "72");
        assertFalse(shows(pulse, "Two or three digits"));

        click(host, parameter(host, "Walked").findViewById(R.id.checkbox));
        click(host, textIn(parameter(host, "Mood"), "Happy"));

        click(host, parameter(host, "Last fall").findViewById(R.id.value));
        DatePickerDialog day = shown(DatePickerDialog.class);
        // DatePickerDialog months start at zero, so 2 is March, which is why the screen shows
        // 09/03/2024 and the saved value starts with 2024-03-09.
        day.updateDate(2024, 2, 9);
        click(host, day.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.screen().toString(), host.screen().contains("09/03/2024"));

        click(host, parameter(host, "GP visit").findViewById(R.id.parameter_value));
        // shown() returns the most recent dialog of its kind, so this is the GP visit's picker and
        // not the earlier one. Confirming the date opens the time picker.
        DatePickerDialog visitDay = shown(DatePickerDialog.class);
        visitDay.updateDate(2024, 2, 10);
        click(host, visitDay.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog visitTime = shown(TimePickerDialog.class);
        visitTime.updateTime(14, 30);
        click(host, visitTime.getButton(DialogInterface.BUTTON_POSITIVE));

        ParameterView outside = parameter(host, "Time outside");
        // The test expects 3660.0 to be saved: one hour up plus one minute up is 3600 + 60
        // seconds.
        click(host, outside.findViewById(R.id.hour_up));
        click(host, outside.findViewById(R.id.minute_up));

        // Favourite drinks keeps its choice in Arthur's data point of that name, which he has none of yet.
        click(host, parameter(host, "Favourite drinks").findViewById(R.id.select_layout));
        // Tapping the field opens the multi-picker. The wait also requires "Milk" to be listed
        // before a row is chosen.
        assertTrue(host.screen().toString(), host.waitFor(() -> host.onTop() instanceof MultiSelectorActivity && host.screen().contains("Milk")));
        click(host, rowWith(host.layOut(), "Milk"));
        click(host, host.onTop().findViewById(R.id.save));
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));

        host.tap(R.id.footerSaveButton);
        // The save has reached the backend once it holds the interaction's state as "closed".
        assertTrue(host.waitFor(() -> "closed".equals(backend.record("interactions", 5050).get("state").getAsString())));
        // The message passed to the assertion is the data point's value read right then, so a
        // failure shows what was actually stored for client 201.
        assertTrue(dataPoint(host, 201, "favourite_drinks"), host.waitFor(() -> "[\"Milk\"]".equals(dataPoint(host, 201, "favourite_drinks"))));
        Map<String, String> saved = new HashMap<>();
        for (JsonElement value : backend.record("interactions", 5050).getAsJsonArray("parameters")) {
            JsonElement coerced = value.getAsJsonObject().get("coerced_value");
            // coerced_value is kept as JSON text, so strings keep their quotes and numbers show as
            // sent: typing 72 gives "72.0". A missing coerced_value is stored as a Java null.
            saved.put(value.getAsJsonObject().get("name").getAsString(), coerced == null ? null : coerced.toString());
        }
        assertEquals("\"Walked round the garden\"", saved.get("Comment"));
        assertEquals("72.0", saved.get("Pulse"));
        assertEquals("true", saved.get("Walked"));
        // Mood is saved as an object, and the test checks only that its value is "happy" in lower
        // case.
        assertTrue(saved.get("Mood"), saved.get("Mood").contains("\"value\":\"happy\""));
        assertTrue(saved.get("Last fall"), saved.get("Last fall").startsWith("\"2024-03-09"));
        assertTrue(saved.get("GP visit"), saved.get("GP visit").startsWith("\"2024-03-10T14:30"));
        assertEquals("3660.0", saved.get("Time outside"));
    }

    /**
     * Saves the open form, waits for the backend to hold the interaction closed and returns the
     * parameter with this id that the app sent.
     */
    static JsonObject savedParameter(Host host, BackendServer backend, int interactionId, int parameterId) {
        host.tap(R.id.footerSaveButton);
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", interactionId), "state"))));
        JsonObject value = null;
        for (JsonElement parameter : backend.record("interactions", interactionId).getAsJsonArray("parameters")) {
            // With no break, the last parameter with a matching id wins if ids repeat.
            if (parameter.getAsJsonObject().get("id").getAsInt() == parameterId) value = parameter.getAsJsonObject();
        }
        assertTrue(String.valueOf(value), value != null);
        return value;
    }

    /** The value of the client's data point as the app stores it, in JSON; null when it has none. */
    private static String dataPoint(Host host, int clientId, String name) {
        // Each call opens the app's database read-only, and try-with-resources closes both the
        // cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("CarerAppDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT dataPoints FROM client_data_points WHERE _id = ?", new String[] {String.valueOf(clientId)})) {
            // When the client has no row, an empty object stands in, so the method returns null.
            JsonObject points = row.moveToFirst() ? JsonParser.parseString(row.getString(0)).getAsJsonObject() : new JsonObject();
            // toString keeps the value in JSON form, so a list comes back as ["Milk"].
            return points.has(name) ? points.getAsJsonObject(name).get("value").toString() : null;
        }
    }

    /** The list row that shows this text. */
    private static View rowWith(View screen, String text) {
        View view = textIn(screen, text);
        // Climbs from the matching text up to the child whose parent is the RecyclerView, so the
        // click reaches the row's own listener. The result is null if the text is absent or has no
        // RecyclerView ancestor.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The last dialog of this kind the app showed. */
    static <T extends android.app.Dialog> T shown(Class<T> type) {
        T last = null;
        // The loop keeps overwriting last, so the result is the latest matching dialog in the
        // order the shadow recorded them.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) last = type.cast(dialog);
        }
        // A dialog of the right kind that has already been dismissed fails the check too.
        assertTrue("a " + type.getSimpleName() + " is shown", last != null && last.isShowing());
        return last;
    }

    /** The parameter's row in the form, found by its name as the user reads it. */
    static ParameterView parameter(Host host, String name) {
        ParameterView found = find(host.layOut(), name);
        assertTrue("the form shows " + name + ": " + host.screen(), found != null);
        return found;
    }

    private static ParameterView find(View view, String name) {
        // Matches on the bound parameter's name, not on any label text, and skips rows with no
        // parameter. The search is depth-first and returns the first match in child order.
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

    private static void typeInto(Host host, View row, int field, String text) {
        // onUserInteraction is called first, the way it is before a real touch, and then the text
        // is set directly.
        host.onTop().onUserInteraction();
        ((TextView) row.findViewById(field)).setText(text);
        // A wait whose condition is already true gives the host a turn after the change before the
        // next check.
        host.waitFor(() -> true);
    }

    static void click(Host host, View view) {
        host.onTop().onUserInteraction();
        view.performClick();
        // Same pattern as typeInto: user interaction, then the click, then a wait whose condition
        // is already true.
        host.waitFor(() -> true);
    }

    /** Whether the row shows this text on screen. */
    private static boolean shows(View row, String text) {
        View found = textIn(row, text);
        // isShown also needs every ancestor to be visible, so an error label that is hidden but
        // still in the tree counts as not shown.
        return found != null && found.isShown();
    }

    static View textIn(View view, String text) {
        // contentEquals compares the whole text exactly, so a label that only contains the text
        // does not match.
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
