package app.chat2

import app.request.ActionDispatcher
import app.request.RequestLogoutEvent

suspend fun LanguageSettingsFragment.submitText() {
    // The request carries the user info currently stored in the logon repo.
    (viewModel.value as ActionDispatcher).dispatch(RequestLogoutEvent(logonRepo.loadUserToken()))
}

/** submitText as a launch block, the form in which DispatchLambda starts it. */
class SubmitTextCoroutine(private val owner: LanguageSettingsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LanguageSettingsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.submitText()
    }
}
