package app.share

import com.mellavo.camerastudy.ShareActivity
import app.util.common.runWithLifecycle

class ShareActivityLauncher2(
    private val activity: ShareActivity
) {
    suspend operator fun invoke() {
        val self = activity
        // The same activity serves as both the lifecycle owner and the observer's target.
        runWithLifecycle(self, ShareActivityObserver(self))
    }
}
