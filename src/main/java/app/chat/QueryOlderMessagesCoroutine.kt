package app.chat

import android.os.CancellationSignal
import com.mellavo.camerastudy.http.bean.AIMessage

suspend fun queryOlderMessagesCoroutine(holder: UserRepositoryHolder, messageId: Long): List<AIMessage>? {
    val db = holder.getDao()
    val userId = holder.userBeanRepository.loadPractiseInfo()
    // Fetches rows with message_id below messageId for the same user, newest first.
    val query = r5.c0_2.a(
        3,
        "SELECT * FROM ai_message_table WHERE message_id <? AND message_user_id =? ORDER BY message_id DESC limit ?"
    )
    query.V(1, messageId)
    query.V(2, userId)
    query.V(3, 20)
    // Re-sorted ascending by message_id so older messages come first; null stays null.
    return r5.f_2.a(db.__db, CancellationSignal(), AIMessageLoader(db, query, 10))
        ?.toMutableList()?.apply { sortWith(compareBy { it.message_id }) }
}
