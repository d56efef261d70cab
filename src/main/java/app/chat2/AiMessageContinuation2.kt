package app.chat2

import com.mellavo.camerastudy.http.bean.AIMessage
import app.request.SendTextQuestion

private suspend fun AiChatFragment.aiMessage(input: String) {
    val aiMessage = AIMessage(
        0L,
        loadMessageId(),
        "[question[$input]question]",
        message_type = 4,
        messageUserID = logonRepo.loadUserId(),
        messageTime = System.currentTimeMillis()                // Set current timestamp
    ) // create AiMessage

    // Saved here, hence saveToDatabase = false when appending below.
    chatRepository.saveAiMessage(aiMessage) // Save to database

    // The question is shown before the request is dispatched.
    appendAiMessage(aiMessage, save = false) // Append to chat view

    // Sends the raw input, not the wrapped "[question[…]question]" text.
    viewModel.dispatch(SendTextQuestion(input, logonRepo.loadUserToken())) // Dispatch text question request to view model
}

/** aiMessage as a launch block, the form in which AnswerOptionsLayout starts it. */
class AiMessageContinuation2(private val owner: AiChatFragment, private val input: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: AiChatFragment, input: String, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, input)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.aiMessage(input)
    }
}
