package app.chat2

import app.request.ActionDispatcher
import app.request.RequestLogoutEvent

suspend fun LanguageSettingsFragment.requestLogout() {
    // The request carries the token currently stored in the logon repo.
    (viewModel.value as ActionDispatcher).dispatch(RequestLogoutEvent(logonRepo.loadUserToken()))
}

/** requestLogout as a launch block, the form in which DispatchLambda starts it. */
class SubmitTextCoroutine(private val owner: LanguageSettingsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LanguageSettingsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.requestLogout()
    }
}
