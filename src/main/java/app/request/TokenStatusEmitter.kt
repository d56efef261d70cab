package app.request

/**
 * 输出携带Token的 TokenRequest 动作
 *
 * @property service 动作分发中心
 * @property token Token值
 */
internal class TokenStatusEmitter(
    private val service: ActionDispatcher,
    private val token: String
) {

    /**
     * 输出 TokenRequest(token)
     */
    suspend fun emitStatus() {
        // This sends exactly one action and emits no result.
        service.sendAction(TokenRequest(token))
    }
}
