/*
 * Signs in and checks that the app's database holds three message rows. It then logs out through
 * the side menu and its dialog, and checks that sign-in is shown and the message table is empty.
 * Last, it relaunches from the launcher intent and expects the splash screen with its sign-in
 * button visible. messages opens the SQLite file read-only, and rowWithText climbs from a label to
 * its side-menu row.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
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
import uk.co.elladex.carerapp.ui.signin.SignInActivity;
import uk.co.elladex.carerapp.ui.splash.SplashActivity;

/** Logging out from the side menu of the residents list, as the seeded carer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LogoutActivityTest {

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

    @Test
    public void logOutFromTheSideMenuReturnsToSignInAndClearsHerMessages() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Sign-in must have stored three message rows, so the later count of zero shows that
        // logout removed them.
        assertEquals(3, messages(host));

        // The side menu's "Log out" row opens the logout dialog; its "Log out" button starts LogoutActivity.
        host.layOut();
        rowWithText(host.onTop().findViewById(R.id.slide_menu_list), "Log out").performClick();
        // The dialog shown last is taken as the logout dialog and cast to the androidx
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.follow();

        assertTrue(host.waitFor(() -> host.onTop() instanceof SignInActivity));
        assertEquals(0, messages(host));

        // Opened again from the launcher, the app starts signed out.
        host.onTop().startActivity(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        host.follow();
        // A visible sign-in button on the splash screen shows the app started signed out.
        assertTrue(host.waitFor(() -> host.onTop() instanceof SplashActivity
                && host.onTop().findViewById(R.id.navigate_to_sign_in).isShown()));
    }

    /** The rows of the signed-in user's messages in the app's database. */
    private static long messages(Host host) {
        // Try-with-resources closes the read-only handle; queryNumEntries counts every row of the
        // message table.
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                host.app.getDatabasePath("CarerAppDB").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.queryNumEntries(db, "message");
        }
    }

    /** The row of the side menu that shows the text. */
    private static View rowWithText(RecyclerView list, String text) {
        // The first view whose text contains the given one, ignoring case, is taken; an absent
        // text makes get(0) throw.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs until the parent is the list itself, so the returned view is the row the list
        // holds and handles the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
