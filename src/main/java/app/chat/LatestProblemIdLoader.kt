/*
 * Gives the problem_id of the current user's last message. It can also be called as a suspend
 * function taking a CoroutineScope, which it ignores.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

class LatestProblemIdLoader(
    private val iRepositoryManager: IRepositoryManager,
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long = loadProblemId()

    suspend fun loadProblemId(): Long {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        // A user with no messages gets -1L, and no problem_id is read.
        messageDao.getLastMessage(userId) ?: return -1L
        val messageDao2 = iRepositoryManager.getDao()
        val userId2 = iRepositoryManager.userBeanRepository.loadUserId()
        return messageDao2.getLastMessage(userId2)!!.problem_id
    }
}
