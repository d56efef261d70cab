/*
 * Returns the chat_id of the current user's last message, found through getLastMessage, or an
 * empty string.
 */
package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * 读取当前用户最新一条消息的 chat_id，没有消息时返回空串。
 */
class LatestChatIdLoader(
    private val iRepositoryManager: IRepositoryManager,
) {

    suspend fun loadChatId(): String {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        val message: AIMessage? = messageDao.getLastMessage(userId)
        val chatId: String? = message?.chat_id
        // No message and a null chat_id give the same result.
        return chatId ?: ""
    }
}
