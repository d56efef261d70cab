/*
 * Runs a MainStartup block each time the activity reaches STARTED and cancels it when the activity
 * stops, and the call suspends until the activity is destroyed.
 */
package app.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.mellavo.camerastudy.MainActivity

class ShowLoadingCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, MainStartup(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
