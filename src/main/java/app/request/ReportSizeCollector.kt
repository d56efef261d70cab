package app.request

import kotlinx.coroutines.CoroutineScope

class ReportSizeCollector(private val source: ChatEventHandler, private val size: RefreshAction) {

    suspend fun invoke(scope: CoroutineScope) {
        // size must be a NavigationFromItemLearnSuggestToAIChat; the cast also makes pointId readable.
        source.emitEvent(NavigationLearnSuggestToAiChat((size as NavigationFromItemLearnSuggestToAIChat).subjectId, size.pointId))
    }
}
