/*
 * Shows a live camera preview and captures a single photo, returning the saved file's URI as the
 * activity result. onCreate checks the camera permission and requests it if needed; once it is
 * held, the ProcessCameraProvider future is awaited on the main thread, the lenses and their flash
 * units are probed, and bindCamera builds Preview and ImageCapture use cases for the current lens
 * and flash mode. Switching lens or flash mode changes the shared lensFacing and flashMode fields
 * and calls bindCamera again, which unbinds everything and binds fresh use cases. A saved photo
 * sets RESULT_OK and finishes; capture and provider failures go to the injected errorHandler.
 */
package uk.co.elladex.carerapp.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;
import extensions.CaptureExtender;
import extensions.CaptureExtenders;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class CameraActivity extends ParentActivity {

    /**
     * Set through CameraActivityInjector; receives provider, camera-info and capture errors.
     */
    InteractionListener errorHandler;

    /**
     * Set through CameraActivityInjector; supplies the output file for each capture.
     */
    FileUploadCache fileStore;

    @BindView(R.id.previewView)
    PreviewView previewView;

    @BindView(R.id.captureButton)
    ImageView captureButton;

    @BindView(R.id.flashButton)
    ImageView flashButton;

    @BindView(R.id.swapCameraButton)
    ImageView swapCameraButton;

    @BindView(R.id.flashCard)
    CardView flashCard;

    @BindView(R.id.swapCard)
    CardView swapCard;
    /**
     * Obtained in onCreate before the permission check, so it exists by the time
     * startCameraWhenReady adds a listener to it.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ProcessCameraProvider cameraProvider;
    /**
     * Filled by checkCameraAvailability and queryFlashSupport before the first bindCamera, and
     * read on every rebind and swap.
     */
    private boolean hasBackCamera, hasFrontCamera, backFlashAvailable, frontFlashAvailable;
    /**
     * One background thread on which takePicture delivers its saved and error callbacks.
     */
    private Executor cameraExecutor = Executors.newSingleThreadExecutor();
    /**
     * Must match the check in onRequestPermissionsResult, or the grant result is ignored.
     */
    private int permissionRequestCode = 1001;
    private final String[] requiredPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Compared by reference against the two DEFAULT_ selectors throughout, so it must only ever
     * hold one of those two constants.
     */
    private CameraSelector lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
    /**
     * Cycles OFF, ON, AUTO through toggleFlash; forced back to OFF when the current lens has no
     * flash.
     */
    private int flashMode = ImageCapture.FLASH_MODE_OFF;


    /**
     * Returns false on the first permission not granted, so every entry of requiredPermissions
     * must be held.
     */
    private boolean hasCameraPermission() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Camera bindUseCases(ProcessCameraProvider cameraProvider, Preview preview, CameraSelector lensFacing, ImageCapture imageCapture) {
        // Clears whatever was bound before, so only this lens and use case pair stays attached to
        // the activity lifecycle.
        cameraProvider.unbindAll();
        return cameraProvider.bindToLifecycle(this, lensFacing, preview, imageCapture);
    }

    /**
     * Rebuilt from scratch on each call, so the current lensFacing and flashMode are read again
     * every time a setting changes.
     */
    private void bindCamera() {
        Preview preview = new Preview.Builder().build();

        // Fall back to the other lens when the selected one is missing
        updateLensFacing();

        // Flash mode button
        updateFlashVisibility();

        // ImageCapture
        ImageCapture.Builder builder = new ImageCapture.Builder();
        configureFlash(builder);
        // flashMode is read only after updateFlashVisibility, which may have reset it to OFF for a
        // lens without a flash.
        ImageCapture imageCapture = builder.setFlashMode(flashMode)
            .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
            .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Binding replaces the previous use cases, so the old ImageCapture held by the capture
        // listener becomes unbound; the listener is therefore set again below.
        bindUseCases(cameraProvider, preview, lensFacing, imageCapture);

        // Tap to take pictures
        captureButton.setOnClickListener(view -> takePhoto(imageCapture, view));

        // Tap to switch cameras
        swapCameraButton.setOnClickListener(this::switchCamera);

        // Tap to toggle flash
        flashButton.setOnClickListener(this::toggleFlash);
    }


    private void takePhoto(ImageCapture imageCapture, View view) {
        // Create an output file destination
        final File file = fileStore.createTempFile(String.valueOf(System.currentTimeMillis()), "photo");
        // The file is handed to the store with the current time in milliseconds and "photo".
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

        imageCapture.takePicture(outputFileOptions,
            cameraExecutor,
            new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                    // Runs on cameraExecutor, not the main thread; the file captured above is the
                    // one returned.
                    setResult(RESULT_OK,
                        new Intent().setData(Uri.fromFile(file))
                    );
                    finish();
                }

                @Override
                public void onError(ImageCaptureException error) {
                    errorHandler.handleError(error);
                }
            });


    }

    /**
     * Only swaps when the other lens exists; for example on a front-only device the front branch
     * fails its hasBackCamera test and a toast is shown instead.
     */
    private void switchCamera(View view) {
        if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA &&
                hasFrontCamera) {
            setLensFacing(CameraSelector.DEFAULT_FRONT_CAMERA);
        } else if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA &&
                hasBackCamera) {
            setLensFacing(CameraSelector.DEFAULT_BACK_CAMERA);
        } else {
            Toast.makeText(CameraActivity.this,
                getApplicationContext().getString(2131951739),
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each tap moves one step: OFF goes to ON, ON to AUTO, AUTO back to OFF, each step updating
     * the icon, showing a toast and rebinding.
     */
    private void toggleFlash(View view) {
        switch (flashMode) {
            case ImageCapture.FLASH_MODE_ON:
                setFlashMode(ImageCapture.FLASH_MODE_AUTO,
                    2131951734, 2131231178);
                break;
            case ImageCapture.FLASH_MODE_OFF:
                setFlashMode(ImageCapture.FLASH_MODE_ON,
                    2131951737, 2131231180);
                break;
            case ImageCapture.FLASH_MODE_AUTO:
                setFlashMode(ImageCapture.FLASH_MODE_OFF,
                    2131951736, 2131231179);
                break;
            default:
                Toast.makeText(this,
                    getApplicationContext().getString(2131951735),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected int getLayoutResId() {
        return 2131558434;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so errorHandler and fileStore are set before any camera callback
        // can use them.
        getNavigator().injectCamera(this);

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // If permission is still needed, onRequestPermissionsResult resumes the start-up.
        if (hasCameraPermission()) {
            startCameraWhenReady();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        if (requestCode == permissionRequestCode) {
            // Re-reads the actual permission state rather than the grantResults array.
            if (hasCameraPermission()) {
                startCameraWhenReady();
            } else {
                Toast.makeText(this,
                    getApplicationContext().getString(2131951738),
                    Toast.LENGTH_SHORT).show();
                // No result is set here, so the caller gets the default cancelled result.
                finish();
            }
        }
    }

    private void onCameraProviderReady() {
        try {
            // The listener only fires once the future has completed, so get() returns at once or
            // throws the stored failure.
            cameraProvider = cameraProviderFuture.get();
            checkCameraAvailability();
            // checkCameraAvailability has already finished the activity in this case; returning
            // skips binding a camera that does not exist.
            if (!hasFrontCamera && !hasBackCamera) {
                return;
            }
            bindCamera();
        } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException e) {
            errorHandler.handleError(e);
        }
    }

    /**
     * True only when the selected lens is the one whose flash probe succeeded.
     */
    private boolean isFlashAvailable() {
        return (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA && frontFlashAvailable) ||
            (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA && backFlashAvailable);
    }

    private void updateFlashVisibility() {
        if (isFlashAvailable()) {
            flashCard.setVisibility(View.VISIBLE);
        } else {
            flashCard.setVisibility(View.INVISIBLE);
            flashMode = ImageCapture.FLASH_MODE_OFF;
        }
    }

    // Enables the capture extension when the selected lens supports it
    private void configureFlash(ImageCapture.Builder builder) {
        final CaptureExtender helper = CaptureExtenders.create(builder);
        if (helper.isAvailable(lensFacing)) {
            helper.enable(lensFacing);
        }
    }

    /**
     * Moves to the other lens only when the selected one is missing and the other exists; with no
     * cameras at all nothing changes.
     */
    private void updateLensFacing() {
        if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA && !hasFrontCamera && hasBackCamera) {
            lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
        } else if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA & !hasBackCamera && hasFrontCamera) {
            lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
        }
    }

    private void checkCameraAvailability() throws CameraInfoUnavailableException {

        hasBackCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        hasFrontCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);

        // With no lens at all the activity ends cancelled, and the caller returns before binding.
        if (!hasFrontCamera && !hasBackCamera) {
            Toast.makeText(CameraActivity.this,
                getString(2131952815),
                Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The swap control is shown only with both lenses; otherwise it keeps its layout
        // visibility.
        if (hasFrontCamera && hasBackCamera) {
            swapCard.setVisibility(View.VISIBLE);
        }

        queryFlashSupport();
    }

    /**
     * Flash support is read from CameraInfo, which needs a bound camera, so each existing lens is
     * bound in turn; the last one stays bound until bindCamera unbinds all.
     */
    private void queryFlashSupport() {
        Preview preview = new Preview.Builder().build();
        ImageCapture imageCapture = new ImageCapture.Builder().build();

        if (hasBackCamera) {
            backFlashAvailable = bindUseCases(cameraProvider, preview, CameraSelector.DEFAULT_BACK_CAMERA, imageCapture)
                    .getCameraInfo()
                    .hasFlashUnit();
        }
        if (hasFrontCamera) {
            frontFlashAvailable = bindUseCases(cameraProvider, preview, CameraSelector.DEFAULT_FRONT_CAMERA, imageCapture)
                    .getCameraInfo()
                    .hasFlashUnit();
        }
    }

    /**
     * The listener runs on the main executor, so the view and toast calls in onCameraProviderReady
     * stay on the UI thread.
     */
    private void startCameraWhenReady() {
        cameraProviderFuture.addListener(this::onCameraProviderReady, ContextCompat.getMainExecutor(this));
    }

    private void setLensFacing(CameraSelector facing) {
        lensFacing = facing;
        bindCamera();
    }

    /**
     * The mode is stored before bindCamera, since the rebind reads flashMode when building the new
     * ImageCapture.
     */
    private void setFlashMode(int mode, int stringId, int drawableId) {
        flashButton.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableId));
        Toast.makeText(this, getApplicationContext().getString(stringId), Toast.LENGTH_SHORT).show();
        flashMode = mode;
        bindCamera();
    }

}
