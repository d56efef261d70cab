package app.chat

import kotlinx.coroutines.CoroutineScope

class LatestProblemIdLoader(
    private val iRepositoryManager: IRepositoryManager,
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long = loadProblemId()

    suspend fun loadProblemId(): Long {
        val messageDao = iRepositoryManager.getDao()
        val userRepository = iRepositoryManager.userBeanRepository.loadUserId()
        // -1 means the user has no messages.
        messageDao.getLastMessage(userRepository) ?: return -1L
        val messageDao2 = iRepositoryManager.getDao()
        val userRepository2 = iRepositoryManager.userBeanRepository.loadUserId()
        // Reads again; the !! assumes the row still exists after the first read.
        return messageDao2.getLastMessage(userRepository2)!!.problem_id
    }
}
