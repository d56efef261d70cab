/*
 * Opens the AI chat screen from the stats fragment once the phone-number check passes, and wraps
 * that step as a suspend lambda that a coroutine launch can run.
 */
package app.chat2

import com.mellavo.camerastudy.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LearnStatsFragment.confirmAndShowMainCoroutine() {
    // Nothing else happens when showPhoneNumberInputIfNeeded(3) returns false.
    if (showPhoneNumberInputIfNeeded(3)) {
        (requireActivity() as MainActivity).openAiChat(null)
    }
}

/** Launch block form of [confirmAndShowMainCoroutine], as LearnStatsFragment and MenuClickListener start it. */
class ConfirmAndShowMainCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored, so both constructors build the same wrapper.
     */
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.confirmAndShowMainCoroutine()
    }
}
