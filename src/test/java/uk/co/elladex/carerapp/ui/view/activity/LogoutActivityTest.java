package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.signin.SignInActivity;

/** Logging out from the side menu of the residents list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LogoutActivityTest {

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
    public void logOutFromTheSideMenuReturnsToSignIn() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // The side menu's "Log out" row opens the logout dialog; its positive button starts LogoutActivity.
        System.out.println("MESSAGES0 " + messages(host));
        host.layOut();
        View row = rowWithText(host.onTop().findViewById(R.id.slide_menu_list), "Log out");
        row.performClick();
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + dialog.getButton(Dialog.BUTTON_POSITIVE).getText());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.follow();

        boolean back = host.waitFor(() -> host.onTop() instanceof SignInActivity);
        System.out.println("SCREEN " + host.onTop() + " " + host.screen());
        assertTrue(back);
        System.out.println("MESSAGES " + messages(host));

        // Opened again from the launcher, the app starts signed out.
        host.onTop().startActivity(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        host.follow();
        host.waitFor(() -> false);
        System.out.println("SCREEN2 " + host.onTop() + " " + host.screen());
    }

    private static long messages(Host host) {
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                host.app.getDatabasePath("CarerAppDB").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.queryNumEntries(db, "message");
        }
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
