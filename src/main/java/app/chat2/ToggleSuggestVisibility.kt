/*
 * Shows the camera screen's indicator view when hasLoggedInUser reports a user, and otherwise
 * hides it with INVISIBLE, which keeps its layout space. The class can be passed wherever a
 * suspend lambda over a CoroutineScope is expected.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.view.View

class ToggleSuggestVisibility(private val fragment: CameraCropFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: CameraCropFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = toggle()

    suspend fun toggle() {
        val b = fragment.logonRepo.hasLoggedInUser()
        val binding = fragment.binding as app.databinding.CameraBinding
        if (b) binding.indicatorView.visibility = View.VISIBLE else binding.indicatorView.visibility = View.INVISIBLE
    }
}
