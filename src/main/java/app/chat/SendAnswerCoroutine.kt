package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Type 3 stops after storing the copy, so the caller's message is never stored itself.
 */
suspend fun sendAnswer(message: AIMessage, hook: UserRepositoryHolder) {
    // Type 3: store a copy as a type-1 message with the content wrapped in error markers
    if (message.message_type == 3) {
        val newText = message.message_content
        val msg = message.copy()
        msg.message_type = 1
        msg.message_content = "[e[$newText]e]"
        hook.dao.insertAllSuspend(msg)
        return
    }

    // Type 4: record the chosen answer on the user's last message before storing this one
    if (message.message_type == 4) {
        val content = message.message_content
        // With no last message for this user, the type-4 message is not stored either.
        val lastMsg = hook.dao.getLastMessage(hook.userBeanRepository.loadUserId()) ?: return
        lastMsg.choosedAnswerInMessage = content
        hook.dao.updateAll(lastMsg)
        delay(10)
    }

    // Type 4 reaches here only after the previous message was updated.
    hook.dao.insertAllSuspend(message)
}

/**
 * sendAnswer as a block for withContext, as UserRepositoryHolder.saveAiMessage runs it.
 */
class SendAnswerCoroutine(
    private val message: AIMessage,
    private val hook: UserRepositoryHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendAnswer(message, hook)
}
