/*
 * Sets the stored camera permission state to -1 each time it is invoked.
 */
package app.share

import com.mellavo.camerastudy.MainActivity

class CameraPermissionRetry(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.saveCameraPermissionState(-1)
    }
}
