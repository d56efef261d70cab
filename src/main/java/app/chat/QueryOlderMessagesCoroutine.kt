/*
 * Runs a raw Room query for the user's messages with message_id below messageId through
 * AIMessageLoader. It returns the newest 20 of them, sorted ascending by message_id, or null.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun queryOlderMessagesCoroutine(holder: UserRepositoryHolder, messageId: Long): List<AIMessage>? {
    val db = holder.getDao()
    val userId = holder.userBeanRepository.loadUserId()
    // The 3 is the placeholder count, and bindings 1 to 3 fill the placeholders in order.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM ai_message_table WHERE message_id <? AND message_user_id =? ORDER BY message_id DESC limit ?",
        3
    )
    query.bindLong(1, messageId)
    query.bindLong(2, userId)
    query.bindLong(3, 20)
    @Suppress("UNCHECKED_CAST")
    return (CoroutinesRoom.execute(db.database, false, CancellationSignal(), AIMessageLoader(db, query, 10)) as List<AIMessage>?)
        ?.toMutableList()?.apply { sortWith(compareBy { it.message_id }) }
}
