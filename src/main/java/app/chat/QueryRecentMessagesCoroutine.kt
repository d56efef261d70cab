/*
 * Passes 20, the user id and messageId to getMessagesFrom and returns the rows sorted by ascending
 * message_id, or null.
 */
package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun queryRecentMessagesCoroutine(holder: UserRepositoryHolder, messageId: Long): List<AIMessage>? {
    val myDao = holder.getDao()
    val userId = holder.userBeanRepository.loadUserId()
    return myDao.getMessagesFrom(20, userId, messageId)
        ?.toMutableList()?.apply { sortWith(compareBy { it.message_id }) }
}
