/*
 * On camera failure, saves permission state 0 on the activity, then records an analytics event.
 */
package app.share

import analytics.AnalyticsTracker
import com.mellavo.camerastudy.MainActivity

class CameraFailureCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.saveCameraPermissionState(0)
        AnalyticsTracker.trackEvent(activity, "Um_Event_CameraFailed", false)
    }
}
