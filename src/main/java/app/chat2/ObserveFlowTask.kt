package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.request.ChunkFailEvent
import app.request.ChunkStartEvent
import app.request.ImageToQuestionResult
import app.request.OnChunkAllResult
import app.request.OnChunkEvent
import app.request.ResultOfPointPractise
import app.request.ResultOfRecommend
import app.request.ResultOfResponseComplete
import app.actions.ChatActions

/**
 * Second collector that StartJobsLambda starts next to PreloadFlowTask: the chat view model's
 * results (stateFlow) go to the chat's handler whose parameters match the result's fields.
 * Results of other screens are left alone.
 */
class ObserveFlowTask(private val owner: AiChatFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AiChatFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.stateFlow.collect { value ->
            when (value) {
                is ImageToQuestionResult -> owner.handleUploadResponse(value.result, value.imagePath)
                is ResultOfPointPractise -> owner.handleImageUploadResult(value.result, value.subject_id, value.point_id)
                is ResultOfRecommend -> owner.handleQuestionResponse(value.result)
                is ChunkStartEvent -> owner.updateProblemState(value.problemId, value.type, value.updateProblemCount)
                is OnChunkEvent -> owner.renderStreamingText(value.result, value.problemId, value.chatId, value.requestId, value.isChunkMode)
                is OnChunkAllResult -> owner.handleChunk(value.result, value.problemStatus, value.requestType, value.requestText)
                is ChunkFailEvent -> owner.continueTypewriter(value.requestType, value.requestText)
                // The answer has ended: the chat takes input again.
                is ResultOfResponseComplete -> ChatActions.hideLoading(owner)
            }
        }
    }
}
