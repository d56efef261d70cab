/*
 * Shows the agreement fragment's statusView when the logon repository reports a logged-in user,
 * and otherwise hides it as INVISIBLE, which keeps its layout space.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import android.view.View
import app.databinding.CardLayout

class ViewVisibilityJob(private val owner: AgreementFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AgreementFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val logonRepository = owner.logonRepo
        val hasLoggedInUser = logonRepository.hasLoggedInUser()
        // The cast throws ClassCastException if the binding is not a CardLayout.
        val binding = owner.binding as CardLayout
        binding.statusView.visibility = if (hasLoggedInUser) View.VISIBLE else View.INVISIBLE
    }
}
