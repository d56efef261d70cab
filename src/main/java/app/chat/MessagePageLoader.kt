/*
 * Builds a page of one problem's messages for the current user in three reads. The first finds the
 * smallest message_id for that user and problem. The second loads the message at that id to check
 * for a divider. The third calls getMessagesFrom with limit, starting at the chosen id.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * 加载当前用户在指定问题下从第一条消息起的消息。
 * 第一条消息为分隔消息时从下一条开始。
 */
class MessagePageLoader(
    private val limit: Int,
    private val problemId: Long,
    private val iRepositoryManager: IRepositoryManager,
) {

    /**
     * Starts at the first message stored for loadUserId() and problemId, skipping one leading
     * divider; returns null when there are none.
     */
    suspend fun loadPage(): List<AIMessage?>? {
        var nextKey: Long? = null
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()

        val minIdQuery = RoomSQLiteQuery.acquire(
            "SELECT MIN(message_id) FROM ai_message_table WHERE message_user_id =? AND problem_id =?",
            2
        )
        minIdQuery.bindLong(1, userId)
        minIdQuery.bindLong(2, problemId)
        // MIN over no matching rows is SQL NULL.
        nextKey = CoroutinesRoom.execute(
            messageDao.db,
            false,
            CancellationSignal(),
            AIMessageLoader(messageDao, minIdQuery, 7)
        ) as Long?

        val messageDao2 = iRepositoryManager.getDao()
        val messageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ai_message_table WHERE message_id =? ", 1)
        // With no starting id, id 0 is looked up instead.
        messageQuery.bindLong(1, nextKey ?: 0L)
        val message = CoroutinesRoom.execute(
            messageDao2.db,
            false,
            CancellationSignal(),
            AIMessageLoader(messageDao2, messageQuery, 8)
        ) as AIMessage?
        if (message != null && message.message_content.contains("divider")) {
            // The skip takes the next id as the next message: a divider at 40 makes the page start
            // at 41. Any content containing "divider" counts, not only the exact marker.
            nextKey = nextKey?.plus(1L)
        }
        // This catches both a problem with no messages and a starting key of 0.
        if (nextKey == null || nextKey == 0L) return null

        val dao = iRepositoryManager.getDao()
        val userId2 = iRepositoryManager.userBeanRepository.loadUserId()
        return dao.getMessagesFrom(limit, userId2, nextKey!!)
    }
}
