package app.chat

import com.mellavo.camerastudy.http.bean.AIMessage

class MessageByTimeFinder(
    private val iRepositoryManager: UserRepositoryHolder,
) {

    /**
     * Uses the loadPractiseInfo() user; null passes through from getLastMessage.
     */
    suspend fun findByTime(): AIMessage? {
        val messageDao = iRepositoryManager.getDao()
        val userBeanRepository = iRepositoryManager.userBeanRepository.loadPractiseInfo()
        return messageDao.getLastMessage(userBeanRepository)
    }

}
