/*
 * Constructing a CameraLauncher opens the camera at once. The context must be an Activity or the
 * cast throws, and the result should be matched against REQUEST_CODE in that activity's
 * onActivityResult.
 */
package camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import uk.co.elladex.carerapp.ui.camera.CameraActivity

/**
 * Opens the camera screen from the hosting activity; the photo's file comes back as that
 * activity's result under [REQUEST_CODE].
 */
class CameraLauncher(context: Context) {

    init {
        (context as Activity).startActivityForResult(Intent(context, CameraActivity::class.java), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 23
    }
}
