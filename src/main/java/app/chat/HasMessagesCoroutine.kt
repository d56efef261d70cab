package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

/**
 * Whether the current user (loadUserId()) has stored messages of [problemId]; the history
 * list opens the chat only for such a problem.
 */
suspend fun HasMessagesCoroutine(repository: UserRepositoryHolder, problemId: Int): Boolean {
    val messageDao = repository.getDao()
    val userId = repository.userBeanRepository.loadUserId()
    val query = RoomSQLiteQuery.acquire(
        "SELECT MIN(message_id) FROM ai_message_table WHERE message_user_id =? AND problem_id =?",
        2
    )
    query.bindLong(1, userId)
    query.bindLong(2, problemId.toLong())
    val firstId = CoroutinesRoom.execute(
        messageDao.database,
        false,
        CancellationSignal(),
        AIMessageLoader(messageDao, query, 7)
    ) as Long?
    return firstId != null
}
