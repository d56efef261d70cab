/*
 * Shows the crop fragment's login-only view when the login repository has a logged-in user, and
 * otherwise sets it INVISIBLE, which hides it but keeps its layout space. invoke ignores its scope
 * and only calls update.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.view.View

class ViewVisibilityUpdater(private val fragment: CameraCropFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: CameraCropFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val isLogon = fragment.logonRepo.hasLoggedInUser()
        if (isLogon) {
            fragment.binding.logonOnlyView.visibility = View.VISIBLE
        } else {
            fragment.binding.logonOnlyView.visibility = View.INVISIBLE
        }
    }
}
