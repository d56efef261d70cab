package app.chat

suspend fun cleanBrokenMessages(hook: UserRepositoryHolder) {
    // With no last message nothing is written.
    val lastSentMessage = hook.dao.getLastMessage(hook.userBeanRepository.loadUserId()) ?: return
    lastSentMessage.message_content
    if (lastSentMessage.message_content.contains("网络错误") || lastSentMessage.message_content.contains("请求失败")) {
        hook.dao.delete(lastSentMessage)
    }
    // Reads the last message again after the possible delete and deletes it only if flagged
    // broken.
    val broken = hook.dao.getLastMessage(hook.userBeanRepository.loadUserId())
    val m = broken ?: return
    if (m.isBrokenMessage) {
        hook.dao.delete(m)
    }
}
