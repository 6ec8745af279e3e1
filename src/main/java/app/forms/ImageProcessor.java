/*
 * Two independent, stateless bitmap steps: scale shrinks to a bounding box, and process rotates by
 * the file's EXIF orientation. Each returns the input bitmap itself when no change is needed and a
 * new bitmap otherwise. Callers therefore must not recycle the input while they still use the
 * result, since the two may be the same object.
 */
package app.forms;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Prepares pictures before they are stored: shrinks them to fit a size and turns them upright
 * according to the orientation the camera wrote into the file.
 */
public class ImageProcessor {

    public ImageProcessor() {
    }

    /**
     * Shrinks the bitmap to fit inside width x height, keeping its proportions. A bitmap that
     * already fits comes back unchanged.
     */
    public Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        // The smaller of the two ratios makes both sides fit. For example, 4000x3000 into
        // 1000x1000 gives min(0.25, 0.333) = 0.25 and a 1000x750 result.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Rounding can reach zero for an extreme shape: 10000x1 into 100x100 gives a height of
        // 0.01. Each side is therefore kept at least 1 pixel, since createScaledBitmap rejects a
        // zero size.
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * Rotates the bitmap by the EXIF orientation of the file at path. When the file has no
     * orientation or cannot be read, the bitmap is returned as it is.
     */
    public Bitmap process(Bitmap bitmap, String path) {
        int degrees;
        try {
            // getRotationDegrees turns the orientation tag into 0, 90, 180 or 270, and gives 0
            // when the tag is absent.
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With filter set to true the rotated pixels are smoothed. A 90 or 270 degree turn swaps
        // the sides, so a 4000x3000 input comes back as 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
