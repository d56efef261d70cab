/*
 * Loads one page of chat history for a subject. The fetch runs on IO, and start and error handling
 * go through the ApiRepository. IndexedFlow wraps the stream, and HistoryCollector parses each
 * JSON response into a result event.
 */
package app.request

import app.api.ChatStreamRepository
import app.api.ChatHistoryFetch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers

  suspend fun LoadHistoryCoroutine(
    repository: ChatStreamRepository,
    token: String,
    subjectId: Int,
    pageNo: Int,
    pageSize: Int,
    category: ApiRepository
  ) {
        // ChatHistoryFetch takes pageSize before pageNo, unlike this function's parameters.
        val events = flow(ChatHistoryFetch(subjectId, pageSize, pageNo, repository, token)).flowOn(Dispatchers.IO)
        val handled = events.onStart { EmitStartLambda(category)(this) }.catch { recoverFromError(2, category, this, it) }
        val flow = IndexedFlow(handled, category, 2).flowOn(Dispatchers.IO)
        // Carries subjectId and pageNo into every result.
        val collector = HistoryCollector(category, subjectId, pageNo)
        flow.collect(collector)
 }
