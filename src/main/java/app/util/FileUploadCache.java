/*
 * Manages a private folder of files: it creates temp files there, copies paths and content URIs
 * into files, writes HTTP response bodies into it, and shrinks downloaded images. In
 * saveResponseBody, the target name is first checked to stay inside the folder and the body is
 * streamed to disk. A MIME type is then derived through a FileProvider URI and the extension
 * fallbacks of getFileExtension, and image types are scaled to twice the screen size, run through
 * the ImageProcessor and rewritten as PNG. Failures in base64 encoding and stream sniffing are
 * logged through the InteractionListener instead of thrown.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.analytics.InteractionListener;
import app.forms.ImageProcessor;
import app.forms.StringUtils;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;

public class FileUploadCache {

    private final Context context;
    /**
     * Receives the exceptions that encodeBase64 and guessExtensionFromStream catch instead of
     * rethrowing.
     */
    private final InteractionListener logger;
    /**
     * Does the scaling and the per-file processing step used by compressImageFile.
     */
    private ImageProcessor imageProcessor;

    public FileUploadCache(Context context, InteractionListener logger, ImageProcessor imageProcessor) {
        this.context = context;
        this.logger = logger;
        this.imageProcessor = imageProcessor;
    }

    /**
     * Prefixes the last path segment with insertString and an underscore, keeping the folder:
     * "/a/b/photo.jpg" with "copy" gives "/a/b/copy_photo.jpg". With no slash, lastIndexOf gives
     * -1, so split is 0 and the whole path is treated as the name.
     */
    private static String insertBeforeName(File source, String insertString) {
        int split = source.getPath().lastIndexOf("/") + 1;
        return String.format("%s%s_%s", source.getPath().substring(0, split), insertString,
                source.getPath().substring(split));
    }

    /**
     * Copies an existing file to a prefixed name in the same folder and returns the new path; a
     * missing source is not an error and the original path comes back unchanged.
     */
    public static String copyToCache(String path, String prefix) throws IOException {
        File source = new File(path);

        if (source.exists()) {
            File destination = new File(insertBeforeName(source, prefix));
            copyStream(new FileInputStream(source), destination);
            return destination.getPath();
        }

        return path;
    }

    /**
     * Copies through file channels and then closes both streams, so the caller hands over
     * ownership of from.
     */
    private static void copyStream(FileInputStream from, File destination) throws IOException {
        FileOutputStream to = new FileOutputStream(destination);

        transferChannel(from.getChannel(), to.getChannel());

        from.close();
        to.close();
    }

    /**
     * Deletes only the plain files directly inside folder; subfolders and their contents stay.
     */
    private void deleteFiles(File folder) {
        if (folder.exists()) {
            for (File child : folder.listFiles()) {
                if (!child.isDirectory()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Target bounds are twice the display's pixel size, e.g. a 1080x1920 display gives 2160x3840;
     * how the bitmap is fitted to them is left to ImageProcessor.scale.
     */
    private Bitmap scaleToScreen(Bitmap bitmap) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels * 2;
        final int height = metrics.heightPixels * 2;

        return imageProcessor.scale(bitmap, width, height);
    }

    /**
     * Last fallback of getFileExtension: it reads the leading bytes of the content to guess a MIME
     * type, then maps that to an extension; on IOException it logs and returns null.
     */
    private String guessExtensionFromStream(Uri uri) {
        try {
            String mime = URLConnection.guessContentTypeFromStream(
                    new BufferedInputStream(context.getContentResolver().openInputStream(uri))
            );

            return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        } catch (IOException e) {
            logger.recordException(e);
            return null;
        }
    }

    /**
     * Whether the mime type is one of the image types that get compressed
     *
     * @param mime String
     * @return true for jpeg, png, gif and bmp images
     */
    private boolean isImageMime(String mime) {
        // Substring checks: "image/jp" covers image/jpeg and image/jpg, and "bmp" matches
        // anywhere, so image/x-ms-bmp passes too; null gives false.
        return mime != null
                && (mime.contains("image/jp")
                || mime.contains("image/png")
                || mime.contains("image/gif")
                || mime.contains("bmp"));
    }

    /**
     * Overwrites file with the bitmap encoded as PNG, whatever extension the file name has.
     */
    private void saveAsPng(File file, Bitmap bitmap) throws IOException {
        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        os.close();
        os.flush();
    }

    /**
     * Decodes the file as it now sits on disk, scales it to screen bounds, lets the ImageProcessor
     * transform it with the file path, and replaces the file content with the PNG result.
     */
    private void compressImageFile(File file) throws IOException {
        Bitmap bmImg = BitmapFactory.decodeFile(file.getAbsolutePath());
        bmImg = scaleToScreen(bmImg);
        saveAsPng(file, imageProcessor.process(bmImg, file.getPath()));
    }

    private static void transferChannel(FileChannel from, FileChannel to) throws IOException {
        // transferTo may move fewer bytes than asked, so position advances by what was actually
        // moved until the whole source size is copied, at most blockSize per call.
        final long blockSize = 50 * 1024 * 1024; // 50MB
        long size = from.size();
        long position = 0;

        while (position < size) {
            position += from.transferTo(position, blockSize, to);
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing; the appended separator
     * stops a sibling such as "file-upload-cache-x" from matching the prefix, and the folder
     * itself does not count as inside.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; it does not flush, so the caller must
     * flush before anything reads the destination.
     */
    private void copyBuffered(BufferedInputStream from, BufferedOutputStream to) throws IOException {
        byte[] buffer = new byte[4096];
        int lengthRead;

        while ((lengthRead = from.read(buffer)) != -1) {
            to.write(buffer, 0, lengthRead);
        }
    }

    /**
     * Creates a uniquely named empty file in the folder as prefix, "_", a random part and
     * extension. A null extension gives ".tmp", and File.createTempFile needs a prefix of three
     * characters, so prefix needs at least two. An IOException becomes an unchecked
     * RuntimeException.
     */
    public File createTempFile(String prefix, String extension) {
        File temp;

        try {
            final File cacheDir = getCacheDirectory();

            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            String tempName = String.format("%s_", prefix);
            temp = File.createTempFile(tempName, extension,
                    cacheDir);
            return temp;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The folder sits under the app's files directory, not its cache directory, and is created on
     * demand, so callers can write into it at once.
     */
    public File getCacheDirectory() {
        final File cacheDir = new File(this.context.getFilesDir(), "file-upload-cache/");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public Bitmap decodeBase64Bitmap(String image) {
        byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Drop the cached files from our temporary directories
     */
    public void clearCache() {
        // Clears the same-named folder under the files directory, where getCacheDirectory puts it,
        // and also under the system cache directory.
        File folder = new File(this.context.getFilesDir(), "file-upload-cache/");
        deleteFiles(folder);

        folder = new File(this.context.getCacheDir(), "file-upload-cache/");
        deleteFiles(folder);
    }

    /**
     * Reads the whole file into a buffer sized by its length and encodes it without line breaks;
     * open and read failures are logged rather than thrown, so callers get a string instead of an
     * exception.
     */
    public String encodeBase64(File file) {
        byte[] buffer = new byte[(int) file.length()];
        BufferedInputStream input;

        try {
            input = new BufferedInputStream(new FileInputStream(file));
            input.read(buffer, 0, buffer.length);
            input.close();
        } catch (FileNotFoundException fnf) {
            logger.recordException(fnf);
        } catch (IOException ioe) {
            logger.recordException(ioe);
        }

        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Tries three sources in turn, each only if the previous one gave null or empty: the content
     * resolver's MIME type for content URIs, then the extension in the URI path, then sniffing the
     * content bytes. E.g. a content URI of type image/png yields "png"; the result may still be
     * null.
     */
    public String getFileExtension(Uri uri) {
        String extension = null;

        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(cr.getType(uri));
        }

        if (StringUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        if (StringUtils.isEmpty(extension)) {
            extension = guessExtensionFromStream(uri);
        }

        return extension;
    }

    /**
     * Returns the text after the last dot, or empty when there is no dot or the only dot is the
     * first character: "photo.jpg" gives "jpg", ".profile" gives "".
     */
    public String extensionOf(String path) {
        int dot = path.lastIndexOf('.');
        return ((dot > 0) ? path.substring(dot + 1) : "");
    }

    public String getMimeType(String path) {
        // Wrapping the path in a FileProvider content URI makes getFileExtension try its
        // content-resolver branch first; the file must lie under a root configured for this
        // authority, or FileProvider throws IllegalArgumentException.
        Uri uri = getUriForFile("uk.co.elladex.carerapp.demo.files", new File(path));
        String extension = getFileExtension(uri);

        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getMimeTypeFromExtension(extension);
        }

        return null;
    }

    public Uri getUriForFile(String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Is the file larger than n MB?
     *
     * @param file Target file
     * @param maxSize Max bytes in MB
     * @return byte comparison
     */
    public boolean isLargerThanMb(File file, long maxSize) {
        // Compares fractional megabytes of 1024*1024 bytes and is strictly greater: a 1.5MB file
        // against 1 is true, a file of exactly 1MB is not.
        final double megaByte = 1024 * 1024;
        double fileSize = file.length() / megaByte;
        return ((fileSize > maxSize));
    }

    /**
     * Moves source to the prefixed name built by insertBeforeName, in the same folder, and returns
     * the File for that name.
     */
    public File renameFile(File source, String insertString) {
        File dest = new File(insertBeforeName(source, insertString));
        source.renameTo(dest);
        return dest;
    }

    public File copyUriToFile(Uri uri, File destination) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "r");

        // openFileDescriptor can return null when the provider offers no descriptor; that case is
        // reported as FileNotFoundException.
        if (parcelFileDescriptor == null) {
            throw new FileNotFoundException();
        }

        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        copyStream(new FileInputStream(fileDescriptor), destination);
        return destination;
    }

    /***
     * Entry point for saving binary response data to a temporary file
     * @param body HTTP response body
     * @param filename Name of file
     * @return File
     * @throws IOException if reading or writing fails
     */
    public File saveResponseBody(ResponseBody body, String filename) throws IOException {
        File file;

        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            // Called first so that the folder exists before the output stream opens and its
            // canonical path can be compared.
            final File cacheDir = getCacheDirectory();
            // The path is built from the raw filename, so a name containing "../" or separators
            // can resolve elsewhere; the canonical check below rejects anything not under the
            // folder before any byte is written.
            file = new File(this.context.getFilesDir() + File.separator + "file-upload-cache/" + filename);

            if (!isInsideDirectory(cacheDir, file)) {
                throw new IOException("Invalid file name: " + filename);
            }
            in = new BufferedInputStream(body.byteStream());
            out = new BufferedOutputStream(new FileOutputStream(file));
            copyBuffered(in, out);
            // Flushed before the MIME lookup and compression, because both read the file from disk
            // and must see every byte.
            out.flush();

            final String mime = getMimeType(file.getPath());

            // Only types accepted by isImageMime are rewritten; other downloads are returned
            // exactly as written.
            if (isImageMime(mime)) {
                compressImageFile(file);
            }
        } finally {
            // Runs on success and on failure; in wraps the response body stream.
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }

        return file;
    }

}
