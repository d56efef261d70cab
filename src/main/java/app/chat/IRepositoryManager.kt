package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * The suspending calls of the chat history store, implemented by UserRepositoryHolder.
 */
interface IRepositoryManager : DaoOwner {
    val userBeanRepository: AppDataManager

    /** The problem id of the user's last message, -1 when there is none. */
    suspend fun loadLastProblemId(): Long

    suspend fun saveAiMessage(message: AIMessage)
}
