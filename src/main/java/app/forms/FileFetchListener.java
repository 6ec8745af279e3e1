/*
 * Callbacks that report a fetched file, a local file, a path, or a cancelled fetch.
 */
package app.forms;

import java.io.File;

import uk.co.elladex.carerapp.data.model.GenericFile;

public interface FileFetchListener {
    void onFileReady(File file, GenericFile genericFile);

    void onCancelled();

    void onPathReady(String path);

    void onLocalFileReady(File file);
}
