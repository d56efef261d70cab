/*
 * Fetches the current user's newest message whose content is not the divider marker. A nested MAX
 * subquery picks the highest message_id, and the query runs on the message database through
 * CoroutinesRoom without a transaction.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

class LatestNonDividerMessageQuery(
    private val iRepositoryManager: IRepositoryManager,
) {

    suspend fun latestNonDivider(): AIMessage? {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        // Matches '[[divider]]' exactly, unlike the contains check in MessagePageLoader. MAX is
        // taken over the current user's rows only.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ai_message_table WHERE message_id = (SELECT MAX(message_id) FROM ai_message_table WHERE message_content != '[[divider]]' AND message_user_id =?)",
            1
        )
        // The only placeholder is message_user_id.
        query.bindLong(1, userId)
        // When no row matches, MAX gives SQL NULL, so the outer select finds no message.
        return CoroutinesRoom.execute(
            messageDao.db,
            false,
            CancellationSignal(),
            AIMessageLoader(messageDao, query, 3)
        ) as AIMessage?
    }
}
