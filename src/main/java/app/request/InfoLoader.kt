package app.request

import app.api.ApiServiceHolder
import app.api.GeneralInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 按信息类型请求并分发结果
 */
class InfoLoader(private val repository: ApiServiceHolder, private val informationType: String, private val refresh: Boolean,private val dataSource: ActionDispatcher
) {

    /**
     * onStart runs before the request, and catch handles only upstream failures, so
     * RefreshCollector never sees errors thrown inside ContentRouter.
     */
    suspend fun load() {
        return flow(GeneralInfoRequest(
            repository,
            informationType
        )).flowOn(Dispatchers.IO)
            .onStart(ConditionalSendSuspend(refresh, dataSource))
            .catch(RefreshCollector(dataSource))
            .collect(ContentRouter(dataSource, informationType))
    }
}
