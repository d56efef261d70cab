package app.chat2

import app.request.ClearState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun clearState(owner: BaseLegalFragment) {
    // Only dispatches ClearState; every reset happens in the view model.
    owner.getViewModel().dispatch(ClearState.INSTANCE)
}

/** Launch block form of [clearState], as BaseLegalFragment starts it. */
class ClearStateCoroutine(private val owner: BaseLegalFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: BaseLegalFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        clearState(owner)
    }
}
