/*
 * Shows or hides the language settings fragment's confirm button depending on whether the login
 * repository reports a logged-in user. As a suspend function of CoroutineScope it can be handed
 * straight to a coroutine launcher, and invoke ignores the scope and just runs update.
 */
package app.chat2

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ButtonVisibilityUpdater(private val fragment: LanguageSettingsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: LanguageSettingsFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val isLogon = fragment.logonRepo.hasLoggedInUser()
        // The logout button follows the login check. INVISIBLE keeps its layout space.
        fragment.binding.btnConfirm.visibility = if (isLogon) View.VISIBLE else View.INVISIBLE
    }
}
