/*
 * Emits a TokenRequest with a null argument through the dispatcher only when userCodeChanged is
 * true.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

/**
 * 条件成立时更新为登录状态
 */
suspend fun conditionalSend(
    userCodeChanged: Boolean,
    chain: ActionDispatcher,
    flowCollector: FlowCollector<*>
) {
    if (userCodeChanged) {
        chain.emitAction(TokenRequest(null))
    }
}
