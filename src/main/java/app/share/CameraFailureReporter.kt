/*
 * Records a camera failure: when the stored camera permission state is 1, it resets it to 0 and
 * tracks a failure event.
 */
package app.share

import com.mellavo.camerastudy.MainActivity
import analytics.AnalyticsTracker

class CameraFailureReporter(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        if (activity.queryCameraPermission() == 1) {
            activity.saveCameraPermissionState(0)
            AnalyticsTracker.track(activity, "Um_Event_CameraFailed", false)
        }
    }
}
