/*
 * Resets blank answer choices. A hand-bound Room query selects the current user's rows whose
 * choosed_answer equals the empty string, and AIMessageLoader maps them. Each row is then
 * rewritten to CHOOSE_NONE and updated.
 */
package app.chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * Marks every message of the current user whose chosen answer is empty as "CHOOSE_NONE".
 */
suspend fun resetChoices(hook: UserRepositoryHolder) {
    val dao = hook.dao
    val choosedAnswer: String? = ""
    val userId = hook.userBeanRepository.loadUserId()
    // Placeholders are 1-based, and the count 2 must match the two bind calls below.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ai_message_table WHERE choosed_answer =? AND message_user_id =?", 2)
    if (choosedAnswer == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, choosedAnswer)
    }
    query.bindLong(2, userId)
    val signal = CancellationSignal()
    @Suppress("UNCHECKED_CAST")
    val messagesFromDb: List<AIMessage>? = CoroutinesRoom.execute(dao.database, false, signal, AIMessageLoader(dao, query, 1)) as List<AIMessage>?

    if (messagesFromDb != null && messagesFromDb.size != 0) {
        // Each row is updated separately, so a failure midway leaves earlier rows already changed.
        for (message in messagesFromDb) {
            message.choosedAnswerInMessage = "CHOOSE_NONE"
            hook.dao.updateAll(message)
        }
    }
}
