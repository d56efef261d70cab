package app.chat2

import app.response.handlers.ResponseDispatcher
import kotlinx.coroutines.CoroutineScope

/** Started with the feedback dialog: its results go to ResponseDispatcher tag 8. */
class LoadDataContinuation(private val fragment: ImageInputFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collect(ResponseDispatcher(8, fragment))
    }
}
