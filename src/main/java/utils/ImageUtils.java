/*
 * Thin wrappers over BitmapFactory, Bitmap.compress and one ImageProcessor that does the scaling
 * and the EXIF rotation. getCorrectOrientation takes the path as well as the bitmap because the
 * orientation is read from the file, not from the pixels.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.forms.ImageProcessor;

/**
 * Bitmap helpers for pictures and signatures: read a file into a bitmap, shrink it, write it to a
 * file, and turn it upright by the EXIF orientation stored in a file.
 */
public class ImageUtils {
    /**
     * One processor per instance, reused by every scale and orientation call.
     */
    private final ImageProcessor processor = new ImageProcessor();

    public ImageUtils() {
    }

    /**
     * Returns null when the file is missing or is not an image.
     */
    public Bitmap toBitmap(String path) {
        // Decodes at full resolution, so a large photo takes its full pixel memory until
        // downsizeBitmap shrinks it.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Shrinks the bitmap to fit inside width x height, keeping its proportions.
     */
    public Bitmap downsizeBitmap(Bitmap bitmap, int width, int height) {
        return processor.scale(bitmap, width, height);
    }

    /**
     * Rotates the bitmap by the orientation recorded in the file at path; unchanged when the file
     * carries none.
     */
    public Bitmap getCorrectOrientation(String path, Bitmap bitmap) {
        return processor.process(bitmap, path);
    }

    /**
     * Writes the bitmap to the file as PNG, so the image keeps every pixel.
     */
    public void storeImage(File file, Bitmap bitmap) {
        // FileOutputStream creates or truncates the file; a missing parent directory, a failed
        // write or a failed close reaches the caller as a RuntimeException wrapping the
        // IOException.
        try (OutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
