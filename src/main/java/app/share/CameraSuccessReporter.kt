/*
 * Records a camera success: when the stored state is not 1, it tracks a success event and stores
 * 1.
 */
package app.share

import com.mellavo.camerastudy.MainActivity
import analytics.AnalyticsTracker

class CameraSuccessReporter(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // After the first success the state is 1, so repeats stay untracked until the failure
        // reporter resets it to 0.
        if (activity.queryCameraPermission() != 1) {
            AnalyticsTracker.track(activity, "Um_Event_CameraSuc", false)
            activity.saveCameraPermissionState(1)
        }
    }
}
