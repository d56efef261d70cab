package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MessageByTimeFinder(
    private val iRepositoryManager: IRepositoryManager,
) : suspend (CoroutineScope) -> AIMessage {

    /** The form callers hand to withContext, with an unused continuation. */
    constructor(iRepositoryManager: IRepositoryManager, continuation: Continuation<*>?) : this(iRepositoryManager)

    /** The last message; callers read it right away, so it must exist. */
    suspend operator fun invoke(): AIMessage = findByTime()!!

    override suspend fun invoke(scope: CoroutineScope): AIMessage = invoke()

    /**
     * Uses the loadUserId() user; null passes through from getLastMessage.
     */
    suspend fun findByTime(): AIMessage? {
        val messageDao = iRepositoryManager.getDao()
        val userId = iRepositoryManager.userBeanRepository.loadUserId()
        return messageDao.getLastMessage(userId)
    }

}
