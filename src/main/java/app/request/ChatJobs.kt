/*
 * Three coroutine jobs of the chat view model. Each one builds a request flow on the IO dispatcher
 * and runs a start step when collection begins. Failures go through recoverFromError with a
 * per-job error id. The flow is then wrapped in IndexedFlow with a request index and collected by
 * a parser that receives viewModel.
 */
package app.request

import app.api.ChatHistoryPageFetch
import app.api.ChatStreamRepository
import app.api.PointPracticeFetch
import app.api.chatHistoryDeleteAllCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody

/*
 * Jobs of the chat view model (ApiRepository) that had no body of their own in the tree; each is
 * built like its siblings (request on IO, onStart, catch, IndexedFlow, collector).
 */

/** RequestChatHistoryDeleteAll → HistoryDeleteAllResult. */
class DeleteChatHistoryAllTask(
    private val repository: ChatStreamRepository,
    private val token: String,
    private val viewModel: ApiRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delete-all job uses error id 4 and index 4. collect suspends until the flow
        // completes, so invoke returns only after the response has been parsed or the failure
        // handled.
        IndexedFlow(
            StudyEventSource<ResponseBody> { chatHistoryDeleteAllCall(repository, token) }.flowOn(Dispatchers.IO)
                .onStart { EmitStartLambda(viewModel)(this) }
                .catch { recoverFromError(4, viewModel, this, it) },
            viewModel, 4
        )
            .flowOn(Dispatchers.IO)
            .collect(ResponseParser(viewModel))
    }
}

/** RequestUserPoints: one page of learn suggestions of a subject → ResultOfLearnSubjects. */
class RequestHistoryPageTask(
    private val repository: ChatStreamRepository,
    private val token: String,
    private val subjectId: Int,
    private val page: Int,
    private val pageSize: Int,
    private val viewModel: ApiRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ChatHistoryPageFetch takes subjectId, pageSize and page in that order. This job uses
        // error id 2 and index 5, and SubjectParser receives subjectId and page alongside the
        // response.
        IndexedFlow(
            flow(ChatHistoryPageFetch(subjectId, pageSize, page, repository, token)).flowOn(Dispatchers.IO)
                .onStart { EmitStartLambda(viewModel)(this) }
                .catch { recoverFromError(2, viewModel, this, it) },
            viewModel, 5
        )
            .flowOn(Dispatchers.IO)
            .collect(SubjectParser(viewModel, subjectId, page))
    }
}

/** RequestUserPointsPractice: practice for a knowledge point → ResultOfPointPractise. */
class AskProblemTask(
    private val repository: ChatStreamRepository,
    private val token: String,
    private val pointId: Int,
    private val subjectId: Int,
    private val viewModel: ApiRepository,
    private val requestTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike its siblings, this job emits RetryPolicy.LOADING directly instead of running
        // EmitStartLambda. It uses error id 0 and index 3, and passes requestTime, subjectId and
        // pointId to the collector.
        IndexedFlow(
            flow(PointPracticeFetch(subjectId, pointId, repository, token)).flowOn(Dispatchers.IO)
                .onStart { viewModel.emitAction(RetryPolicy.LOADING) }
                .catch { recoverFromError(0, viewModel, this, it) },
            viewModel, 3
        )
            .flowOn(Dispatchers.IO)
            .collect(QuestionUploadCollector2(viewModel, requestTime, subjectId, pointId))
    }
}
