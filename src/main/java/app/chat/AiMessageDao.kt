package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * The suspending queries of the ai_message_table DAO, implemented by the hand-written
 * ChatMessageDao (Room's abstract-DAO and _Impl split; no annotation processor runs).
 */
interface AiMessageDao {
    suspend fun getMessagesFrom(limit: Int, userId: Long, before: Long): List<AIMessage>

    suspend fun getRecentMessages(userId: Long): List<AIMessage>

    suspend fun getLastMessage(userId: Long): AIMessage?

    suspend fun insertAllSuspend(message: Array<AIMessage>)
}

/** The vararg form Kotlin callers use; ChatMessageDao's Java method takes the array. */
suspend fun ChatMessageDao.insertAllSuspend(vararg message: AIMessage) = insertAllSuspend(arrayOf(*message))
