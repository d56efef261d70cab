/*
 * Runs ShareStartup each time the activity reaches STARTED and cancels it when the activity drops
 * below STARTED. The call suspends until the lifecycle is destroyed.
 */
package app.share

import com.mellavo.camerastudy.ShareActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ShareActivityLauncher2(
    private val activity: ShareActivity
) {
    suspend operator fun invoke() {
        val self = activity
        self.repeatOnLifecycle(Lifecycle.State.STARTED, ShareStartup(self, null) as suspend CoroutineScope.() -> Unit)
    }
}
