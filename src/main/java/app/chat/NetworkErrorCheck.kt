/*
 * Returns true only when the current user's latest stored message exists and contains either of
 * two marker strings.
 */
package app.chat

suspend fun checkNetworkError(hook: UserRepositoryHolder): Boolean {
    val lastSentMessage = hook.dao.getLastMessage(hook.userBeanRepository.loadUserId())
    return lastSentMessage != null &&
            (lastSentMessage.message_content.contains("网络错误") ||
                    lastSentMessage.message_content.contains("请求失败"))
}
