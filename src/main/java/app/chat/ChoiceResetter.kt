package app.chat

import android.os.CancellationSignal
import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * Marks every message of the current user whose chosen answer is empty as "CHOOSE_NONE".
 */
suspend fun resetChoices(hook: UserRepositoryHolder) {
    val dao = hook.dao
    // Always empty, so the null branch never runs and placeholder 1 binds the empty string.
    val choosedAnswer: String? = ""
    val userId = hook.userBeanRepository.loadPractiseInfo()
    val query = r5.c0_2.a(2, "SELECT * FROM ai_message_table WHERE choosed_answer =? AND message_user_id =?")
    if (choosedAnswer == null) {
        query.D(1)
    } else {
        query.t(1, choosedAnswer)
    }
    // Placeholder 2 limits matches to the current user.
    query.V(2, userId)
    val signal = CancellationSignal()
    val messagesFromDb: List<AIMessage>? = r5.f_2.a(dao.db, signal, AiMessageQueryCallable(dao, query, 1))

    // A null or empty result changes nothing. Each match is saved separately.
    if (messagesFromDb != null && messagesFromDb.size != 0) {
        for (message in messagesFromDb) {
            message.setChoosedAnswerInMessage("CHOOSE_NONE")
            hook.dao.insertAll(message)
        }
    }
}
