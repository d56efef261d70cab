/*
 * Passes 100, the user id and messageId to getMessagesFrom and returns the rows sorted by
 * ascending message_id, or null.
 */
package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun queryAllMessagesCoroutine(holder: UserRepositoryHolder, messageId: Long): List<AIMessage>? {
    val myDao = holder.getDao()
    val userId = holder.userBeanRepository.loadUserId()
    return myDao.getMessagesFrom(100, userId, messageId)
        ?.toMutableList()?.apply { sortWith(compareBy { it.message_id }) }
}
