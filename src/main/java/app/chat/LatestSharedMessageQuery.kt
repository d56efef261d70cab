/*
 * Loads the current user's newest message whose message_share_type equals the shareType set at
 * construction. A subquery picks the highest matching message_id, and the read runs through
 * CoroutinesRoom without a transaction.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

class LatestSharedMessageQuery(
    private val iRepositoryManager: IRepositoryManager,
    private val shareType: Int,
) {

    suspend fun latestShared(): AIMessage? {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        // MAX is taken over the matching rows of the given user only.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ai_message_table WHERE message_id = (SELECT MAX(message_id) FROM ai_message_table WHERE message_share_type == ? AND message_user_id =?)",
            2
        )
        // The bind order follows the SQL: the share type first, then the user id. For example,
        // shareType 2 for user 7 binds 2 and then 7.
        query.bindLong(1, shareType.toLong())
        query.bindLong(2, userId)
        return CoroutinesRoom.execute(
            messageDao.db,
            false,
            CancellationSignal(),
            AIMessageLoader(messageDao, query, 5)
        ) as AIMessage?
    }
}
