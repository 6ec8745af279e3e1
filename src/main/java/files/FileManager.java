package files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import uk.co.elladex.carerapp.R;

/**
 * Opens a stored file (an attachment or a photo of an interaction) in an app that can show it,
 * through the app's FileProvider so the other app may read it.
 */
public class FileManager {

    private static final String AUTHORITY = "uk.co.elladex.carerapp.demo.files";

    private final Activity activity;

    public FileManager(Activity activity) {
        this.activity = activity;
    }

    public void open(File file) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_file_no_viewer, Toast.LENGTH_LONG).show();
        }
    }

    private String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot > 0
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase())
                : null;
        return type != null ? type : "*/*";
    }
}
