/*
 * Returns the current user's recent messages, sorted by ascending message_id. If there are none,
 * it first inserts one start message addressed to targetId.
 */
package app.chat

import app.async.StringResources
import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun ensureStartMessageCoroutine(holder: UserRepositoryHolder, targetId: Long): List<AIMessage> {
    val myDao = holder.getDao()
    var list = myDao.getRecentMessages(holder.userBeanRepository.loadUserId())
    if (list.isEmpty()) {
        // No messages yet: seed the conversation with the "start" text and reload
        val startText = StringResources.getString(holder.context, "start")
        val value = holder.daoLazy.value
        val messages =
            arrayOf(AIMessage(0L, -1, startText, "", 0, 0, "", targetId, false, System.currentTimeMillis()))
        value.insertAllSuspend(*messages)
        // The list is reloaded instead of returning the seeded array, so both paths return rows
        // from the same query.
        list = holder.getDao().getRecentMessages(holder.userBeanRepository.loadUserId())
    }
    return list.toMutableList().apply { sortWith(compareBy { it.message_id }) }
}
