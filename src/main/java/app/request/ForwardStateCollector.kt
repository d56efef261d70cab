package app.request

import kotlinx.coroutines.CoroutineScope

class ForwardStateCollector(private val source: ChatEventHandler, private val config: RefreshAction) {

    suspend fun invoke(scope: CoroutineScope) {
        // config must be a NavigationFromItemHistoryToAIChat; any other type throws ClassCastException.
        source.emitEvent(NavigationFromHistoryToAiChat((config as NavigationFromItemHistoryToAIChat).problemId))
    }
}
