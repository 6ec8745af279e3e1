package uk.co.elladex.carerapp.ui.view.parameterviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import backend.BackendServer;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import start.Host;
import uk.co.elladex.carerapp.R;

/** Attaching a file to the "Document" parameter of Arthur's seeded "Daily checks". */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ParameterFileViewTest {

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
    public void aPickedDocumentIsShownAndUploaded() throws Exception {
        Host host = ParameterViewsTest.openTheForm(backend, 5050);
        assertTrue(host.waitFor(() -> host.screen().contains("Document")));
        Activity form = host.onTop();

        View upload = ParameterViewsTest.parameter(host, "Document").findViewById(R.id.upload_file);
        form.onUserInteraction();
        upload.performClick();
        host.waitFor(() -> true);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertTrue("the file picker is asked for", asked != null);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());

        // A file of the app's own storage that comes back is refused, and the picker is asked again.
        File own = new File(form.getFilesDir(), "notes.txt");
        Files.writeString(own.toPath(), "private");
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(own)));
        assertTrue(host.screen().toString(), host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return host.screen().contains("Permission to open files was denied");
        }));
        assertFalse(host.screen().contains("notes.txt"));
        form.onUserInteraction();
        upload.performClick();
        host.waitFor(() -> true);
        asked = shadowOf(form).getNextStartedActivityForResult();

        // The system's document picker answers with a content Uri of its own provider (its bytes
        // are served by the resolver: a ParcelFileDescriptor needs java.io opened to Robolectric).
        Uri document = Uri.parse("content://test.documents/document/7");
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        shadowOf(form.getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("%PDF-1.4 care plan".getBytes(StandardCharsets.UTF_8)));
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(document));

        // The app reads the content after a short delay, so the clock moves on while it waits.
        assertTrue(host.screen().toString(), host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return host.screen().contains("care_plan.pdf");
        }));

        // After the save the file is uploaded (the seed holds generic file 1) and the form names it;
        // the upload and the interaction's sync go out in either order.
        JsonObject value = ParameterViewsTest.savedParameter(host, backend, 5050, 62);
        assertTrue(host.waitFor(() -> backend.record("generic_files", 2) != null));
        JsonObject uploaded = backend.record("generic_files", 2);
        assertEquals("care_plan.pdf", uploaded.get("file_label").getAsString());
        assertEquals(uploaded.get("uuid"), value.getAsJsonObject("generic_file").get("uuid"));
    }

    /** The document provider behind the picker: names its one PDF care_plan.pdf. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"care_plan.pdf"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
