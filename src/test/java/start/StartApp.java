package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the host's part and no more. Starts the backend stand-in, points the
 * app's API domain setting at it, lets Robolectric boot CarerApplication from the manifest, starts
 * the manifest's launcher activity, follows the activities it starts, and prints what the screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        System.out.println("Backend stand-in listening on " + backend.url());
        try {
            Device.prepare();
            Application app = RuntimeEnvironment.getApplication();
            Device.install(app);
            // The session keeps the API domain in this entry; a plain value is taken and stored
            // encrypted by the app.
            SharedPreferences preferences = app.getSharedPreferences("carer-app", 0);
            preferences.edit().putString("api-domain", backend.url()).putString("s3-endpoint", backend.url()).commit();

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<Activity> started = new ArrayList<>();
            started.add(launch(intent));
            for (int i = 0; i < 10; i++) {
                Intent next = nextStarted(app, started);
                if (next == null) {
                    break;
                }
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    allow(app, started.get(started.size() - 1));
                } else if (next.getComponent() == null) {
                    System.out.println("Started outside the app: " + next);
                    break;
                } else {
                    started.add(launch(next));
                }
            }
            // The user goes on from the start screen to sign in.
            View next = started.get(0).findViewById(uk.co.elladex.carerapp.R.id.navigate_to_sign_in);
            if (next != null && !started.get(0).isFinishing()) {
                next.performClick();
                idle();
                Intent signIn = nextStarted(app, started);
                if (signIn != null && signIn.getComponent() != null) {
                    started.add(launch(signIn));
                }
            }
            Activity activity = onTop(started);
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            backend.stop();
        }
    }

    /** The next activity that the app or one of its activities started. */
    static Intent nextStarted(Application app, List<Activity> started) {
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = started.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(started.get(i)).getNextStartedActivity();
        }
        return next;
    }

    /** The user allows what the system's permission dialog asks for. */
    static void allow(Application app, Activity asking) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        System.out.println("Allowed: " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The last started activity that is still open. */
    static Activity onTop(List<Activity> started) {
        for (int i = started.size() - 1; i > 0; i--) {
            if (!started.get(i).isFinishing()) {
                return started.get(i);
            }
        }
        return started.get(0);
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view.getContentDescription() != null && !(view instanceof TextView)) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("(" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
