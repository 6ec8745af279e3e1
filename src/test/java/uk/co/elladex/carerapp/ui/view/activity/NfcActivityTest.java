/*
 * Runs the tag set-up flow end to end. NFC is made present and enabled before the app starts; the
 * carer then signs in, opens the set-up screen, picks a resident row and then a service row, and
 * waits for the dialog that asks for a tag. The tag is handed over as the system would: the
 * activity on top is paused, given a discovered-tag intent, and resumed. BlankTag builds a Tag
 * whose service is a dynamic proxy, so the app's NDEF write lands in BlankTag.written. The test
 * parses that write and checks its text.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import nfc.NdefRecordParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * Setting up a tag for a resident's service: from the NFC set-up screen the carer picks a resident
 * and one of their services, holds a blank tag to the device, and the app writes the service to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NfcActivityTest {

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
    public void aResidentsServiceIsWrittenToABlankTag() throws Exception {
        // The device has NFC, switched on, before the app starts.
        Host.prepare(backend);
        // The NFC feature and adapter are set between prepare and start, so the app finds NFC
        // present and enabled from its first launch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Nothing in the app builds an intent for the set-up screen: it is opened by its class.
        host.onTop().startActivity(new Intent(host.onTop(), NfcActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof NfcActivity));
        host.tap(R.id.nfc_assign_client_service_configuration);
        assertTrue(host.waitFor(() -> host.onTop() instanceof NfcClientListActivity));
        // Polled until the list has loaded. The view returned by layOut is searched afresh each
        // time, so rows added since the last poll are found.
        assertTrue(host.waitFor(() -> rowShowing(host.layOut(), "Arthur Green") != null));
        rowShowing(host.layOut(), "Arthur Green").performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof NfcProvidedServiceListActivity));
        assertTrue(host.waitFor(() -> rowShowing(host.layOut(), "Fluid intake") != null));
        rowShowing(host.layOut(), "Fluid intake").performClick();

        // The dialog shown after the service is picked is the cue that the app is ready to receive
        // a tag.
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        // The user holds a blank tag to the device: the system hands it to the resumed activity.
        BlankTag blank = new BlankTag();
        Intent held = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, blank.tag());
        Activity resumed = host.onTop();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pause, new intent, then resume matches how the system delivers an intent to an activity
        // that is already on top. This means onNewIntent runs while the activity is paused, as it
        // would on a device.
        system.callActivityOnPause(resumed);
        system.callActivityOnNewIntent(resumed, held);
        system.callActivityOnResume(resumed);

        assertTrue(host.waitFor(() -> host.app.getString(R.string.msg_nfc_write_success).equals(ShadowToast.getTextOfLatestToast())));
        // Arthur (201) and his fluid intake (11), in unit 10, set up by Sarah (100).
        String written = NdefRecordParser.parse(blank.written.getRecords()[0]);
        // Only the start and end of the record text are checked; the part between them is not.
        assertTrue(written, written.startsWith("nourishv2#10&100&") && written.endsWith("|2|201&11"));
    }

    /** A writable NDEF tag at the device's edge: the system's tag service keeps what is written. */
    static final class BlankTag implements InvocationHandler {
        /**
         * Null until the app writes. The test reads its first record, so a missing write fails
         * there with a NullPointerException.
         */
        NdefMessage written;

        /**
         * Builds the Tag through its non-public constructor by reflection, with the proxy as its
         * service, so each tag operation the app performs turns into a call to invoke.
         */
        Tag tag() throws Exception {
            Bundle ndef = new Bundle();
            ndef.putInt("ndefmaxlength", 137);
            ndef.putInt("ndefcardstate", 2);
            ndef.putInt("ndeftype", 2);
            // INfcTag is not part of the public SDK, so it is loaded by name and implemented with
            // java.lang.reflect.Proxy.
            Class<?> service = Class.forName("android.nfc.INfcTag");
            Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, this);
            Tag tag = Tag.class.getConstructor(byte[].class, int[].class, Bundle[].class, int.class, long.class, service)
                    .newInstance(new byte[] {4, 17, 34, 51}, new int[] {6}, new Bundle[] {ndef}, 1, 0L, proxy);
            // Robolectric's connect() leaves the tag unconnected; the tag service would connect NDEF.
            Tag.class.getMethod("setConnectedTechnology", int.class).invoke(tag, 6);
            return tag;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Dispatches on the method name alone, so every overload of a name gets the same
            // reply.
            switch (method.getName()) {
                case "ndefWrite":
                    // The message is the call's second argument. Returning 0 reports a successful
                    // write to the Tag.
                    written = (NdefMessage) args[1];
                    return 0;
                case "connect":
                case "reconnect":
                case "setTimeout":
                case "getTimeout":
                    return 0;
                case "isNdef":
                case "isPresent":
                case "ndefIsWritable":
                case "isTagUpToDate":
                    return true;
                default:
                    // Any other call gets false when it returns boolean, 0 when it returns int,
                    // and null for every other return type.
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            }
        }
    }

    /** The list row (a direct child of a list) that shows the text. */
    private static View rowShowing(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof RecyclerView && shows(child, text)) {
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

    private static boolean shows(View view, String text) {
        // contentEquals needs the whole text to match, unlike findViewsWithText's contains match,
        // so a longer label that only includes the text is not taken.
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
