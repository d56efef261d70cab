package app.chat2

import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun sendMessageCoroutine2(message: AIMessage, owner: ChatFragmentBase) {
    // Suspends until the repository's sendMessage returns; any result is ignored.
    owner.chatRepository.sendMessage(message)
}
