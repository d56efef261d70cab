/*
 * Opens the feedback screen for a logged-in user by adding an ImageInputFragment to the activity's
 * fragment_container.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.settings.ToastHelper
import com.mellavo.camerastudy.R

class ShowFeedbackCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // When hasLoggedInUser() is false, no fragment is added and a login-first toast appears instead.
        if (owner.logonRepo.hasLoggedInUser()) {
            val fragment = ImageInputFragment()
            val transaction = owner.requireActivity().supportFragmentManager.beginTransaction()
            // Using add rather than replace keeps the owner fragment in the container beneath the
            // new one.
            transaction.add(R.id.fragment_container, fragment, "TAG_FRAGMENT_FEED_BACK")
            transaction.show(fragment)
            // The back stack entry is named with the owner's tag, and popping it undoes this add.
            transaction.addToBackStack(owner.tag)
            transaction.commit()
        } else {
            ToastHelper.showToastForContext(
                owner,
                owner.getString(R.string.string_login_first)
            )
        }
    }
}
