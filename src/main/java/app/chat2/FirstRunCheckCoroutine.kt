/*
 * When a user is logged in, dispatches a learn-time information request with that user's token,
 * guarded by an application-wide flag.
 */
package app.chat2

import app.request.RequestLearnTimeInformation
import com.bumptech.glide.AppGlobals
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by CameraCropFragment.onShown. */
class FirstRunCheckCoroutine(private val owner: CameraCropFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: CameraCropFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
    // Returns without setting the flag, so a later launch after login can still send the request.
    if (!logonRepo.hasLoggedInUser()) return
    // The request is sent only once per application instance
    if (AppGlobals.application.learnTimeRequested) return
    // The flag is set before dispatching, so a repeat launch returns at the check above.
    AppGlobals.application.learnTimeRequested = true
    getViewModel().dispatch(RequestLearnTimeInformation(logonRepo.loadUserToken()))
        }
    }
}
