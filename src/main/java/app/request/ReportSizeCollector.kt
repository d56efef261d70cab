package app.request

import kotlinx.coroutines.CoroutineScope

class ReportSizeCollector(private val source: ChatEventHandler, private val size: RefreshAction) {

    suspend fun invoke(scope: CoroutineScope) {
        // size must be a SuggestRefreshAction; the cast also makes pointId readable.
        source.emit(NavigationLearnSuggestToAiChat((size as SuggestRefreshAction).subjectId, size.pointId))
    }
}
