package extensions;

import androidx.camera.core.CameraSelector;

/**
 * A capture mode added to an ImageCapture.Builder for the chosen lens.
 */
public interface CaptureExtender {

    boolean isAvailable(CameraSelector lens);

    void enable(CameraSelector lens);
}
