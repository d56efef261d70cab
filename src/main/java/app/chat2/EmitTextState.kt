package app.chat2

import app.request.RequestForSubjectsHistory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the auth token fresh on each call, then asks the chat view model for subjects history.
 */
suspend fun requestSubjectsHistory(owner: AiHistoryFragment) {
    val viewModel = AiHistoryFragment.getChatViewModel(owner)
    val authToken = owner.logonRepo.loadUserToken()
    viewModel.dispatch(RequestForSubjectsHistory(authToken))
}

/** Launch block form of [requestSubjectsHistory], as AiHistoryFragment starts it. */
class EmitTextState(private val owner: AiHistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AiHistoryFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        requestSubjectsHistory(owner)
    }
}
