package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a run, as a device and its user do it: boots CarerApplication from the
 * manifest with the API domain setting pointing at the backend stand-in, starts the launcher
 * activity, follows the activities the app starts (pausing and stopping the one they cover, and
 * clearing the task or the activities above an open instance as their flags ask), ends
 * those that finish (handing a result to the activity that asked for it and resuming the one below),
 * answers the system's permission dialog, and reads what the screen shows. The test classes using
 * it create the application lazily.
 */
public final class Host {

    public final Application app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Started intents that ask for a result, and the activity each started activity answers. */
    private final List<Intent> forResult = new ArrayList<>();
    private final Map<Activity, Activity> askers = new HashMap<>();

    private Host(Application app) {
        this.app = app;
    }

    /** Boots the app against the backend stand-in and opens its launcher activity. */
    public static Host start(BackendServer backend) {
        prepare(backend);
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        installProviders(app);
        Host host = new Host(app);
        host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        host.follow();
        return host;
    }

    /** The device and its stored settings as they are before the app starts. */
    public static void prepare(BackendServer backend) {
        Device.prepare();
        // The session keeps the API domain in this entry; a plain value is taken and stored
        // encrypted by the app. The S3 client reads its endpoint from the same file when the app
        // starts, so the file is in the app's data folder before it starts, as a device keeps it.
        java.nio.file.Path settings = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("uk.co.elladex.carerapp-dataDir").resolve("shared_prefs/carer-app.xml");
        try {
            java.nio.file.Files.createDirectories(settings.getParent());
            java.nio.file.Files.writeString(settings, "<map><string name=\"api-domain\">" + backend.url()
                    + "</string><string name=\"s3-endpoint\">" + backend.url() + "</string></map>");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The system creates the manifest's content providers when the app's process starts; with a
     * lazily created application Robolectric leaves those it has not created to the host.
     */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers == null ? new android.content.pm.ProviderInfo[0] : info.providers) {
                android.content.ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
                if (client == null) {
                    Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name), provider.authority);
                } else {
                    client.close();
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what the app started since the last call, allowing the permissions it asks for. */
    public void follow() {
        for (int i = 0; i < 10; i++) {
            // Robolectric hands back the latest start first; a task stack starts in its order.
            List<Intent> pending = new ArrayList<>();
            for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
                pending.add(0, intent);
            }
            if (pending.isEmpty() && !end()) {
                return;
            }
            for (Intent next : pending) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(onTop());
            } else if (next.getComponent() == null) {
                System.out.println("Started outside the app: " + next);
            } else {
                launch(next);
            }
            }
        }
    }

    /** The user taps a view of the screen on top, then the app's work runs. */
    public void tap(int id) {
        // A touch reaches the activity before the view, as Activity.dispatchTouchEvent does.
        onTop().onUserInteraction();
        onTop().findViewById(id).performClick();
        idle();
        follow();
    }

    /** The user types into a text field of the screen on top. */
    public void type(int id, String text) {
        onTop().onUserInteraction();
        ((TextView) onTop().findViewById(id)).setText(text);
        idle();
    }

    /** Lets the main thread and the app's background work run until the condition holds. */
    public boolean waitFor(BooleanSupplier condition) {
        // A minute: on a loaded two-core machine the first download's jobs can hold the queue for over 20 s.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            idle();
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The last started activity that is still open. */
    public Activity onTop() {
        for (int i = started.size() - 1; i > 0; i--) {
            if (!started.get(i).get().isFinishing() && !started.get(i).get().isDestroyed()) {
                return started.get(i).get();
            }
        }
        return started.get(0).get();
    }

    /** Texts, hints (in brackets) and descriptions [in square brackets] the screen on top shows. */
    public List<String> screen() {
        return visibleTexts(layOut());
    }

    /** Lays the screen on top out as a 1080x1920 display does, so that lists bind their rows. */
    public View layOut() {
        View decor = onTop().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /** Opens an interaction as the timeline opens a saved one: by its id and its client. */
    public void openInteraction(int interactionId, int clientId) {
        onTop().startActivity(new uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent(onTop(), interactionId)
                .putExtra("client_id", clientId));
        follow();
    }

    /** A field of a record the backend stores, as text; null when it is absent. */
    public static String field(com.google.gson.JsonObject record, String key) {
        return record == null || !record.has(key) || record.get(key).isJsonNull() ? null : record.get(key).getAsString();
    }

    /** Signs in as the seeded carer from the start screen, sets her PIN and waits for the residents list. */
    public boolean signIn() {
        tap(uk.co.elladex.carerapp.R.id.navigate_to_sign_in);
        type(uk.co.elladex.carerapp.R.id.usernameView, "sarah.jones@elmgrove.example");
        type(uk.co.elladex.carerapp.R.id.password, "CareWell-2024");
        tap(uk.co.elladex.carerapp.R.id.sign_in_button);
        if (!waitFor(() -> onTop() instanceof uk.co.elladex.carerapp.ui.pin.PinActivity)) {
            return false;
        }
        type(uk.co.elladex.carerapp.R.id.et_pin, "246810");
        type(uk.co.elladex.carerapp.R.id.et_pin_again, "246810");
        tap(uk.co.elladex.carerapp.R.id.bt_confirm);
        return waitFor(() -> onTop() instanceof uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity);
    }

    private Intent nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = started.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(started.get(i).get()).getNextStartedActivity();
        }
        // Its request code goes with it; an outside app's answer is the caller's to hand back.
        ShadowActivity.IntentForResult asked = started.isEmpty() ? null : shadowOf(started.get(0).get()).peekNextStartedActivityForResult();
        if (next != null && next.getComponent() != null && asked != null && asked.intent == next
                && shadowOf(started.get(0).get()).getNextStartedActivityForResult().requestCode >= 0) {
            forResult.add(next);
        }
        return next;
    }

    /** The user allows what the system's permission dialog asks for. */
    private void allow(Activity asking) {
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private void launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (clear(intent, type)) return;
            // The activity on top pauses while the new one comes up, then stops under it.
            ActivityController<? extends Activity> below = started.isEmpty() ? null : started.get(started.size() - 1);
            if (below != null) below.pause();
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
            started.add(opened);
            if (below != null) below.stop();
            if (forResult.remove(intent) && below != null) askers.put(opened.get(), below.get());
            idle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Honours the start's flags as the system does: NEW_TASK with CLEAR_TASK finishes every activity
     * of the task, CLEAR_TOP those above the latest open instance of the started activity, and that
     * instance too unless SINGLE_TOP hands it the intent (then it comes back on top). The finished
     * ones end as end() ends them, after the new one has started. Returns whether the instance took
     * the intent.
     */
    private boolean clear(Intent intent, Class<? extends Activity> type) {
        // The first activity the start ends; with CLEAR_TOP the instance found is the one below it.
        int from = -1;
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            from = 0;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = started.size() - 1; from < 0 && i >= 0; i--) {
                if (started.get(i).get().getClass() == type && !started.get(i).get().isFinishing()) from = i + 1;
            }
        }
        if (from < 0) {
            return false;
        }
        for (int i = from; i < started.size(); i++) {
            started.get(i).get().finish();
        }
        if (from == 0 || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
            if (from > 0) started.get(from - 1).get().finish();
            return false;
        }
        // A resumed instance pauses for the intent; a covered one takes it, then comes back.
        ActivityController<? extends Activity> existing = started.get(from - 1);
        boolean onTop = from == started.size();
        if (onTop) existing.pause();
        existing.newIntent(intent);
        if (onTop) existing.resume(); else end();
        return true;
    }

    /**
     * Ends the activities that finished: a finished one on top pauses, the one below comes back
     * (restarted, given the result it asked for, resumed), and each finished one hands its result
     * to the activity that asked, stops and is destroyed, so its views leave the window.
     */
    private boolean end() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().isFinishing()) finished.add(controller);
        }
        if (finished.isEmpty()) {
            return false;
        }
        ActivityController<? extends Activity> last = started.get(started.size() - 1);
        ActivityController<? extends Activity> top = finished.contains(last) ? last : null;
        started.removeAll(finished);
        ActivityController<? extends Activity> below = top == null || started.isEmpty() ? null : started.get(started.size() - 1);
        if (top != null) top.pause();
        if (below != null) below.restart();
        for (ActivityController<? extends Activity> controller : finished) {
            Activity asker = askers.remove(controller.get());
            if (asker != null && !asker.isFinishing()) {
                ShadowActivity done = shadowOf(controller.get());
                shadowOf(asker).receiveResult(controller.getIntent(), done.getResultCode(), done.getResultIntent());
            }
        }
        if (below != null) below.resume();
        if (top != null) top.stop();
        for (ActivityController<? extends Activity> controller : finished) {
            controller.destroy();
        }
        idle();
        return true;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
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
