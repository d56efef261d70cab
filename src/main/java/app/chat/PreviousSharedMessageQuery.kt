package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * 获取给定消息 id 之前的上一条共享消息。
 */
class PreviousSharedMessageQuery(
    private val iRepositoryManager: IRepositoryManager,
    private val messageId: Long,
) {

    suspend fun previousShared(): AIMessage? {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        // Ids strictly below messageId with share type 1: for 50 with shared ids 30 and 45, 45
        // wins. MAX spans only this user's rows.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ai_message_table WHERE message_id = (SELECT MAX(message_id) FROM ai_message_table WHERE message_share_type == 1 AND message_id < ? AND message_user_id =?)",
            2
        )
        query.bindLong(1, messageId)
        query.bindLong(2, userId)
        return CoroutinesRoom.execute(
            messageDao.db,
            false,
            CancellationSignal(),
            AIMessageLoader(messageDao, query, 4)
        ) as AIMessage?
    }
}
