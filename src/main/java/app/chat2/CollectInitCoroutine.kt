/*
 * Collects the chat view model's eventFlow with a HistoryCollector built from the fragment and 1,
 * and wraps that call as a launch block.
 */
package app.chat2

suspend fun collectInitCoroutine(owner: AiHistoryFragment) {
    AiHistoryFragment.getChatViewModel(owner).eventFlow.collect(HistoryCollector(owner, 1))
}

/** Launch block form of [collectInitCoroutine], as StartupLoader starts it. */
class CollectInitCoroutine(private val owner: AiHistoryFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; only the owner is stored.
     */
    constructor(owner: AiHistoryFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectInitCoroutine(owner)
}
