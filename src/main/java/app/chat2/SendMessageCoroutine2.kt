package app.chat2

import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun sendMessageCoroutine2(message: AIMessage, owner: AiChatFragment) {
    // Suspends until the repository has stored the message; any result is ignored.
    owner.chatRepository.saveAiMessage(message)
}
