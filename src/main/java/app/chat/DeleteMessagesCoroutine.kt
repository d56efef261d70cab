package app.chat

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run on the IO dispatcher after the whole history was deleted: removes every stored message of
 * the current user (the DAO's "message_user_id =?" statement). repo is the AiHistoryFragment's
 * message repository.
 */
class DeleteMessagesCoroutine(private val repo: Any?) : suspend (CoroutineScope) -> Unit {
    constructor(repo: Any?, continuation: Continuation<*>?) : this(repo)

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = repo as UserRepositoryHolder
        val userId = holder.userBeanRepository.loadUserId()
        val dao = holder.getDao()
        CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable(dao, userId))
    }
}
