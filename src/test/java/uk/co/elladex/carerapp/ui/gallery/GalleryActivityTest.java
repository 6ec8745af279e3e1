/*
 * Tests deleting a photo from the in-app gallery against a fake media store. DeviceMediaStore is
 * registered under the MediaStore authority, so the gallery's queries and deletes reach an
 * in-memory SQLite table holding two rows. The test waits for both rows in the grid, selects the
 * first, and chooses the delete menu item. It then checks that both the adapter count and the
 * table's row count have dropped to one. The static files field is the state shared between the
 * provider and the final assertion.
 */
package uk.co.elladex.carerapp.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * The device gallery shows the device's photos; selecting one and choosing Delete removes it from
 * the device's media store and from the grid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GalleryActivityTest {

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
    public void aSelectedPhotoIsDeletedFromTheDevice() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The provider is registered before the gallery opens, so the gallery's first query
        // already reaches these two rows.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);

        // Nothing in the app builds an intent for the gallery: it is opened by its class.
        host.onTop().startActivity(new Intent(host.onTop(), GalleryActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof GalleryActivity));
        RecyclerView grid = host.onTop().findViewById(R.id.activityGallery_galleryImagesView);
        assertTrue(host.waitFor(() -> grid.getAdapter().getItemCount() == 2));

        // Until it is laid out, the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        host.layOut();
        // Clicking the first cell selects it, and the delete menu item then acts on that
        // selection.
        grid.getChildAt(0).performClick();
        shadowOf(host.onTop()).clickMenuItem(R.id.gallery_delete);
        assertTrue(host.waitFor(() -> grid.getAdapter().getItemCount() == 1));
        // Rows are counted directly in the provider's database, so a grid that only hid the item
        // without deleting it would fail here.
        assertEquals(1, DatabaseUtils.queryNumEntries(DeviceMediaStore.files, "files"));
    }

    /** The device's media store, holding two photos. */
    public static final class DeviceMediaStore extends ContentProvider {
        /**
         * Static so that the test body can reach the database of the instance Robolectric created;
         * each onCreate replaces it, so it holds only the latest provider's store.
         */
        static SQLiteDatabase files;

        @Override
        public boolean onCreate() {
            // Passing null opens an in-memory database, so each provider starts from exactly the
            // two rows inserted below.
            files = SQLiteDatabase.create(null);
            // _id is the key that delete matches on; both rows use media_type 1, MediaStore's
            // image type in its files table.
            files.execSQL("create table files (_id integer primary key, _data text, date_added integer, media_type integer)");
            files.execSQL("insert into files values (1, '/sdcard/DCIM/one.jpg', 100, 1), (2, '/sdcard/DCIM/two.jpg', 200, 1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored, so every query reads the same table whatever collection it asks
            // for, with no grouping.
            return files.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes the row whose _id is the uri's last segment and ignores the selection and
            // its arguments; a uri ending in "/1" removes row 1 and returns 1, while a segment
            // that matches no id returns 0.
            return files.delete("files", "_id = ?", new String[] {uri.getLastPathSegment()});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
