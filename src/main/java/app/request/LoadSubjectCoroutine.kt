/*
 * Fetches the subject list along the same path as the history load. Here the start hook is
 * EmitIdleLambda, and SubjectCollector turns each JSON response into a ResultOfSubjectsHistory.
 */
package app.request

import app.api.ChatStreamRepository
import app.api.SubjectsFetchAlt
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers

suspend fun LoadSubjectCoroutine(
    repository: ChatStreamRepository,
    token: String,
    api: ApiRepository
  ) {

    // Only the token goes to the fetch; there are no paging arguments.
    val events = flow(SubjectsFetchAlt(repository, token)).flowOn(Dispatchers.IO)
    // recoverFromError gets 6 and IndexedFlow gets 7; the history load passes 2 to both.
    val handled = events.onStart { EmitIdleLambda(api)(this) }.catch { recoverFromError(6, api, this, it) }
    val flow = IndexedFlow(handled, api, 7).flowOn(Dispatchers.IO)
    val collector = SubjectCollector(api)
    flow.collect(collector)
}
