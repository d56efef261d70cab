/*
 * Ignores the collector it receives and passes a TokenRequest built from the token to the
 * dispatcher's handle method.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class TokenSender(
    private val service: ActionDispatcher,
    private val token: String,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val request = TokenRequest(token)
        service.handle(request)
    }
}
