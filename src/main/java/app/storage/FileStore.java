/*
 * Removes upload-cache files whose names start with a given uuid, and deletes single files that
 * still exist.
 */
package app.storage;

import java.io.File;

import app.util.FileUploadCache;

/**
 * The local copies of files waiting to be uploaded. A copy made for a file is named after the
 * file's uuid ("uuid_name", see FileUploadCache.copyToCache) and kept in the upload cache folder.
 */
public class FileStore {

    private final FileUploadCache fileUploadCache;

    public FileStore(FileUploadCache fileUploadCache) {
        this.fileUploadCache = fileUploadCache;
    }

    /**
     * Deletes every copy in the upload cache folder that was made for the file with this uuid.
     */
    public void removeByUuid(String uuid) {
        File[] files = fileUploadCache.getCacheDirectory().listFiles();
        // listFiles gives null when the folder is missing or can't be read, and then there is
        // nothing to delete.
        if (uuid == null || files == null) {
            return;
        }
        // The underscore keeps uuid "ab" from matching a file made for "abc", such as
        // "abc_photo.jpg".
        String prefix = uuid + "_";
        for (File file : files) {
            // The isFile check leaves sub-folders in place.
            if (file.isFile() && file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }

    public void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
