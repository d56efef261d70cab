package app.chat

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run by ResponseDispatcher on the IO dispatcher after one history entry was deleted: removes the
 * stored messages of that problem for the current user (the DAO's "problem_id =? AND
 * message_user_id =?" statement). repo is the HistoryFragment's message repository.
 */
class DeleteMessagesByUserCoroutine(private val repo: Any?, private val problemId: Int) : suspend (CoroutineScope) -> Unit {
    constructor(repo: Any?, problemId: Int, continuation: Continuation<*>?) : this(repo, problemId)

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = repo as UserRepositoryHolder
        val userId = holder.userBeanRepository.loadUserId()
        val dao = holder.getDao()
        CoroutinesRoom.execute(dao.database, true, RunInTransactionCallable(dao, problemId.toLong(), userId))
    }
}
