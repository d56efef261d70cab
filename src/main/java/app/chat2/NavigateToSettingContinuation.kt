package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ResponseDispatcher (tag 7) after the account was deleted: clears the saved user and
 * goes back to the settings screen that opened the deletion notice.
 */
class NavigateToSettingContinuation(private val owner: AgreementFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AgreementFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.logonRepo.clearSavedUser()
        owner.popBackStack()
    }
}
