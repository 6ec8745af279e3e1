package extensions;

import android.os.Build;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

/**
 * Builds the capture extender for an ImageCapture.Builder: zero-shutter-lag capture, which takes
 * the picture from frames already buffered when the button is pressed. CameraX needs Android 6.0
 * for it and falls back to its low-latency mode on a lens that cannot keep such frames.
 */
public final class CaptureExtenders {

    private CaptureExtenders() {
    }

    public static CaptureExtender create(final ImageCapture.Builder builder) {
        return new CaptureExtender() {
            @Override
            public boolean isAvailable(CameraSelector lens) {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            }

            @Override
            public void enable(CameraSelector lens) {
                builder.setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG);
            }
        };
    }
}
