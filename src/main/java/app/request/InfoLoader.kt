/*
 * Loads one kind of general information and routes each response to ContentRouter under the same
 * type string. conditionalSend runs first with the refresh flag, request failures go to
 * recoverFromRequestError, and successful bodies are parsed and dispatched.
 */
package app.request

import kotlinx.coroutines.CoroutineScope
import app.api.ApiServiceHolder
import app.api.GeneralInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 按信息类型请求并分发结果
 */
class InfoLoader(private val repository: ApiServiceHolder, private val informationType: String, private val refresh: Boolean,private val dataSource: ActionDispatcher
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the given scope. The work runs in the coroutine that invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * onStart runs before the request, and catch handles only upstream failures, so
     * recoverFromRequestError never sees errors thrown inside ContentRouter.
     */
    suspend fun load() {
        // Only the request upstream runs on IO. ContentRouter parses in the collector's context.
        return GeneralInfoRequest(
            repository,
            informationType
        ).flowOn(Dispatchers.IO)
            .onStart { conditionalSend(refresh, dataSource, this) }
            .catch { recoverFromRequestError(0, dataSource, this, it) }
            .collect(ContentRouter(dataSource, informationType))
    }
}
